/*
 * Holds one report's summary figures under data: the student's name and total, the class's highest
 * and average scores, the time spent, the rank and a pk number. The class extends BaseBean. Every
 * figure inside DataBean is a String and is never parsed here, so callers decide how to read each
 * format.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

public class ReportDetailTimeBean extends BaseBean{

    /**
     * data : {"fullMark":100,"studentTotalScore":"20.0(20.0%)","classHighestScore":"100.0(100.0%)","averageScore":"45.0(45.0%)","studentSpentTime":"4","averageSpentTime":"3.0","classRank":"6","pkNum":"80"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The samples show why Strings are used: a score can carry a percent in brackets, as in
     * 20.0(20.0%) with a full mark of 100, or be a bare number such as 50. Spent time appears both
     * as minutes:seconds (4:24) and as a plain number (4 or 3.0).
     */
    public static class DataBean {
        /**
         * objectiveQuestionScore : 30
         * fullMark : 100
         * studentTotalScore : 80(80.0%)
         * classHighestScore : 50
         * averageScore : 45.0(45.0%)
         * studentSpentTime : 4:24
         * averageSpentTime : 3:17
         * classRank : 6
         * pkNum : 80
         */

        private String studentName;
        private String objectiveQuestionScore;
        private String fullMark;
        /**
         * The score and its percentage come in one String, such as 80(80.0%). Parsing it as a
         * number fails unless the bracketed part is removed first.
         */
        private String studentTotalScore;
        private String classHighestScore;
        private String averageScore;
        /**
         * Two formats appear in the samples, 4:24 and 4, so code that splits on a colon must also
         * handle a value with no colon.
         */
        private String studentSpentTime;
        private String averageSpentTime;
        /**
         * A rank such as 6 stored as text; comparing two ranks as Strings puts 10 before 6, so
         * convert them before sorting.
         */
        private String classRank;
        private String pkNum;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getObjectiveQuestionScore() {
            return objectiveQuestionScore;
        }

        public void setObjectiveQuestionScore(String objectiveQuestionScore) {
            this.objectiveQuestionScore = objectiveQuestionScore;
        }

        public String getFullMark() {
            return fullMark;
        }

        public void setFullMark(String fullMark) {
            this.fullMark = fullMark;
        }

        public String getStudentTotalScore() {
            return studentTotalScore;
        }

        public void setStudentTotalScore(String studentTotalScore) {
            this.studentTotalScore = studentTotalScore;
        }

        public String getClassHighestScore() {
            return classHighestScore;
        }

        public void setClassHighestScore(String classHighestScore) {
            this.classHighestScore = classHighestScore;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
            this.averageScore = averageScore;
        }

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

        public String getClassRank() {
            return classRank;
        }

        public void setClassRank(String classRank) {
            this.classRank = classRank;
        }

        public String getPkNum() {
            return pkNum;
        }

        public void setPkNum(String pkNum) {
            this.pkNum = pkNum;
        }
    }
}
