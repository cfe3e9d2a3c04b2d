/*
 * Wraps one homework's detail list under a single data field.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestDetailResultBean {


    public TestDetailListBean data;
}
