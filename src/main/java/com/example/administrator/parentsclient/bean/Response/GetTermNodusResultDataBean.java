/*
 * Wraps one list of ScoreReportTopBean entries; the getter hands back the stored list itself, so
 * changes made through it affect this object.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetTermNodusResultDataBean {
    private List<ScoreReportTopBean> scoreReportTopList;

    public List<ScoreReportTopBean> getScoreReportTopList() {
        return scoreReportTopList;
    }

    public void setScoreReportTopList(List<ScoreReportTopBean> scoreReportTopList) {
        this.scoreReportTopList = scoreReportTopList;
    }
}
