/*
 * Holds one report entry: its id, name, send and answer-publish times, total score, homework type
 * and subject id.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestReportBean {

    /**
     * id : test_q2
     * reportName : 周测二
     * sendTime : 1510112460000
     * answerPublicTime : 1510112520000
     * totalScore : 100.0
     * homeworkType : 2
     * subjectId : 4
     */


    public String id;
    public String reportName;
    /**
     * Both times are held as long numbers rather than strings.
     */
    public long sendTime;
    public long answerPublicTime;
    public float totalScore;
    public int homeworkType;
    public int subjectId;
}
