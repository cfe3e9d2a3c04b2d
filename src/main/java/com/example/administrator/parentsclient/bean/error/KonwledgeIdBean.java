/*
 * Models a response made of a MetaBean status, an untyped validation error list and a list of
 * DataBean records, each DataBean carrying question fields and a list of OptionsInfoWithBLOBsBean
 * rows. The three nested classes are static, so each can be built and filled without an outer
 * instance. Many fields are declared Object and hold whatever value was assigned, so readers must
 * check the runtime type and cast. Nothing is validated, copied or derived; every accessor reads
 * or writes exactly one field directly.
 */
package com.example.administrator.parentsclient.bean.error;

import java.util.List;

/**
 * Top level of the three-layer structure; meta, validateErrorList and data are each null until
 * their setters run.
 */
public class KonwledgeIdBean {

    private MetaBean meta;
    /**
     * List<?> accepts any element type; code holding this reference can read elements only as
     * Object and cannot add anything except null.
     */
    private List<?> validateErrorList;
    /**
     * data holds the DataBean records in list order; an empty list and a null field are distinct
     * states, and callers should handle both.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Returns the wildcard list as stored, so callers must check each element's type before
     * casting it.
     */
    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Returns the live list, so adding or removing through it changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class for the status part; success is a primitive, so it reads false until set
     * and cannot express an absent value.
     */
    public static class MetaBean {

        private boolean success;
        /**
         * message stays null when never set.
         */
        private String message;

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
     * Static nested class describing one question record; most fields are Object, subjectId is a
     * primitive int and nine fields are String.
     */
    public static class DataBean {

        /**
         * Object-typed fields such as questionCode accept any value; reading one gives an Object,
         * so use instanceof before casting to avoid ClassCastException.
         */
        private Object questionCode;
        private Object difficultyLevel;
        private Object gradeId;
        private Object classId;
        private Object studentNo;
        /**
         * subjectId is the only primitive field in DataBean, so it defaults to 0 rather than null
         * when never set.
         */
        private int subjectId;
        private Object schoolId;
        private String questionBankId;
        private String questionContent;
        private String questionType;
        private String questionTypeName;
        private String questionChildType;
        private String questionChildTypeName;
        private String questionAnalysis;
        /**
         * anwser, ksdanr, ksdatplj and similar names are kept as spelled, and their accessors
         * mirror them exactly.
         */
        private Object anwser;
        private Object ksdanr;
        private Object ksdatplj;
        private Object paperTitle;
        private Object paperType;
        private Object subjectName;
        /**
         * useFlag is a String rather than a boolean or int, so checks against it are text
         * comparisons.
         */
        private String useFlag;
        private Object xsxjh;
        private Object schoolType;
        private Object questionCount;
        private Object questionPoint;
        private Object knowledgeCode;
        private Object knowledgeName;
        /**
         * questionNum is a String, so sorting by it compares text: "10" comes before "2" because
         * '1' sorts before '2'.
         */
        private String questionNum;
        private Object knowledgeRelations;
        /**
         * knowledgeList and bankIdList are declared Object, not List, so iterating them needs an
         * instanceof check and a cast.
         */
        private Object knowledgeList;
        private Object bankIdList;
        private Object knowledgeListParams;
        private Object behavior;
        private Object uid;
        /**
         * The only typed list in DataBean; each element is an OptionsInfoWithBLOBsBean, and the
         * list stays null until setOptionsInfoWithBLOBs runs.
         */
        private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

        /**
         * Returns an Object; a caller expecting a String or a number must cast.
         */
        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }

