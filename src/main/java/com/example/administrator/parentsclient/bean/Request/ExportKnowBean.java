/*
 * Request body that pairs a subject, a school and a question count with the knowledge points
 * picked from wrong questions. Each point is wrapped in its own nested object that carries only a
 * code.
 */
package com.example.administrator.parentsclient.bean.Request;

import java.util.List;

/**
 * 错题巩固练习（导出）请求：/api/errorbook/getconsolidationExercises
 */
public class ExportKnowBean {

    /**
     * Primitive int, so it stays 0 when setSubjectId is never called.
     */
    private int subjectId;
    private int questionCount; //题目数量
    private String schoolId;
    private List<KnowledgeListParamsBean> knowledgeListParams; //所选错题的知识点

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up in
     * this request.
     */
    public void setKnowledgeListParams(List<KnowledgeListParamsBean> knowledgeListParams) {
        this.knowledgeListParams = knowledgeListParams;
    }

    /**
     * One entry of knowledgeListParams, holding a single knowledge code.
     */
    public static class KnowledgeListParamsBean {

        private String knowledgeCode;

        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }
    }
}
