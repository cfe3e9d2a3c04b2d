/*
 * Wraps the report list, so entries sit at result.data.list.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestReportListResultBean {

    public TestReportListBean data;
}
