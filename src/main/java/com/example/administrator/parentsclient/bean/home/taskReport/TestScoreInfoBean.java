package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * totalRank and classRank are ints and totalScore a float, unlike the string fields elsewhere.
 */
public class TestScoreInfoBean {
    /**
     * id : test_q2
     * reportName : 周测二
     * totalScore : 100
     * totalRank : 2
     * classRank : 1
     */

    public String id;
    public String reportName;
    public float totalScore;
    public int totalRank;
    public int classRank;
}
