/*
 * Holds the list of report entries returned for a report query.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

public class TestReportListBean {


    public ArrayList<TestReportBean> list;
}
