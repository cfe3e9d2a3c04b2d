/*
 * Carries six boxed Float values in pairs named all and my for the easy, mid and hard levels,
 * exposed through plain accessors.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetScoreAverageResultDataBean {
    /**
     * Fields are boxed Float, so each stays null until its setter runs; unboxing an unset value
     * into a primitive float throws NullPointerException.
     */
    private Float allEasyScore;
    private Float myEasyScore;
    private Float allMidScore;
    private Float myMidScore;
    private Float allHardScore;
    private Float myHardScore;

    /**
     * Returns null rather than 0 when the value was never set, so callers that format or compare
     * should test for null first.
     */
    public Float getAllEasyScore() {
        return allEasyScore;
    }

    public void setAllEasyScore(Float allEasyScore) {
        this.allEasyScore = allEasyScore;
    }

    public Float getMyEasyScore() {
        return myEasyScore;
    }

    public void setMyEasyScore(Float myEasyScore) {
        this.myEasyScore = myEasyScore;
    }

    public Float getAllMidScore() {
        return allMidScore;
    }

    public void setAllMidScore(Float allMidScore) {
        this.allMidScore = allMidScore;
    }

    public Float getMyMidScore() {
        return myMidScore;
    }

    public void setMyMidScore(Float myMidScore) {
        this.myMidScore = myMidScore;
    }

    public Float getAllHardScore() {
        return allHardScore;
    }

    public void setAllHardScore(Float allHardScore) {
        this.allHardScore = allHardScore;
    }

    public Float getMyHardScore() {
        return myHardScore;
    }

    public void setMyHardScore(Float myHardScore) {
        this.myHardScore = myHardScore;
    }
}
