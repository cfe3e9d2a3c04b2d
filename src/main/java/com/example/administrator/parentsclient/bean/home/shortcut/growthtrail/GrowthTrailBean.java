/*
 * Carries the growth trail response as one list entry per subject or knowledge point, combining
 * ids and names, two int hints and statistics that set the student against the class. Exercise
 * volumes are floats while all scoring rates are strings. Nothing here is writable; absent
 * primitives read 0 and absent strings null.
 */
package com.example.administrator.parentsclient.bean.home.shortcut.growthtrail;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 成长轨迹（学科、知识点统计）返回结果
 */
public class GrowthTrailBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int subjectId;
        private String subjectName;
        private String knowledgePointId;
        private String knowledgePointName;
        /**
         * continueClickFlag and childNodes are plain ints, so an absent value cannot be told apart
         * from an explicit 0.
         */
        private int continueClickFlag;
        private int childNodes;
        /**
         * Float volumes allow a fractional class average, e.g. 12.5, beside the student's own
         * amount.
         */
        private float personalExerciseVolume;
        private float classAverageExerciseVolume;
        /**
         * The four scoring rates are strings, not numbers, so comparing or charting them needs
         * parsing, with null or non-numeric text handled there.
         */
        private String totalScoringRate;
        private String classAverageScoringRate;
        private String classHighestScoringRate;
        private String recentScoringRate;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getKnowledgePointId() {
            return knowledgePointId;
        }

        public String getKnowledgePointName() {
            return knowledgePointName;
        }

        public int getContinueClickFlag() {
            return continueClickFlag;
        }

        public int getChildNodes() {
            return childNodes;
        }

        public float getPersonalExerciseVolume() {
            return personalExerciseVolume;
        }

        public float getClassAverageExerciseVolume() {
            return classAverageExerciseVolume;
        }

        public String getTotalScoringRate() {
            return totalScoringRate;
        }

        public String getClassAverageScoringRate() {
            return classAverageScoringRate;
        }

        public String getClassHighestScoringRate() {
            return classHighestScoringRate;
        }

        public String getRecentScoringRate() {
            return recentScoringRate;
        }
    }
}
