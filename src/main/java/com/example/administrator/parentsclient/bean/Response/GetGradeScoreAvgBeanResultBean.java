/*
 * The data holds two lists that are read together by index.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 各科年级平均分 返回结果；gradeScoreAvgLt 与 subjectNameList 一一对应
 */
public class GetGradeScoreAvgBeanResultBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Index i of subjectNameList names the subject whose average sits at index i of
     * gradeScoreAvgLt. For example, names [A, B] with averages [80.5, 72.0] mean that B averaged
     * 72.0. Nothing here checks that the sizes match.
     */
    public static class DataBean {

        private List<String> subjectNameList;
        private List<Double> gradeScoreAvgLt;

        public List<String> getSubjectNameList() {
            return subjectNameList;
        }

        public List<Double> getGradeScoreAvgLt() {
            return gradeScoreAvgLt;
        }
    }
}
