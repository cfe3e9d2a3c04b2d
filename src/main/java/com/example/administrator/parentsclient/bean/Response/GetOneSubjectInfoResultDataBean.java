/*
 * Groups three lists: exam names as strings, and two lists whose elements are themselves Float
 * lists. Each list is stored and returned by reference, with no validation.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetOneSubjectInfoResultDataBean {
    private List<String> examNameList;
    /**
     * Each element is itself a list, so a gap can show up as a null inner list as well as a null
     * outer one; nothing here checks that the sizes line up with examNameList.
     */
    private List<List<Float>> classRankingList;
    private List<List<Float>> gradeRankingList;

    public List<String> getExamNameList() {
        return examNameList;
    }

    public void setExamNameList(List<String> examNameList) {
        this.examNameList = examNameList;
    }

    public List<List<Float>> getClassRankingList() {
        return classRankingList;
    }

    public void setClassRankingList(List<List<Float>> classRankingList) {
        this.classRankingList = classRankingList;
    }

    public List<List<Float>> getGradeRankingList() {
        return gradeRankingList;
    }

    public void setGradeRankingList(List<List<Float>> gradeRankingList) {
        this.gradeRankingList = gradeRankingList;
    }
}
