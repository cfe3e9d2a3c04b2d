/*
 * Holds three Integer lists and one String list, set and read by reference through plain
 * accessors, with no length checks between them.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetSubjectScoringRateResultDataBean {
    /**
     * Field names such as classTitltAvgList and myScoreingRate are used as spelled and the
     * accessor names mirror them, so renaming a field means renaming its getter and setter
     * together.
     */
    private List<Integer> classTitltAvgList;
    private List<Integer> gradeTitltAvgList;
    private List<String> titleNumName;
    private List<Integer> myScoreingRate;

    public List<Integer> getClassTitltAvgList() {
        return classTitltAvgList;
    }

    public void setClassTitltAvgList(List<Integer> classTitltAvgList) {
        this.classTitltAvgList = classTitltAvgList;
    }

    public List<Integer> getGradeTitltAvgList() {
        return gradeTitltAvgList;
    }

    public void setGradeTitltAvgList(List<Integer> gradeTitltAvgList) {
        this.gradeTitltAvgList = gradeTitltAvgList;
    }

    public List<String> getTitleNumName() {
        return titleNumName;
    }

    public void setTitleNumName(List<String> titleNumName) {
        this.titleNumName = titleNumName;
    }

    public List<Integer> getMyScoreingRate() {
        return myScoreingRate;
    }

    public void setMyScoreingRate(List<Integer> myScoreingRate) {
        this.myScoreingRate = myScoreingRate;
    }
}
