/*
 * Carries the scoring-rate line chart as a list of monthly points, each with averages for exams,
 * homework and classroom tests.
 */
package com.example.administrator.parentsclient.bean.home.shortcut.gradereport;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 成绩档案（得分率折线图）返回结果
 */
public class GradeReportBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * yearMonth is the only field with a setter, so a caller can relabel a point while its
         * three averages stay as received.
         */
        private String yearMonth;
        /**
         * The averages are single-precision floats, and an absent value reads as 0, not as
         * missing.
         */
        private float examAverageScore;
        private float homeworkAverageScore;
        private float classroomTestAverageScore;

        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        public float getExamAverageScore() {
            return examAverageScore;
        }

        public float getHomeworkAverageScore() {
            return homeworkAverageScore;
        }

        public float getClassroomTestAverageScore() {
            return classroomTestAverageScore;
        }
    }
}
