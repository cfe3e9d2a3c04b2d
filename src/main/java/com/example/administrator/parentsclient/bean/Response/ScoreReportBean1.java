/*
 * Holds two primitive int values behind plain accessors.
 */
package com.example.administrator.parentsclient.bean.Response;

public class ScoreReportBean1 {
    /**
     * Primitive ints default to 0, so an unset value cannot be told apart from a real zero.
     */
    private int myAvgKnowledge;
    private int gradeAvgKnowledge;

    public int getMyAvgKnowledge() {
        return myAvgKnowledge;
    }

    public void setMyAvgKnowledge(int myAvgKnowledge) {
        this.myAvgKnowledge = myAvgKnowledge;
    }

    public int getGradeAvgKnowledge() {
        return gradeAvgKnowledge;
    }

    public void setGradeAvgKnowledge(int gradeAvgKnowledge) {
        this.gradeAvgKnowledge = gradeAvgKnowledge;
    }
}
