/*
 * data is a primitive int, so a missing value also reads as 0, the same as the old-paper case.
 */
package com.example.administrator.parentsclient.bean.Response;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * 查询试卷是否有题目内容 返回结果；data 为 0 是旧试卷
 */
public class GetCountExamQuestionsContentByStudentResultBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }
}
