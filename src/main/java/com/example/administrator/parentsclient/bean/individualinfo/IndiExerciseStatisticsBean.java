/*
 * Carries exercise-time statistics in three parts: a meta block whose success flag and message
 * describe the outcome, a list of data rows, and an untyped list of validation errors. Each data
 * row pairs per-student counters, mostly ints, with float counterparts whose names carry a class
 * prefix. Nothing here computes, checks or converts. Every getter hands back exactly what its
 * setter stored, so the lists are shared by reference with whoever set them, and a change made
 * through either side is seen by both.
 */
package com.example.administrator.parentsclient.bean.individualinfo;

import java.util.List;

public class IndiExerciseStatisticsBean {

    /**
     * Null until setMeta is called, so callers reading isSuccess must check for that first.
     */
    private MetaBean meta;
    private List<DataBean> data;
    /**
     * The element type is a wildcard, so entries can be read back only as Object, and nothing but
     * null can be added through this reference.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        // Returns the stored list itself, not a copy. It is null until setData is called, so
        // callers should check before iterating.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * success and message start at false and null, so a meta that was never filled in reports
     * false and a null message.
     */
    public static class MetaBean {

        private String message;
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class DataBean {

        /**
         * The six per-student counters from here on are ints, so they hold whole units only; a
         * fractional value such as 2.5 cannot be stored in them.
         */
        private int selfDetectionTimer;
        private int wrongQuestionTimer;
        private int wrongQuestionExerciseTimer;
        private int parentSelfDetectionTimer;
        private int parentWrongTimer;
        private int parentExpandTimer;
        /**
         * Stored as given rather than derived from the six counters above, so it need not equal
         * their sum, and unlike those counters it is a float.
         */
        private float exerciseTotalTime;
        /**
         * The class-prefixed values below are all floats, one for each student counter above plus
         * a total, so they can hold fractional amounts such as 2.5.
         */
        private float classSelfDetectionTimer;
        private float classWrongQuestionTimer;
        private float classWrongQuestionExerciseTimer;
        private float classParentSelfDetectionTimer;
        private float classParentWrongTimer;
        private float classParentExpandTimer;
        private float classExerciseTotalTime;

        public int getSelfDetectionTimer() {
            return selfDetectionTimer;
        }

        public void setSelfDetectionTimer(int selfDetectionTimer) {
            this.selfDetectionTimer = selfDetectionTimer;
        }

        public int getWrongQuestionTimer() {
            return wrongQuestionTimer;
        }

        public void setWrongQuestionTimer(int wrongQuestionTimer) {
            this.wrongQuestionTimer = wrongQuestionTimer;
        }

        public int getWrongQuestionExerciseTimer() {
            return wrongQuestionExerciseTimer;
        }

        public void setWrongQuestionExerciseTimer(int wrongQuestionExerciseTimer) {
            this.wrongQuestionExerciseTimer = wrongQuestionExerciseTimer;
        }

        public int getParentSelfDetectionTimer() {
            return parentSelfDetectionTimer;
        }

        public void setParentSelfDetectionTimer(int parentSelfDetectionTimer) {
            this.parentSelfDetectionTimer = parentSelfDetectionTimer;
        }

        public int getParentWrongTimer() {
            return parentWrongTimer;
        }

        public void setParentWrongTimer(int parentWrongTimer) {
            this.parentWrongTimer = parentWrongTimer;
        }

        public int getParentExpandTimer() {
            return parentExpandTimer;
        }

        public void setParentExpandTimer(int parentExpandTimer) {
            this.parentExpandTimer = parentExpandTimer;
        }

        public float getExerciseTotalTime() {
            return exerciseTotalTime;
        }

        public void setExerciseTotalTime(float exerciseTotalTime) {
            this.exerciseTotalTime = exerciseTotalTime;
        }

        public float getClassSelfDetectionTimer() {
            return classSelfDetectionTimer;
        }

        public void setClassSelfDetectionTimer(float classSelfDetectionTimer) {
            this.classSelfDetectionTimer = classSelfDetectionTimer;
        }

        public float getClassWrongQuestionTimer() {
            return classWrongQuestionTimer;
        }

        public void setClassWrongQuestionTimer(float classWrongQuestionTimer) {
            this.classWrongQuestionTimer = classWrongQuestionTimer;
        }

        public float getClassWrongQuestionExerciseTimer() {
            return classWrongQuestionExerciseTimer;
        }

        public void setClassWrongQuestionExerciseTimer(float classWrongQuestionExerciseTimer) {
            this.classWrongQuestionExerciseTimer = classWrongQuestionExerciseTimer;
        }

        public float getClassParentSelfDetectionTimer() {
            return classParentSelfDetectionTimer;
        }

        public void setClassParentSelfDetectionTimer(float classParentSelfDetectionTimer) {
            this.classParentSelfDetectionTimer = classParentSelfDetectionTimer;
        }

        public float getClassParentWrongTimer() {
            return classParentWrongTimer;
        }

        public void setClassParentWrongTimer(float classParentWrongTimer) {
            this.classParentWrongTimer = classParentWrongTimer;
        }

        public float getClassParentExpandTimer() {
            return classParentExpandTimer;
        }

        public void setClassParentExpandTimer(float classParentExpandTimer) {
            this.classParentExpandTimer = classParentExpandTimer;
        }

        public float getClassExerciseTotalTime() {
            return classExerciseTotalTime;
        }

        public void setClassExerciseTotalTime(float classExerciseTotalTime) {
            this.classExerciseTotalTime = classExerciseTotalTime;
        }
    }
}
