/*
 * Holds one question's detail in a homework report: its type, number, marks, the right and student
 * answers, analysis and its option rows. The nested option class joins its text parts into one
 * content string.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import com.example.administrator.parentsclient.utils.StringUtil;

import java.util.ArrayList;

public class TestDetailBean {

    public String questionTypeName;
    public int questionNo;
    public int questionNum;
    public String questionTypeId;
    public int rightItem;
    public int fullMark;
    public int studentScore;

    public int questionCode; //获得题目类型代码
    /**
     * Each entry holds the option texts for this question, joined by its getQuestionContent
     * method.
     */
    public ArrayList<HomeworkExerciseInfoBean> homeworkExerciseInfo;
    public String rightAnswer;
    public String studentAnswer;
    public String questions;
    public ArrayList<String> questionList;
    public String options;
    public String uploadAnswer;
    public String annotation;
    public String answerPicture;
    public String questionAnalysis;
    public String questionContent;


    /**
     * Being a non-static inner class, constructing it with new needs an enclosing TestDetailBean
     * instance.
     */
    public class HomeworkExerciseInfoBean {

        public String optionInfo;
        public String optionA;
        public String optionB;
        public String optionC;
        public String optionD;
        public String optionE;
        public String optionF;
        public String optionG;
        public String optionH;
        public String optionI;
        public String optionJ;
        public String questionAnswer;


        /**
         * Starts from an empty string and appends optionInfo, then optionA through optionJ in that
         * order, skipping any part StringUtil.isEmpty reports as empty and adding no separators;
         * for example optionInfo "Q", optionA "a" and optionC "c", with the rest empty, give
         * "Qac", and all parts empty give "".
         */
        public String getQuestionContent() {

            String questionContent = "";
            if (!StringUtil.isEmpty(optionInfo)) {
                questionContent += optionInfo;
            }
            if (!StringUtil.isEmpty(optionA)) {
                questionContent += optionA;
            }
            if (!StringUtil.isEmpty(optionB)) {
                questionContent += optionB;
            }
            if (!StringUtil.isEmpty(optionC)) {
                questionContent += optionC;
            }
            if (!StringUtil.isEmpty(optionD)) {
                questionContent += optionD;
            }
            if (!StringUtil.isEmpty(optionE)) {
                questionContent += optionE;
            }
            if (!StringUtil.isEmpty(optionF)) {
                questionContent += optionF;
            }
            if (!StringUtil.isEmpty(optionG)) {
                questionContent += optionG;
            }
            if (!StringUtil.isEmpty(optionH)) {
                questionContent += optionH;
            }
            if (!StringUtil.isEmpty(optionI)) {
                questionContent += optionI;
            }
            if (!StringUtil.isEmpty(optionJ)) {
                questionContent += optionJ;
            }
            return questionContent;
        }
    }


}
