/*
 * Holds two lists, intervalNum and intervalName, and a scoreNum count, with plain getters and
 * setters.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetExamSubjectSubsectionResultDataBean {

    /**
     * Nothing here ties the two lists' sizes together, so a caller pairing them by index must
     * compare sizes first.
     */
    private List<Integer> intervalNum;
    private List<String> intervalName;
    /**
     * scoreNum is an Integer wrapper, so it is null until set.
     */
    private Integer scoreNum;

    public List<Integer> getIntervalNum() {
        return intervalNum;
    }

    public void setIntervalNum(List<Integer> intervalNum) {
        this.intervalNum = intervalNum;
    }

    public List<String> getIntervalName() {
        return intervalName;
    }

    public void setIntervalName(List<String> intervalName) {
        this.intervalName = intervalName;
    }

    public Integer getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(Integer scoreNum) {
        this.scoreNum = scoreNum;
    }
}
