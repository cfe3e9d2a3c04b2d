/*
 * Pairs a subject id number with its display name for selection.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestSubjectInfoBean {
    /**
     * subjectId : 2
     * subjectName : 高中物理
     */

    public int subjectId;
    public String subjectName;

}
