/*
 * Holds two lists, one of GetMyFullKnowledgePointBean and one of ScoreReport01ListBean, each with
 * a getter and a setter.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetKnowWellKnowledgePointResultDataBean {

    /**
     * Because the field name itself starts with get, its accessors are named
     * getGetMyFullKnowledgePoint and setGetMyFullKnowledgePoint.
     */
    private List<GetMyFullKnowledgePointBean> getMyFullKnowledgePoint;
    private List<ScoreReport01ListBean> scoreReport01List;

    public List<GetMyFullKnowledgePointBean> getGetMyFullKnowledgePoint() {
        return getMyFullKnowledgePoint;
    }

    public void setGetMyFullKnowledgePoint(List<GetMyFullKnowledgePointBean> getMyFullKnowledgePoint) {
        this.getMyFullKnowledgePoint = getMyFullKnowledgePoint;
    }

    public List<ScoreReport01ListBean> getScoreReport01List() {
        return scoreReport01List;
    }

    public void setScoreReport01List(List<ScoreReport01ListBean> scoreReport01List) {
        this.scoreReport01List = scoreReport01List;
    }
}
