/*
 * Wraps one student's homework score summary under a single data field.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class HomeworkStudentScoreResultBean {

    public HomeworkStudentScoreBean data;

}
