/*
 * Holds one homework's class-rank entry: its id, title, time, the rank, the total head count and
 * the personal and class-average scoring rates. The setters and getters only store and return
 * fields.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestClassRankBean {
    /**
     homeworkId : 32343
     homeworkTitle : 三阶模拟测试
     homeworkTime : 2018-01-16
     classRank : 44
     totalNum : 873    总人数
     personalScoringRate : 0.85   个人正确得分率
     classAvgScoringRate : 0.56555    班级平均得分率
     */

    public String homeworkId;
    public String homeworkTitle;
    public String homeworkTime;
    /**
     * The rank is kept as a String while totalNum is an int, so comparing the two needs a
     * conversion first.
     */
    public String classRank;
    public int totalNum;
    /**
     * Only these two rates are private, so outside code reads them through their getters; both
     * default to 0 when never set.
     */
    private float personalScoringRate;
    private float classAvgScoringRate;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public String getHomeworkTime() {
        return homeworkTime;
    }

    public void setHomeworkTime(String homeworkTime) {
        this.homeworkTime = homeworkTime;
    }

    public String getClassRank() {
        return classRank;
    }

    public void setClassRank(String classRank) {
        this.classRank = classRank;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public float getPersonalScoringRate() {
        return personalScoringRate;
    }

    public void setPersonalScoringRate(float personalScoringRate) {
        this.personalScoringRate = personalScoringRate;
    }

    public float getClassAvgScoringRate() {
        return classAvgScoringRate;
    }

    public void setClassAvgScoringRate(float classAvgScoringRate) {
        this.classAvgScoringRate = classAvgScoringRate;
    }


}
