/*
 * A plain record for one secret paper entry, with public fields and no behaviour.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

public class SecretPaperBean {
    public long id;
    public String path;
    public String paperName;
    public String paperPath;
    public long date;
    public String createTime;
    public int downloadState;
}
