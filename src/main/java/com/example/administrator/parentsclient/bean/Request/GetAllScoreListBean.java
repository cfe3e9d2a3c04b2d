/*
 * Identifies one student and one exam for the score comparison call; the two values are plain
 * strings, each set on its own.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 获取考试成绩对比 请求参数
 */
public class GetAllScoreListBean {

    private String studentNo;
    private String examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }
}
