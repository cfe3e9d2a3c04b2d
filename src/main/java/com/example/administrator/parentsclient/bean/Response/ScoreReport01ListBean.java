/*
 * Holds one knowledge point the student has not yet mastered, as read from a response: its name,
 * its total score as text, and a nested ScoreReportBean1. It has no setters, so values are read,
 * not changed.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 未掌握的知识点
 */
public class ScoreReport01ListBean {

    private String knowledgeName;
    private String totalScore;
    private ScoreReportBean1 scoreReport;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public ScoreReportBean1 getScoreReport() {
        return scoreReport;
    }
}
