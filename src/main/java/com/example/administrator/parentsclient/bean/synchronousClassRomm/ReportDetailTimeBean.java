/*
 * Models a report's timing and score summary as a response extending BaseBean with one data block.
 * DataBean holds the student's name, total, subjective and objective scores, the full mark, class
 * highest and average scores, spent times, class rank and a count named pkNum. All values are
 * stored as given; no totals or averages are computed here.
 */
package com.example.administrator.parentsclient.bean.synchronousClassRomm;

public class ReportDetailTimeBean extends BaseBean{


    /**
     * data : {"studentSpentTime":"01:46","averageSpentTime":"5h 36min","classRank":30,"pkNum":1}
     */

    private DataBean data;

    /**
     * Returns null until setData is called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Score and rank fields are primitive ints and read 0 when never set, so a 0 rank or score may
     * mean missing data.
     */
    public static class DataBean {

        public int getFullMark() {
            return fullMark;
        }

        public void setFullMark(int fullMark) {
            this.fullMark = fullMark;
        }

        private int fullMark;

        public int getStudentTotalScore() {
            return studentTotalScore;
        }

        public void setStudentTotalScore(int studentTotalScore) {
            this.studentTotalScore = studentTotalScore;
        }

        private int studentTotalScore;

        public int getClassHighestScore() {
            return classHighestScore;
        }

        public void setClassHighestScore(int classHighestScore) {
            this.classHighestScore = classHighestScore;
        }

        public int getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(int averageScore) {
            this.averageScore = averageScore;
        }

        private int classHighestScore;
        /**
         * Held as an int, so an average can only be stored as a whole number and any fractional
         * part must be dropped before it is set.
         */
        private int averageScore;

        /**
         * studentSpentTime : 01:46
         * averageSpentTime : 5h 36min
         * classRank : 30
         * pkNum : 1
         */

        public int getSubjectiveQuestionScore() {
            return subjectiveQuestionScore;
        }

        public void setSubjectiveQuestionScore(int subjectiveQuestionScore) {
            this.subjectiveQuestionScore = subjectiveQuestionScore;
        }

        public int getObjectiveQuestionScore() {
            return objectiveQuestionScore;
        }

        public void setObjectiveQuestionScore(int objectiveQuestionScore) {
            this.objectiveQuestionScore = objectiveQuestionScore;
        }

        /**
         * Nothing here checks that these two scores add up to studentTotalScore.
         */
        private int subjectiveQuestionScore;
        private int objectiveQuestionScore;
        /**
         * Spent times are preformatted text, and the sample shows two different formats ("01:46"
         * and "5h 36min"), so one parsing pattern cannot read both fields.
         */
        private String studentSpentTime;
        private String averageSpentTime;
        /**
         * A raw int with no range check; the sample shows 30.
         */
        private int classRank;
        private int pkNum;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        private String studentName;

        public String getStudentSpentTime() {
            return studentSpentTime;
        }

        public void setStudentSpentTime(String studentSpentTime) {
            this.studentSpentTime = studentSpentTime;
        }

        public String getAverageSpentTime() {
            return averageSpentTime;
        }

        public void setAverageSpentTime(String averageSpentTime) {
            this.averageSpentTime = averageSpentTime;
        }

        public int getClassRank() {
            return classRank;
        }

        public void setClassRank(int classRank) {
            this.classRank = classRank;
        }

        public int getPkNum() {
            return pkNum;
        }

        public void setPkNum(int pkNum) {
            this.pkNum = pkNum;
        }
    }
}
