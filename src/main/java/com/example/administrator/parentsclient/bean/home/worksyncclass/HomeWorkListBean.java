/*
 * Holds one homework entry for a list (subject, name, two time strings and two integer states),
 * each read and written through a plain getter and setter with no checks or conversion.
 */
package com.example.administrator.parentsclient.bean.home.worksyncclass;

public class HomeWorkListBean {

    private String subjectName;//科目
    private String workName;//作业名称
    /**
     * Both state fields are plain ints with no range check, so an instance whose state was never
     * set reports 0.
     */
    private int workState;//作业状态
    /**
     * Both times are kept as strings exactly as given; nothing here parses, validates or orders
     * them.
     */
    private String issueTime;//开始时间
    private String abortTime;//结束时间
    private int readState;//阅读状态

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getAbortTime() {
        return abortTime;
    }

    public void setAbortTime(String abortTime) {
        this.abortTime = abortTime;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
