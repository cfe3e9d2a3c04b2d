/*
 * Wraps a SecretPaperListBean under the key data and adds nothing else.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

public class SecretPaperListResultBean {
    public SecretPaperListBean data;
}
