/*
 * Models a student's answers to one homework as a response that extends BaseBean and adds a data
 * block. DataBean carries homework-level values (title, full mark, right-item count, score,
 * teacher and timing fields) plus a list of HomeworkDetailItemListBean entries, one per question.
 * Each entry holds the question number, type, options, the student's and the right answer, marks,
 * annotation and picture. Nothing derives one value from another: the homework-level score and
 * counts are stored as given and are not computed from the item list, so the two can disagree.
 */
package com.example.administrator.parentsclient.bean.synchronousClassRomm;

import java.util.List;

public class QuestionStudentAnswerBean extends BaseBean {

    /**
     * data : {"homeworkTitle":"pk3","homeworkDetailItemList":[{"questionNo":1,"options":"[]","studentAnswer":"矢量 ","questionTypeName":"单选题","studentScore":null,"questionAnalysis":"","rightAnswer":"矢量","rightItem":1,"annotation":null,"fullMark":3,"answerPicture":""},{"questionNo":2,"options":"[\"A_沉淀的灰分特别散\",\"B_煤质擦好\",\"C_易自燃\",\"D_风化程度\"]","studentAnswer":"","questionTypeName":"单选题","studentScore":null,"questionAnalysis":"","rightAnswer":"","rightItem":0,"annotation":null,"fullMark":2,"answerPicture":""},{"questionNo":3,"options":"[]","studentAnswer":"50+","questionTypeName":"填空题","studentScore":null,"questionAnalysis":"","rightAnswer":"5.12+5.12+5.12=","rightItem":1,"annotation":null,"fullMark":1,"answerPicture":""},{"questionNo":4,"options":"[]","studentAnswer":"<p>2</p><p></p>","questionTypeName":"填空题","studentScore":null,"questionAnalysis":"","rightAnswer":"1+1=","rightItem":1,"annotation":null,"fullMark":0,"answerPicture":""},{"questionNo":5,"options":"[]","studentAnswer":"颈椎病","questionTypeName":"主观作答题","studentScore":null,"questionAnalysis":"<p>“好”的反义词应为“差、坏”,“绿”的反义词应为“红”,由此可知“‘一片绿油油的菜地，不少人弯着腰浇水、施肥、拔草”中的“好绿”的反义应为“好红”,即“‘一片红噗噗的菜地，不少人弯着腰浇水、施肥、拔草”,“颈椎病”在日常生活中随处可见。</p><p>一些人以为这是一种老年性退化性疾病，于是便有了“颈椎病是老人病”这种说法。然而，在临床上，大量因颈椎病就诊的却是年富力强的当打之年，甚至是青少年就诊。不论男女老幼，也不论职业如何，只要存在颈椎退变，又碰巧有颈椎椎间盘突出或颈椎骨质增生等诱因，颈椎病就能找上门来。</p><p></p>","rightAnswer":"","rightItem":0,"annotation":"","fullMark":4,"answerPicture":"WX20211219-172736@2x.png"}]}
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
     * Homework-level figures live beside the per-question list; fullMark, rightItemNum and score
     * here are independent fields, not sums over homeworkDetailItemList.
     */
    public static class DataBean {
        /**
         * homeworkTitle : pk3
         * homeworkDetailItemList : [{"questionNo":1,"options":"[]","studentAnswer":"矢量 ","questionTypeName":"单选题","studentScore":null,"questionAnalysis":"","rightAnswer":"矢量","rightItem":1,"annotation":"null","fullMark":3,"answerPicture":""},{"questionNo":2,"options":"[\"A_沉淀的灰分特别散\",\"B_煤质擦好\",\"C_易自燃\",\"D_风化程度\"]","studentAnswer":"","questionTypeName":"单选题","studentScore":null,"questionAnalysis":"","rightAnswer":"","rightItem":0,"annotation":"","fullMark":2,"answerPicture":""},{"questionNo":3,"options":"[]","studentAnswer":"50+","questionTypeName":"填空题","studentScore":null,"questionAnalysis":"","rightAnswer":"5.12+5.12+5.12=","rightItem":1,"annotation":"<p><p></p></p>","fullMark":1,"answerPicture":""},{"questionNo":4,"options":"[]","studentAnswer":"<p>2</p><p></p>","questionTypeName":"填空题","studentScore":null,"questionAnalysis":"","rightAnswer":"1+1=","rightItem":1,"annotation":"2","fullMark":0,"answerPicture":""},{"questionNo":5,"options":"[]","studentAnswer":"颈椎病","questionTypeName":"主观作答题","studentScore":null,"questionAnalysis":"<p>“好”的反义词应为“差、坏”,“绿”的反义词应为“红”,由此可知“‘一片绿油油的菜地，不少人弯着腰浇水、施肥、拔草”中的“好绿”的反义应为“好红”,即“‘一片红噗噗的菜地，不少人弯着腰浇水、施肥、拔草”,“颈椎病”在日常生活中随处可见。</p><p>一些人以为这是一种老年性退化性疾病，于是便有了“颈椎病是老人病”这种说法。然而，在临床上，大量因颈椎病就诊的却是年富力强的当打之年，甚至是青少年就诊。不论男女老幼，也不论职业如何，只要存在颈椎退变，又碰巧有颈椎椎间盘突出或颈椎骨质增生等诱因，颈椎病就能找上门来。</p>","rightAnswer":"","rightItem":0,"annotation":"","fullMark":4,"answerPicture":"WX20211219-172736@2x.png"}]
         */

