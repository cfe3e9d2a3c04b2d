/*
 * One row of a scoring-rate list: a titleNumName label plus three Integer values, classTitltAvg,
 * gradeTitltAvg and myScoreingRate, each stored and returned unchanged by plain accessors.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 *  得分率列表
 */
public class SubjectScoringRateListBean {
   /**
    * All three numbers are boxed Integers and stay null until their setter is called. Unboxing an
    * unset value into an int throws NullPointerException.
    */
   private Integer classTitltAvg;
   private Integer gradeTitltAvg;
   private String titleNumName;
   private Integer myScoreingRate;

    public Integer getClassTitltAvg() {
        return classTitltAvg;
    }

    public void setClassTitltAvg(Integer classTitltAvg) {
        this.classTitltAvg = classTitltAvg;
    }

    public Integer getGradeTitltAvg() {
        return gradeTitltAvg;
    }

    public void setGradeTitltAvg(Integer gradeTitltAvg) {
        this.gradeTitltAvg = gradeTitltAvg;
    }

    public String getTitleNumName() {
        return titleNumName;
    }

    public void setTitleNumName(String titleNumName) {
        this.titleNumName = titleNumName;
    }

    public Integer getMyScoreingRate() {
        return myScoreingRate;
    }

    public void setMyScoreingRate(Integer myScoreingRate) {
        this.myScoreingRate = myScoreingRate;
    }
}
