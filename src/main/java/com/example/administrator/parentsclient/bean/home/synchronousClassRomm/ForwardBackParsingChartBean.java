/*
 * Carries the pre- and post-test trend chart as a list of reports, each with its total score and
 * its class and overall ranks.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 前后测解析（成绩、排名走势）返回结果
 */
public class ForwardBackParsingChartBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String reportName;
        private float totalScore;
        /**
         * Ranks are strings while totalScore is a float, so plotting a rank trend needs parsing
         * and a null check, whereas an absent score just reads 0.
         */
        private String classRank;
        private String totalRank;

        public String getReportName() {
            return reportName;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public String getClassRank() {
            return classRank;
        }

        public String getTotalRank() {
            return totalRank;
        }
    }
}
