/*
 * Holds nine nullable values of mixed boxed types (Float, Double, Integer and String), each with a
 * plain getter and setter and no derived state.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetWeChatKnowledgePointWarningResultDataBean {

    /**
     * totalScore and lostPointsTotalScore are Float, while the two rate fields and
     * difficultyDegree are Double, so arithmetic that mixes them widens to double.
     */
    private Float totalScore;
    private Double classKnowledgeScoringRate;
    private Double myScoreRateing;
    private Float lostPointsTotalScore;
    /**
     * lostPointsCount is a boxed Integer and starts as null, not 0; unboxing it before it is set
     * throws NullPointerException.
     */
    private Integer lostPointsCount;
    /**
     * zsddm, zsdmc and zsdlc are plain strings with no format checks here.
     */
    private String zsddm;
    private String zsdmc;
    private String zsdlc;
    private Double difficultyDegree;

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Double getClassKnowledgeScoringRate() {
        return classKnowledgeScoringRate;
    }

    public void setClassKnowledgeScoringRate(Double classKnowledgeScoringRate) {
        this.classKnowledgeScoringRate = classKnowledgeScoringRate;
    }

    /**
     * Returns the stored Double unchanged; no rounding or scaling is applied, so any display
     * formatting is left to the caller.
     */
    public Double getMyScoreRateing() {
        return myScoreRateing;
    }

    public void setMyScoreRateing(Double myScoreRateing) {
        this.myScoreRateing = myScoreRateing;
    }

    public Float getLostPointsTotalScore() {
        return lostPointsTotalScore;
    }

    public void setLostPointsTotalScore(Float lostPointsTotalScore) {
        this.lostPointsTotalScore = lostPointsTotalScore;
    }

    public Integer getLostPointsCount() {
        return lostPointsCount;
    }

    public void setLostPointsCount(Integer lostPointsCount) {
        this.lostPointsCount = lostPointsCount;
    }

    public String getZsddm() {
        return zsddm;
    }

    public void setZsddm(String zsddm) {
        this.zsddm = zsddm;
    }

    public String getZsdmc() {
        return zsdmc;
    }

    public void setZsdmc(String zsdmc) {
        this.zsdmc = zsdmc;
    }

    public String getZsdlc() {
        return zsdlc;
    }

    public void setZsdlc(String zsdlc) {
        this.zsdlc = zsdlc;
    }

    public Double getDifficultyDegree() {
        return difficultyDegree;
    }

    public void setDifficultyDegree(Double difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }
}