        private String homeworkTitle;

        /**
         * Whole-homework full mark, separate from the per-question fullMark on each list entry.
         */
        public int getFullMark() {
            return fullMark;
        }

        public void setFullMark(int fullMark) {
            this.fullMark = fullMark;
        }

        private int fullMark;

        public int getRightItemNum() {
            return rightItemNum;
        }

        public void setRightItemNum(int rightItemNum) {
            this.rightItemNum = rightItemNum;
        }

        /**
         * A primitive int, so it reads 0 both when none were right and when it was never set.
         */
        private int rightItemNum;


        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        private int score;

        /**
         * The teacher, head and time fields are typed Object, so their values need a cast or
         * instanceof check before use.
         */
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

        private Object teacherName;
        private Object headUrl;
        private Object endTime;
        private Object answerPublicTime;
        /**
         * The getter and setter share the same list reference, so changes a caller makes through
         * it show up here.
         */
        private List<HomeworkDetailItemListBean> homeworkDetailItemList;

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
         * One question of the homework with the student's answer and its marking.
         */
        public static class HomeworkDetailItemListBean {
            /**
             * questionNo : 1
             * options : []
             * studentAnswer : 矢量
             * questionTypeName : 单选题
             * studentScore : null
             * questionAnalysis :
             * rightAnswer : 矢量
             * rightItem : 1
             * annotation : null
             * fullMark : 3
             * answerPicture :
             */

            private String questionNo;
            /**
             * Options arrive as a single String; the sample shows array text such as "[]" for none
             * or a quoted list with A_, B_ prefixes, so a caller must parse it itself.
             */
            private String options;
            /**
             * Sample answers include HTML such as "<p>2</p><p></p>" and a trailing space ("矢量 "
             * against the right answer "矢量"), so plain equals on the two strings would report a
             * mismatch.
             */
            private String studentAnswer;
            private String questionTypeName;
            /**
             * Set and read only through its accessors; nothing in this class derives it from
             * rightItem or the answers.
             */
            private String currect;
            private List<String> cardContentList;

            /**
             * The accessor pair is named optionsInfoList but reads and writes the field
             * homeworkExerciseInfo, so a tool matching by field name and one matching by property
             * name see different keys for the same list.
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

            /**
             * Stores the given list itself into homeworkExerciseInfo; no copy is made.
             */
            public void setOptionsInfoList(List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> optionsInfoList) {
                this.homeworkExerciseInfo = optionsInfoList;
            }

            private List<QuestionSerialNumberBean.DataBean.OptionsInfoListBean> homeworkExerciseInfo;
            private String questionContent;
            private String questionAnalysis;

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

            /**
             * Kept independently of questionTypeName; setting one does not update the other.
             */
            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            private String questionTypeId;

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            /**
             * Per-question full mark; the sample includes 0 for one question, so dividing a score
             * by this value needs a zero check.
             */
            public int getFullMark() {
                return fullMark;
            }

            public void setFullMark(int fullMark) {
                this.fullMark = fullMark;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            private int fullMark;

            /**
             * An int, so an unset score reads 0 and cannot be told apart from a scored zero,
             * although the sample data shows null for this key.
             */
            public int getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(int studentScore) {
                this.studentScore = studentScore;
            }

            private int studentScore;

            private int rightItem;

            /**
             * Stored as a raw int; the sample values are only 0 and 1.
             */
            public int getRightItem() {
                return rightItem;
            }

            public void setRightItem(int rightItem) {
                this.rightItem = rightItem;
            }

            /**
             * The sample shows this as null, empty, or HTML text, so display code has to handle
             * all three.
             */
            public String getAnnotation() {
                return annotation;
            }

            public void setAnnotation(String annotation) {
                this.annotation = annotation;
            }

            /**
             * The sample holds a bare image file name rather than a full address.
             */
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

            private String annotation;
            private String answerPicture;
            private String rightAnswer;
        }
    }
}
