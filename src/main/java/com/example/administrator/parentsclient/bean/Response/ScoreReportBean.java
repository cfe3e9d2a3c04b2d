/*
 * Keeps three flat lists, exam names as strings plus two Float lists, with accessors that pass the
 * references through unchanged.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class ScoreReportBean {
   /**
    * Unlike GetOneSubjectInfoResultDataBean, the ranking lists here are flat List<Float>, holding
    * one value per entry rather than a nested list.
    */
   private List<String>examNameList;
   //班级排名
   private List<Float>classRankingList;
   //年级排名
   private  List<Float>gradeRankingList;

    public List<String> getExamNameList() {
        return examNameList;
    }

    public void setExamNameList(List<String> examNameList) {
        this.examNameList = examNameList;
    }

    public List<Float> getClassRankingList() {
        return classRankingList;
    }

    public void setClassRankingList(List<Float> classRankingList) {
        this.classRankingList = classRankingList;
    }

    public List<Float> getGradeRankingList() {
        return gradeRankingList;
    }

    public void setGradeRankingList(List<Float> gradeRankingList) {
        this.gradeRankingList = gradeRankingList;
    }
}
