package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * Scores and times are kept as strings; times are in seconds.
 */
public class HomeworkStudentScoreBean {


    /**
     * studentTotalScore : 学生得分
     * fullMark : 总分
     * averageScore : 平均分
     * studentSpentTime : 学生用时（秒）
     * averageSpentTime : 平均学生用时（秒）
     */

    public String studentTotalScore;
    public String fullMark;
    public String averageScore;
    public String studentSpentTime;
    public String averageSpentTime;
}
