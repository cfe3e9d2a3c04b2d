/*
 * subjectId is a String here while the request beans take an int subjectId, so it must be parsed
 * before it is reused.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.io.Serializable;

/**
 * 考试科目（放进 Bundle 传给报告页面，所以可序列化）
 */
public class GetSubjectResultDataBean implements Serializable {

    private String subjectId;
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
