/*
 * Wraps a list of question details under a single data field.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

public class TestQuestionAnswerResultBean {


    public ArrayList<TestDetailBean> data;
}
