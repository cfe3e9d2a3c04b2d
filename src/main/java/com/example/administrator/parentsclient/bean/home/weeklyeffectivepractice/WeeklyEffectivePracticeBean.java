/*
 * Carries one student's weekly effective practice count beside the highest counts in the class and
 * in the grade, each high count paired with a name. The outer class extends ResultBean and adds a
 * data object; the nested DataBean holds the figures in private fields read and written only
 * through plain getters and setters.
 */
package com.example.administrator.parentsclient.bean.home.weeklyeffectivepractice;

import com.example.administrator.parentsclient.bean.common.ResultBean;

public class WeeklyEffectivePracticeBean extends ResultBean {

    /**
     * data : {"weeklyEffectivePractice":10,"classMaxWeeklyEffectivePractice":100,"gradeMaxWeeklyEffectivePractice":1000}
     */

    private DataBean data;


    /**
     * Returns null until setData is called or the field is filled from outside.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static, so it can be built without an outer instance.
     */
    public static class DataBean {
        /**
         * weeklyEffectivePractice : 10
         * classMaxWeeklyEffectivePractice : 100
         * gradeMaxWeeklyEffectivePractice : 1000
         */

        private int weeklyEffectivePractice;

        /**
         * Name that goes with classMaxWeeklyEffectivePractice; stays null when not set.
         */
        private String classStudentName;
        private int classMaxWeeklyEffectivePractice;

        /**
         * Name that goes with gradeMaxWeeklyEffectivePractice; stays null when not set.
         */
        private String gradeStudentName;
        private int gradeMaxWeeklyEffectivePractice;


        public int getWeeklyEffectivePractice() {
            return weeklyEffectivePractice;
        }

        public void setWeeklyEffectivePractice(int weeklyEffectivePractice) {
            this.weeklyEffectivePractice = weeklyEffectivePractice;
        }

        public String getClassStudentName() {
            return classStudentName;
        }

        public void setClassStudentName(String classStudentName) {
            this.classStudentName = classStudentName;
        }

        public int getClassMaxWeeklyEffectivePractice() {
            return classMaxWeeklyEffectivePractice;
        }

        public void setClassMaxWeeklyEffectivePractice(int classMaxWeeklyEffectivePractice) {
            this.classMaxWeeklyEffectivePractice = classMaxWeeklyEffectivePractice;
        }

        public String getGradeStudentName() {
            return gradeStudentName;
        }

        public void setGradeStudentName(String gradeStudentName) {
            this.gradeStudentName = gradeStudentName;
        }

        public int getGradeMaxWeeklyEffectivePractice() {
            return gradeMaxWeeklyEffectivePractice;
        }

        public void setGradeMaxWeeklyEffectivePractice(int gradeMaxWeeklyEffectivePractice) {
            this.gradeMaxWeeklyEffectivePractice = gradeMaxWeeklyEffectivePractice;
        }
    }
}
