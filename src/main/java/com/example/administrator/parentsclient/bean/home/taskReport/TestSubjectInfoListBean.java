/*
 * Wraps the list of subject entries under a single data field.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

public class TestSubjectInfoListBean {

    public ArrayList<TestSubjectInfoBean> data;
}
