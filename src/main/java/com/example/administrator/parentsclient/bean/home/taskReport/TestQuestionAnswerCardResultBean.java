/*
 * Wraps one question's detail for the answer card under data.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestQuestionAnswerCardResultBean {

    public TestDetailBean data;
}
