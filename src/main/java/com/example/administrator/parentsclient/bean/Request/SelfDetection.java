/*
 * Holds a mixed set of student identifiers, question-bank fields, knowledge-point fields and paper
 * fields as a plain mutable bean. Each field is read by one getter that returns it unchanged and
 * written by one setter that overwrites it. There is no validation, no default and no link between
 * fields. Almost every field is typed Object, so any value can be stored and readers must cast;
 * only knowledgeCode and knowledgeName are String. All fields start as null, so an instance can be
 * filled in any order and passed on partly filled.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 个人中心——自主检测
 */



public class SelfDetection {
    /**
     * Five identity values share one Object declaration, so nothing keeps their types consistent:
     * an Integer 5 stored by one caller never equals a String "5" stored by another, and equals
     * between them returns false.
     */
    private Object classId,uid,gradeId,schoolId,studentNo;//班级Id，用户id，年级id，学校I，学号
    /**
     * Accepts any object, including null; nothing in this class reads or checks it.
     */
    private Object behavior;

    /**
     * Each question field is stored on its own, so setting questionType leaves questionTypeName
     * untouched, and the pair can disagree if only one is set.
     */
    private Object questionBankId;  //题目id
    private Object questionType;    //获取题目类型
    private Object questionTypeName;	//获取题目名称
    private Object questionChildType;	//获取题目子类型
    private Object questionChildTypeName;	//获取题目子类型名称
    private Object questionContent;	//获取题目内容
    private Object questionAnalysis;	//获取题目解析
    private Object difficultyLevel;	//获取题目难度
    private Object anwser;	//获取题目答案
    //studentAnwser
    private Object subjectId;	//获取科目id
    private Object subjectName;	//获取科目名称
    /**
     * These two are the only String fields, so passing a non-String to their setters is rejected
     * at compile time instead of being stored as Object.
     */
    private String knowledgeCode;	//获取知识点编号
    private String knowledgeName;	//获取知识点名称
    //paramsList
    private Object questionCode;	//获取题目编号
    private Object questionNum;	//获取题目序号
    /**
     * Number, count and point are Object, so arithmetic on them needs a cast plus unboxing, and
     * unboxing a field that was never set throws NullPointerException.
     */
    private Object questionCount;	//获取题目总数
    private Object questionPoint;	//获取题目分数
    private Object useFlag;	//获取是否使用

    public Object getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(Object questionBankId) {
        this.questionBankId = questionBankId;
    }

    public Object getQuestionType() {
        return questionType;
    }

    public void setQuestionType(Object questionType) {
        this.questionType = questionType;
    }

    public Object getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(Object questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public Object getQuestionChildType() {
        return questionChildType;
    }

    public void setQuestionChildType(Object questionChildType) {
        this.questionChildType = questionChildType;
    }

    public Object getQuestionChildTypeName() {
        return questionChildTypeName;
    }

    public void setQuestionChildTypeName(Object questionChildTypeName) {
        this.questionChildTypeName = questionChildTypeName;
    }

    public Object getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(Object questionContent) {
        this.questionContent = questionContent;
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

    public Object getAnwser() {
        return anwser;
    }

    public void setAnwser(Object anwser) {
        this.anwser = anwser;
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

    public Object getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(Object questionCode) {
        this.questionCode = questionCode;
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

    /**
     * Reads a field declared further down; Java resolves instance fields anywhere in the class
     * body, so where the declaration sits does not change behaviour.
     */
    public Object getOptionsInfoWithBLOBs() {
        return optionsInfoWithBLOBs;
    }

    public void setOptionsInfoWithBLOBs(Object optionsInfoWithBLOBs) {
        this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
    }

    private Object optionsInfoWithBLOBs;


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

    /**
     * Four Object fields whose accessors sit above. Each may hold a list or a single value and
     * nothing here checks which, so readers must test the type before casting.
     */
    private Object knowledgeRelations,knowledgeList,bankIdList,knowledgeListParams;

    public Object getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(Object questionNum) {
        this.questionNum = questionNum;
    }

    public Object getKsdanr() {
        return ksdanr;
    }

    public void setKsdanr(Object ksdanr) {
        this.ksdanr = ksdanr;
    }

    public Object getKsdatplj() {
        return ksdatplj;
    }

    public void setKsdatplj(Object ksdatplj) {
        this.ksdatplj = ksdatplj;
    }

    private Object ksdanr,ksdatplj;

    public Object getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(Object paperTitle) {
        this.paperTitle = paperTitle;
    }

    public Object getPaperType() {
        return paperType;
    }

    public void setPaperType(Object paperType) {
        this.paperType = paperType;
    }

    public Object getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(Object subjectName) {
        this.subjectName = subjectName;
    }

    public Object getGradeId() {
        return gradeId;
    }

    public void setGradeId(Object gradeId) {
        this.gradeId = gradeId;
    }

    public Object getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Object schoolId) {
        this.schoolId = schoolId;
    }

    public Object getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(Object studentNo) {
        this.studentNo = studentNo;
    }

    public Object getClassId() {
        return classId;
    }

    public void setClassId(Object classId) {
        this.classId = classId;
    }

    /**
     * paperTitle and paperType behave like the other Object fields: null until their setters run,
     * and returned exactly as stored.
     */
    private Object paperTitle,paperType;

    public Object getXsxjh() {
        return xsxjh;
    }

    public void setXsxjh(Object xsxjh) {
        this.xsxjh = xsxjh;
    }

    public Object getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Object subjectId) {
        this.subjectId = subjectId;
    }

    public Object getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(Object schoolType) {
        this.schoolType = schoolType;
    }

    public Object getBehavior() {
        return behavior;
    }

    public void setBehavior(Object behavior) {
        this.behavior = behavior;
    }


    /**
     * Returns the object last passed to setUid, or null if it was never called; every getter in
     * this class works the same way.
     */
    public Object getUid() {
        return uid;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    /**
     * schoolType and xsxjh are declared after their accessors and, like the rest, default to null.
     */
    private Object schoolType;//学校类型

    private Object xsxjh;



}
