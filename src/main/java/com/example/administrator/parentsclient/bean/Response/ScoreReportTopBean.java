/*
 * Holds one item of this term's difficult-points list. Unlike ScoreReport01ListBean it carries a
 * count instead of a total score, and every field has a setter, so items can be built or edited in
 * code as well as read.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 本学期难点（失分知识点）列表项
 */
public class ScoreReportTopBean {

    private String knowledgeName;
    /**
     * The count is kept as text, so parse it before any arithmetic; a null or non-numeric value
     * makes Integer.parseInt throw.
     */
    private String knowledgeCount;
    private ScoreReportBean1 scoreReport;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getKnowledgeCount() {
        return knowledgeCount;
    }

    public void setKnowledgeCount(String knowledgeCount) {
        this.knowledgeCount = knowledgeCount;
    }

    public ScoreReportBean1 getScoreReport() {
        return scoreReport;
    }

    public void setScoreReport(ScoreReportBean1 scoreReport) {
        this.scoreReport = scoreReport;
    }
}
