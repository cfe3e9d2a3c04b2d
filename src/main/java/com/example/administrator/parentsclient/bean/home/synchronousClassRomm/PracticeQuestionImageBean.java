/*
 * Carries the question description images of an interactive practice as picture address strings
 * inside data; the list reads null until assigned.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 互动练习题目描述图片 返回结果
 */
public class PracticeQuestionImageBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> answerPictureList;

        public List<String> getAnswerPictureList() {
            return answerPictureList;
        }
    }
}
