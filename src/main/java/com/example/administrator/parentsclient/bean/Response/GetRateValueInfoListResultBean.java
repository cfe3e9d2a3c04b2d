/*
 * Wraps two string lists that are matched by position.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 各科等级 返回结果；rateValueList 与 subjectNameList 一一对应
 */
public class GetRateValueInfoListResultBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * subjectNameList.get(i) has the level rateValueList.get(i). With names [A, B] and levels [X,
     * Y], B has level Y. Levels stay strings.
     */
    public static class DataBean {

        private List<String> subjectNameList;
        private List<String> rateValueList;

        public List<String> getSubjectNameList() {
            return subjectNameList;
        }

        public List<String> getRateValueList() {
            return rateValueList;
        }
    }
}
