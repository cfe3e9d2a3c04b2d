/*
 * Holds the weak-point summary for one subject: its name and id, a personal exercise count, an
 * average, and a list of knowledge point strings. The values are set through the constructor and
 * read back through getters, and no derived values are computed.
 */
package com.example.administrator.parentsclient.bean.home.suggestion;

import java.util.List;

/**
 * 薄弱知识点
 */

public class SuggestionBean {
    private String subjectName;//科目名字
    private int subjectId;//科目的id
    private int personalExcise;//个人练习题
    private float avgExcise;//平均成绩
    private List<String> knowledgeList;

    /**
     * The parameters take subject name, id, personal count, average and list in that order. The
     * list is stored as the same reference, so later changes to the caller's list show up here.
     */
    public SuggestionBean(String subjectName, int subjectId, int personalExcise, float avgExcise, List<String> knowledgeList) {
        this.subjectName = subjectName;
        this.personalExcise = personalExcise;
        this.avgExcise = avgExcise;
        this.knowledgeList = knowledgeList;
        this.subjectId = subjectId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public List<String> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<String> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getPersonalExcise() {
        return personalExcise;
    }

    public void setPersonalExcise(int personalExcise) {
        this.personalExcise = personalExcise;
    }

    public float getAvgExcise() {
        return avgExcise;
    }

    /**
     * The parameter is an int, so a fractional average such as 72.5 cannot be passed to this
     * method; only the constructor can set one.
     */
    public void setAvgExcise(int avgExcise) {
        this.avgExcise = avgExcise;
    }
}