        public Object getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(Object difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public Object getGradeId() {
            return gradeId;
        }

        public void setGradeId(Object gradeId) {
            this.gradeId = gradeId;
        }

        public Object getClassId() {
            return classId;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public Object getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(Object studentNo) {
            this.studentNo = studentNo;
        }

        /**
         * Returns 0 for an unset value, which cannot be told apart from a real subjectId of 0.
         */
        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public String getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public String getQuestionChildType() {
            return questionChildType;
        }

        public void setQuestionChildType(String questionChildType) {
            this.questionChildType = questionChildType;
        }

        public String getQuestionChildTypeName() {
            return questionChildTypeName;
        }

        public void setQuestionChildTypeName(String questionChildTypeName) {
            this.questionChildTypeName = questionChildTypeName;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(String questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        /**
         * Returns whatever was stored, possibly null, with no conversion.
         */
        public Object getAnwser() {
            return anwser;
        }

        public void setAnwser(Object anwser) {
            this.anwser = anwser;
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

        public String getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public Object getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(Object xsxjh) {
            this.xsxjh = xsxjh;
        }

        public Object getSchoolType() {
            return schoolType;
        }

        public void setSchoolType(Object schoolType) {
            this.schoolType = schoolType;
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

        public Object getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(Object knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public Object getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(Object knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public Object getKnowledgeRelations() {
            return knowledgeRelations;
        }

        public void setKnowledgeRelations(Object knowledgeRelations) {
            this.knowledgeRelations = knowledgeRelations;
        }

        /**
         * Returns the Object as stored; no list is created when it is null.
         */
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

        public Object getBehavior() {
            return behavior;
        }

        public void setBehavior(Object behavior) {
            this.behavior = behavior;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        /**
         * Returns the stored list itself, so edits made through it are seen by every holder of
         * this DataBean.
         */
        public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }

        /**
         * Static nested class, so it holds no link to the DataBean whose list contains it; the
         * only connection is list membership and whatever its own questionBankId field holds.
         */
        public static class OptionsInfoWithBLOBsBean {

            private String id;
            private String questionBankId;
            private String questionTypeId;
            /**
             * optionNum is a primitive int that defaults to 0; nothing here ties it to how many of
             * optionA through optionJ are non-null.
             */
            private int optionNum;
            private String optionA;
            private String optionB;
            private String optionC;
            private String optionD;
            /**
             * optionE through optionJ are Object while optionA through optionD are String, so
             * reading the later six needs a cast.
             */
            private Object optionE;
            private Object optionF;
            private Object optionG;
            private Object optionH;
            private Object optionI;
            private Object optionJ;
            /**
             * optionInfo and questionAnswer are free text, with no format enforced here.
             */
            private String optionInfo;
            private String questionAnswer;
            /**
             * deleteFlag and synchronousState are primitive ints, so both read 0 until set.
             */
            private int deleteFlag;
            private String createUser;
            /**
             * createTime and updateTime are long, which holds values beyond int's limit of
             * 2147483647; both default to 0 when never set.
             */
            private long createTime;
            private String updateUser;
            private long updateTime;
            private String businessId;
            private int synchronousState;
            private String operationMark;
            /**
             * schoolId here is an int while DataBean.schoolId is an Object, so moving a value
             * between them needs a cast or conversion.
             */
            private int schoolId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuestionBankId() {
                return questionBankId;
            }

            public void setQuestionBankId(String questionBankId) {
                this.questionBankId = questionBankId;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            /**
             * Returns the stored count unchanged; 0 can also mean the value was never set.
             */
            public int getOptionNum() {
                return optionNum;
            }

            public void setOptionNum(int optionNum) {
                this.optionNum = optionNum;
            }

            public String getOptionA() {
                return optionA;
            }

            public void setOptionA(String optionA) {
                this.optionA = optionA;
            }

            public String getOptionB() {
                return optionB;
            }

            public void setOptionB(String optionB) {
                this.optionB = optionB;
            }

            public String getOptionC() {
                return optionC;
            }

            public void setOptionC(String optionC) {
                this.optionC = optionC;
            }

            public String getOptionD() {
                return optionD;
            }

            public void setOptionD(String optionD) {
                this.optionD = optionD;
            }

            /**
             * Returns an Object; check for null and for the runtime type before casting.
             */
            public Object getOptionE() {
                return optionE;
            }

            public void setOptionE(Object optionE) {
                this.optionE = optionE;
            }

            public Object getOptionF() {
                return optionF;
            }

            public void setOptionF(Object optionF) {
                this.optionF = optionF;
            }

            public Object getOptionG() {
                return optionG;
            }

            public void setOptionG(Object optionG) {
                this.optionG = optionG;
            }

            public Object getOptionH() {
                return optionH;
            }

            public void setOptionH(Object optionH) {
                this.optionH = optionH;
            }

            public Object getOptionI() {
                return optionI;
            }

            public void setOptionI(Object optionI) {
                this.optionI = optionI;
            }

            public Object getOptionJ() {
                return optionJ;
            }

            public void setOptionJ(Object optionJ) {
                this.optionJ = optionJ;
            }

            public String getOptionInfo() {
                return optionInfo;
            }

            public void setOptionInfo(String optionInfo) {
                this.optionInfo = optionInfo;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public void setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            /**
             * Returns the raw long; any date formatting happens in the caller.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public int getSynchronousState() {
                return synchronousState;
            }

            public void setSynchronousState(int synchronousState) {
                this.synchronousState = synchronousState;
            }

            public String getOperationMark() {
                return operationMark;
            }

            public void setOperationMark(String operationMark) {
                this.operationMark = operationMark;
            }

            /**
             * Returns a primitive int, so unlike DataBean.getSchoolId it never yields null.
             */
            public int getSchoolId() {
                return schoolId;
            }

            /**
             * Accepts only an int; a value taken from DataBean.getSchoolId must be converted
             * first.
             */
            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }
        }
    }
}
