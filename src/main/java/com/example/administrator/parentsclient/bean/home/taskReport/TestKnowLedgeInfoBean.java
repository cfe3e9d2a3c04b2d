/*
 * Holds one knowledge point's scoring figures for a student: lost score, lost question count,
 * total score, personal and class score rates and difficulty.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestKnowLedgeInfoBean {

    public String studentNo;
    public String knowledgeCode;
    public String knowledgeName;
    public String lostScore;
    public String lostQueNum;
    public String totalScore;
    public String personalScoreRate;
    public String classScoreRate;
    public String difficultyDegree;
    public String bankId;
    public String id;

    /**
     * Sets seven of the eleven fields; studentNo, knowledgeCode, bankId and id stay null until
     * assigned directly.
     */
    public TestKnowLedgeInfoBean(String knowledgeName, String lostScore, String lostQueNum, String totalScore, String personalScoreRate, String classScoreRate, String difficultyDegree) {
        this.knowledgeName = knowledgeName;
        this.lostScore = lostScore;
        this.lostQueNum = lostQueNum;
        this.totalScore = totalScore;
        this.personalScoreRate = personalScoreRate;
        this.classScoreRate = classScoreRate;
        this.difficultyDegree = difficultyDegree;
    }

}
