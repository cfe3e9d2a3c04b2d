/*
 * A FileProvider subclass that adds nothing to its parent.
 */
package com.example.administrator.parentsclient.utils.updateapp;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {

}
