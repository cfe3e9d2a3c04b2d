/*
 * Request body naming the student number, paper id and paper push id used to look up a parent's
 * view of one test or homework. Each field is stored as given and defaults to null.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Description: 查看家长对应的 测试和 作业 信息
 */
public class DetailBean {
    private String studentNo; // 学号
    private String paperId; // 试卷id
    private String parentPaperPushId;//试卷推送id

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getParentPaperPushId() {
        return parentPaperPushId;
    }

    public void setParentPaperPushId(String parentPaperPushId) {
        this.parentPaperPushId = parentPaperPushId;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
