/*
 * Wraps the list of homework remark entries under a single data field.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

public class HomeworkRemarkResultBean {

    public ArrayList<HomeworkRemarkBean> data;
}
