/*
 * Carries per-knowledge-point score data: a meta block with a success flag and message, a list of
 * data rows, and an untyped validation-error list. Each row names a knowledge point by code and
 * name, holds a total score and a lost score as strings, and has many Object-typed question fields
 * that accept any reference. The outer class and both nested classes implement Serializable. Java
 * serialization of an instance therefore works only while every non-null value it holds, including
 * list contents and Object fields, is itself serializable.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.io.Serializable;
import java.util.List;

/**
 * 失分点列表
 */

public class LosePointListBean implements Serializable {

    private MetaBean meta;
    private List<DataBean> data;
    /**
     * Declared as List<?>, so serialization succeeds only if the runtime list and each of its
     * elements are serializable.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        // Returns the list given to setData itself, so edits through either reference are visible
        // to both; the result is null if the list was never set.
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

    /**
     * Needs its own Serializable marker because serializing the outer object also writes meta;
     * without it, Java serialization throws NotSerializableException whenever meta is non-null.
     */
    public static class MetaBean implements Serializable{

        private String message;
        private boolean success;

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

    /**
     * Marked Serializable for the same reason as the meta block, since each element of data is
     * written out with the outer object. No serialVersionUID is declared in these classes, so Java
     * derives one from the class structure, and adding or removing fields can stop previously
     * serialized copies from reading back.
     */
    public static class DataBean implements Serializable{

        /**
         * The knowledge code and name are the only String identifiers in a row; nothing here
         * ensures either is set, so both are null by default.
         */
        private String knowledgeCode;
        private String knowledgeName;
        /**
         * From here through knowledgeListParams the fields are typed Object, so they accept any
         * reference, and readers must check the runtime type before casting. A non-null value that
         * is not serializable makes serializing the whole bean fail.
         */
        private Object ksdanr;
        private Object xsxjh;
        private Object questionCode;
        private Object questionContent;
        private Object anwser;
        private Object questionAnalysis;
        private Object difficultyLevel;
        private Object questionCount;
        private Object questionPoint;
        private Object useFlag;
        private Object optionsInfoWithBLOBs;
        private Object subjectId;
        private Object questionBankId;
        private Object questionNum;
        private Object ksdatplj;
        private Object questionType;
        private Object knowledgeRelations;
        private Object knowledgeList;
        private Object bankIdList;
        private Object knowledgeListParams;
        /**
         * Both scores are strings, and nothing here parses them. Compared as text, "10" sorts
         * before "9", so callers must convert to numbers before comparing or subtracting.
         */
        private String totalscore;
        private String lostfraction;

        /**
         * Returns the string exactly as set, or null if it was never set; no default such as "0"
         * is supplied.
         */
        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getLostfraction() {
            return lostfraction;
        }

        public void setLostfraction(String lostfraction) {
            this.lostfraction = lostfraction;
        }

        public String getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        /**
         * Each of these accessors returns the stored Object unchanged, so a caller gets back the
         * same instance that was passed to the matching setter.
         */
        public Object getKsdanr() {
            return ksdanr;
        }

        public void setKsdanr(Object ksdanr) {
            this.ksdanr = ksdanr;
        }

        public Object getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(Object xsxjh) {
            this.xsxjh = xsxjh;
        }

        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }


        public Object getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(Object questionContent) {
            this.questionContent = questionContent;
        }

        public Object getAnwser() {
            return anwser;
        }

        public void setAnwser(Object anwser) {
            this.anwser = anwser;
        }

        public Object getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(Object questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        public Object getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(Object difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public Object getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Object questionCount) {
            this.questionCount = questionCount;
        }

        public Object getQuestionPoint() {
            return questionPoint;
        }

        public void setQuestionPoint(Object questionPoint) {
            this.questionPoint = questionPoint;
        }

        public Object getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(Object useFlag) {
            this.useFlag = useFlag;
        }

        public Object getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        public void setOptionsInfoWithBLOBs(Object optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }

        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(Object questionBankId) {
            this.questionBankId = questionBankId;
        }

        public Object getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(Object questionNum) {
            this.questionNum = questionNum;
        }

        public Object getKsdatplj() {
            return ksdatplj;
        }

        public void setKsdatplj(Object ksdatplj) {
            this.ksdatplj = ksdatplj;
        }

        public Object getQuestionType() {
            return questionType;
        }

        public void setQuestionType(Object questionType) {
            this.questionType = questionType;
        }

        public Object getKnowledgeRelations() {
            return knowledgeRelations;
        }

        public void setKnowledgeRelations(Object knowledgeRelations) {
            this.knowledgeRelations = knowledgeRelations;
        }

        public Object getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(Object knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public Object getBankIdList() {
            return bankIdList;
        }

        public void setBankIdList(Object bankIdList) {
            this.bankIdList = bankIdList;
        }

        public Object getKnowledgeListParams() {
            return knowledgeListParams;
        }

        public void setKnowledgeListParams(Object knowledgeListParams) {
            this.knowledgeListParams = knowledgeListParams;
        }
    }
}
