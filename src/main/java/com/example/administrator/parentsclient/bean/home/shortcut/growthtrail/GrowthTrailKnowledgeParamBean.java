/*
 * Write-only request parameters for knowledge-point statistics, with setters and no getters.
 * knowledgeId stays null until set, while an unset subjectId reads 0.
 */
package com.example.administrator.parentsclient.bean.home.shortcut.growthtrail;

/**
 * 成长轨迹知识点统计 请求参数
 */
public class GrowthTrailKnowledgeParamBean {

    private String studentNo;
    private int subjectId;
    private String knowledgeId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }
}
