/*
 * Carries one subject's score comparison for display: the student's score, the average and highest
 * scores, and the gap to each. All values are kept as strings with plain accessors and no
 * arithmetic.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * Description: 科目成绩差距信息
 */
public class AchievementGapListBean {
    private String myScore;// 我的分数
    private String averageScore;//平均分
    private String highestScore;//最高分
    /**
     * The two gap fields are stored as given, not computed from myScore, averageScore or
     * highestScore. Changing one of those through its setter leaves the gaps unchanged, so callers
     * must set each value themselves.
     */
    private String averageGapScore;//相差平均分
    private String highestGapScore;//相差最高分
    private String subjectName;//科目名称

    public String getMyScore() {
        return myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getHighestScore() {
        return highestScore;
    }

    public void setHighestScore(String highestScore) {
        this.highestScore = highestScore;
    }

    public String getAverageGapScore() {
        return averageGapScore;
    }

    public void setAverageGapScore(String averageGapScore) {
        this.averageGapScore = averageGapScore;
    }

    public String getHighestGapScore() {
        return highestGapScore;
    }

    public void setHighestGapScore(String highestGapScore) {
        this.highestGapScore = highestGapScore;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

}
