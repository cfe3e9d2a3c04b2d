/*
 * Write-only request parameters for the grade report, with setters and no getters. The three ints
 * default to 0, so a skipped setter leaves subjectId, dateType or month at 0 rather than unset.
 */
package com.example.administrator.parentsclient.bean.home.shortcut.gradereport;

/**
 * 成绩档案 请求参数
 */
public class GradeReportParamBean {

    private String studentNo;
    private int subjectId;
    private int dateType;
    private int month;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
