/*
 * Wraps a list of strings under data and adds nothing else.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

import java.util.ArrayList;

public class SecretPaperPictureResultBean {
    public ArrayList<String> data;
}
