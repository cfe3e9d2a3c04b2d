/*
 * Needs no exam or subject, only the student number, to get the class and grade totals.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 获取班级、年级总人数 请求参数
 */
public class GetClassAndGradeTotleNumBean {

    private String studentNo;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
