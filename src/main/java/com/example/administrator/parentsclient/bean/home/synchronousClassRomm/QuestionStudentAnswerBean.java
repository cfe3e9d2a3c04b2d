/*
 * Models one student's answered homework: a top-level data object holding totals and a title, plus
 * one entry per question with the student's answer, the score, the correct answer and the
 * analysis. The sample values in the doc comments show the expected shape; the option list, for
 * example, arrives as a single text value. The class extends BaseBean and adds only the data
 * field.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

public class QuestionStudentAnswerBean extends BaseBean {

    /**
     * Remains null until setData is called, so callers must check it before reading the totals or
     * the question list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The totals for the whole homework. Going by the samples, fullMark 60.0 with score 7.5 means
     * the student earned 7.5 of 60 points across 5 correct items; rightItemNum is a count but is
     * held as a double.
     */
    public static class DataBean {
        /**
         * fullMark : 60.0
         * rightItemNum : 5.0
         * score : 7.5
         * teacherName : null
         * headUrl : null
         * endTime : null
         * answerPublicTime : null
         * homeworkTitle : examTitle
         * homeworkDetailItemList : [{"questionContent":"题干","currect":"xxxx","studentAnswer":"A","rightItem":1,"annotation":"xxxxxxx","answerPicture":"picId","studentScore":3,"cardContentList":[],"questionNo":"1","questionTypeName":"选择题","questionTypeId":"1","options":"[{"sort":"A","optionContent":"1","isRight":0}]","fullMark":9,"questionAnalysis":"aaaaaa"}]
         */

        private double fullMark;
        private double rightItemNum;
        private double score;
        /**
         * These four fields have type Object and are null in the sample. A caller must check the
         * runtime type and cast before use; assuming String here throws ClassCastException if
         * another type arrives.
         */
        private Object teacherName;
        private Object headUrl;
        private Object endTime;
        private Object answerPublicTime;
        private String homeworkTitle;
        /**
         * One entry per question, in the order supplied; it can be null as well as empty, so
         * callers iterating over it must check for both.
         */
        private List<HomeworkDetailItemListBean> homeworkDetailItemList;

        public double getFullMark() {
            return fullMark;
        }

        public void setFullMark(double fullMark) {
            this.fullMark = fullMark;
        }

        public double getRightItemNum() {
            return rightItemNum;
        }

        public void setRightItemNum(double rightItemNum) {
            this.rightItemNum = rightItemNum;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public Object getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(Object teacherName) {
            this.teacherName = teacherName;
        }

        public Object getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(Object headUrl) {
            this.headUrl = headUrl;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getAnswerPublicTime() {
            return answerPublicTime;
        }

        public void setAnswerPublicTime(Object answerPublicTime) {
            this.answerPublicTime = answerPublicTime;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public List<HomeworkDetailItemListBean> getHomeworkDetailItemList() {
            return homeworkDetailItemList;
        }

        public void setHomeworkDetailItemList(List<HomeworkDetailItemListBean> homeworkDetailItemList) {
            this.homeworkDetailItemList = homeworkDetailItemList;
        }

        /**
         * One question's result. It holds both the per-question fullMark and studentScore (sample
         * 9.0 and 3.0), and rightItem, which is 1.0 in the sample for a question marked as right.
         */
        public static class HomeworkDetailItemListBean {
            /**
             * questionContent : 题干
             * currect : xxxx
             * studentAnswer : A
             * rightItem : 1.0
             * annotation : xxxxxxx
             * answerPicture : picId
             * studentScore : 3.0
             * cardContentList : []
             * questionNo : 1
             * questionTypeName : 选择题
             * questionTypeId : 1
             * options : [{"sort":"A","optionContent":"1","isRight":0}]
             * fullMark : 9.0
             * questionAnalysis : aaaaaa
             */

            private String questionContent;
            private String currect;
            private String studentAnswer;
            private double rightItem;
            private String annotation;
            private String answerPicture;
            private double studentScore;
            private String questionNo;
            private String questionTypeName;
            private String questionTypeId;
            /**
             * Kept as raw text, such as a bracketed list of objects each with sort, optionContent
             * and isRight. Nothing here splits it into options; for a structured form use
             * homeworkExerciseInfo.
             */
            private String options;
            private double fullMark;
            private String questionAnalysis;

            /**
             * Has no entry in the sample above; it stays null unless setRightAnswer is called.
             */
            private String rightAnswer;

            /**
             * An empty list in the sample, so code reading it must handle zero entries.
             */
            private List<String> cardContentList;

            /**
             * Read and written only through getOptionsInfoList and setOptionsInfoList, whose names
             * differ from the field. Anything that looks the field up by name must use
             * homeworkExerciseInfo, not optionsInfoList.
             */
            private List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> homeworkExerciseInfo;

            /**
             * Returns the stored list itself, so changes made through the returned reference
             * change this bean.
             */
            public List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> getOptionsInfoList() {
                return homeworkExerciseInfo;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public void setQuestionAnalysis(String questionAnalysis) {
                this.questionAnalysis = questionAnalysis;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public void setOptionsInfoList(List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> optionsInfoList) {
                this.homeworkExerciseInfo = optionsInfoList;
            }

            public List<String> getCardContentList() {
                return cardContentList;
            }

            public void setCardContentList(List<String> cardContentList) {
                this.cardContentList = cardContentList;
            }

            public String getCurrect() {
                return currect;
            }

            public void setCurrect(String currect) {
                this.currect = currect;
            }

            public String getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(String questionNo) {
                this.questionNo = questionNo;
            }

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public void setQuestionTypeName(String questionTypeName) {
                this.questionTypeName = questionTypeName;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public double getFullMark() {
                return fullMark;
            }

            public void setFullMark(double fullMark) {
                this.fullMark = fullMark;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public double getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(double studentScore) {
                this.studentScore = studentScore;
            }

            public double getRightItem() {
                return rightItem;
            }

            public void setRightItem(double rightItem) {
                this.rightItem = rightItem;
            }

            public String getAnnotation() {
                return annotation;
            }

            public void setAnnotation(String annotation) {
                this.annotation = annotation;
            }

            public String getAnswerPicture() {
                return answerPicture;
            }

            public void setAnswerPicture(String answerPicture) {
                this.answerPicture = answerPicture;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }
        }
    }
}
