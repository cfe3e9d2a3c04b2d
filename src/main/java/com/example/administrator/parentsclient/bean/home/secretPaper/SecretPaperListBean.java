/*
 * One page of secret paper entries, plus a flag saying whether another page follows.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

import java.util.ArrayList;

public class SecretPaperListBean {
    public ArrayList<SecretPaperBean> list;
    public boolean hasNextPage;
}
