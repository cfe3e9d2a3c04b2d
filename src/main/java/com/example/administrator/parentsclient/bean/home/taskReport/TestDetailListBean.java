package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Header of a test detail page plus its question items; numeric values arrive as strings.
 */
public class TestDetailListBean {


    /**
     * endTime : 作业提交截止时间
     * homeworkTitle : 作业标题
     * rightItemNum : 正确题目数量
     * headUrl : 头像url
     * fullMark : 22分
     * teacherName : 老师姓名
     * score : 得分
     * answerPublicTime : 公布答案时间
     */


    public String endTime;
    public String homeworkTitle;
    public String rightItemNum;
    public String headUrl;
    public String fullMark;
    public String teacherName;
    public String score;
    public String answerPublicTime;
    public ArrayList<TestDetailBean> homeworkDetailItemList;

}
