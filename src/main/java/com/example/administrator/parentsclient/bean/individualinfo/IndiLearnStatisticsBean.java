/*
 * Carries learning-time statistics in the same three-part shape as the exercise statistics: a meta
 * block with a success flag and message, a list of data rows, and an untyped validation-error
 * list. Each data row holds per-student timers as ints, each followed by a float class-prefixed
 * counterpart, and ends with two float totals. Getters return stored values and references
 * unchanged, so the lists are shared with the code that set them.
 */
package com.example.administrator.parentsclient.bean.individualinfo;

import java.util.List;

public class IndiLearnStatisticsBean {

    private MetaBean meta;
    private List<DataBean> data;
    /**
     * The wildcard element type means entries are read back only as Object, and nothing but null
     * can be added through this reference.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        // Returns the same list that was passed to setData, or null if it was never set.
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

    public static class MetaBean {

        private String message;
        private boolean success;

        /**
         * A meta that was never populated reports false here and null from getMessage, since those
         * are the field defaults.
         */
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
         * Timers come in pairs: an int for the student, then a class-prefixed float for the same
         * kind. There are seven pairs in all, so only the class values can carry fractions.
         */
        private int coursewareRepositoryTimer;
        private float classCoursewareRepositoryTimer;
        private int microcourseRepositoryTimer;
        private float classMicrocourseRepositoryTimer;
        private int coursewareTimer;
        private float classCoursewareTimer;
        private int microcourseTimer;
        private float classMicrocourseTimer;
        private int collectionCoursewareTimer;
        private float classCollectionCoursewareTimer;
        private int collectionMicrocourseTimer;
        private float classCollectionMicrocourseTimer;
        private int errorVideoTimer;
        private float classErrorVideoTimer;
        /**
         * Both totals are stored as given and not summed from the timers above, so they need not
         * match the pair values.
         */
        private float classTotalTime;
        private float totalTime;

        public int getCoursewareRepositoryTimer() {
            return coursewareRepositoryTimer;
        }

        public void setCoursewareRepositoryTimer(int coursewareRepositoryTimer) {
            this.coursewareRepositoryTimer = coursewareRepositoryTimer;
        }

        public float getClassCoursewareRepositoryTimer() {
            return classCoursewareRepositoryTimer;
        }

        public void setClassCoursewareRepositoryTimer(float classCoursewareRepositoryTimer) {
            this.classCoursewareRepositoryTimer = classCoursewareRepositoryTimer;
        }

        public int getMicrocourseRepositoryTimer() {
            return microcourseRepositoryTimer;
        }

        public void setMicrocourseRepositoryTimer(int microcourseRepositoryTimer) {
            this.microcourseRepositoryTimer = microcourseRepositoryTimer;
        }

        public float getClassMicrocourseRepositoryTimer() {
            return classMicrocourseRepositoryTimer;
        }

        public void setClassMicrocourseRepositoryTimer(float classMicrocourseRepositoryTimer) {
            this.classMicrocourseRepositoryTimer = classMicrocourseRepositoryTimer;
        }

        public int getCoursewareTimer() {
            return coursewareTimer;
        }

        public void setCoursewareTimer(int coursewareTimer) {
            this.coursewareTimer = coursewareTimer;
        }

        public float getClassCoursewareTimer() {
            return classCoursewareTimer;
        }

        public void setClassCoursewareTimer(float classCoursewareTimer) {
            this.classCoursewareTimer = classCoursewareTimer;
        }

        public int getMicrocourseTimer() {
            return microcourseTimer;
        }

        public void setMicrocourseTimer(int microcourseTimer) {
            this.microcourseTimer = microcourseTimer;
        }

        public float getClassMicrocourseTimer() {
            return classMicrocourseTimer;
        }

        public void setClassMicrocourseTimer(float classMicrocourseTimer) {
            this.classMicrocourseTimer = classMicrocourseTimer;
        }

        public int getCollectionCoursewareTimer() {
            return collectionCoursewareTimer;
        }

        public void setCollectionCoursewareTimer(int collectionCoursewareTimer) {
            this.collectionCoursewareTimer = collectionCoursewareTimer;
        }

        public float getClassCollectionCoursewareTimer() {
            return classCollectionCoursewareTimer;
        }

        public void setClassCollectionCoursewareTimer(float classCollectionCoursewareTimer) {
            this.classCollectionCoursewareTimer = classCollectionCoursewareTimer;
        }

        public int getCollectionMicrocourseTimer() {
            return collectionMicrocourseTimer;
        }

        public void setCollectionMicrocourseTimer(int collectionMicrocourseTimer) {
            this.collectionMicrocourseTimer = collectionMicrocourseTimer;
        }

        public float getClassCollectionMicrocourseTimer() {
            return classCollectionMicrocourseTimer;
        }

        public void setClassCollectionMicrocourseTimer(float classCollectionMicrocourseTimer) {
            this.classCollectionMicrocourseTimer = classCollectionMicrocourseTimer;
        }

        public int getErrorVideoTimer() {
            return errorVideoTimer;
        }

        public void setErrorVideoTimer(int errorVideoTimer) {
            this.errorVideoTimer = errorVideoTimer;
        }

        public float getClassErrorVideoTimer() {
            return classErrorVideoTimer;
        }

        public void setClassErrorVideoTimer(float classErrorVideoTimer) {
            this.classErrorVideoTimer = classErrorVideoTimer;
        }

        /**
         * Returns the float field, so a whole-number total set through setTotalTime comes back
         * with a zero fractional part; for example, 90 reads as 90.0.
         */
        public float getTotalTime() {
            return totalTime;
        }

        /**
         * Takes an int even though the field is a float, and Java widens the int on assignment. A
         * fractional total cannot be passed through this setter, and setTotalTime(90) stores
         * 90.0f. An int whose magnitude is above 16,777,216 (2^24) may be rounded to the nearest
         * value a float can represent.
         */
        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public float getClassTotalTime() {
            return classTotalTime;
        }

        /**
         * Like setTotalTime, this accepts an int that is widened to the float field, so
         * setClassTotalTime(45) makes getClassTotalTime return 45.0f.
         */
        public void setClassTotalTime(int classTotalTime) {
            this.classTotalTime = classTotalTime;
        }
    }
}
