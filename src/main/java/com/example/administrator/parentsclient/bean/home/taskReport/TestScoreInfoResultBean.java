/*
 * Wraps a list of report score and rank entries under data.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

public class TestScoreInfoResultBean {


    public ArrayList<TestScoreInfoBean> data;
}
