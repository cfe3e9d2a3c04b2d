/*
 * Wraps the list of class-rank entries under a single data field.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

public class TestClassRankResultBean {

    public ArrayList<TestClassRankBean> data;
}
