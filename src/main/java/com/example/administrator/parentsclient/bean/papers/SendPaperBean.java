/*
 * Builds the request body for pushing an assembled paper. Callers fill each field with its setter,
 * including a list of question entries that pair a question id with its marks. The class has no
 * getters for its top-level fields, so the values are read back only through reflection when the
 * object is serialized, and the field names shape the request.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * 推送试卷请求：/api/parentTestAssembly/pushParentTestAssembly
 */
public class SendPaperBean {

    private String paperTitle;
    private String schoolId;
    private String studentNo;
    private String subjectId;
    private String uid;
    /**
     * Sent as a string code, "1", "3" or "4", not as a number.
     */
    private String paperType; //1:组卷 3:直接做题 4:导出
    /**
     * The total for the whole paper, as text; nothing here checks that it matches the sum of the
     * per-question marks.
     */
    private String fullMarks;
    private List<TestAssemblyInfoListBean> testAssemblyInfoList;

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setFullMarks(String fullMarks) {
        this.fullMarks = fullMarks;
    }

    public void setTestAssemblyInfoList(List<TestAssemblyInfoListBean> testAssemblyInfoList) {
        this.testAssemblyInfoList = testAssemblyInfoList;
    }

    /**
     * One question in the pushed paper: its question bank id and the marks given to it, both as
     * strings.
     */
    public static class TestAssemblyInfoListBean {

        private String questionBankId;
        private String fullMarks;

        public TestAssemblyInfoListBean() {
        }

        /**
         * Fills both fields in one call; the empty constructor plus setters does the same thing in
         * two steps.
         */
        public TestAssemblyInfoListBean(String questionBankId, String fullMarks) {
            this.questionBankId = questionBankId;
            this.fullMarks = fullMarks;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        /**
         * The only accessor in this file, so per-question marks are the one value callers can read
         * back from a built request.
         */
        public String getFullMarks() {
            return fullMarks;
        }

        public void setFullMarks(String fullMarks) {
            this.fullMarks = fullMarks;
        }
    }
}
