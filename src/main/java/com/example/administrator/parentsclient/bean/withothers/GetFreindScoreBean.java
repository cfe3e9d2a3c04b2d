/*
 * Builds the request for comparing scores with a friend: the exam, class, grade and school, your
 * own student number and the friend's number. It has setters only, so its values leave the object
 * only through reflection when it is serialized.
 */
package com.example.administrator.parentsclient.bean.withothers;

/**
 * 和好友比成绩的请求
 */
public class GetFreindScoreBean {

    private String classId;
    private String examCode;
    private String gradeId;
    private String myselfNo;
    private String friendNo;
    /**
     * Typed int, while the class and grade ids are strings, so callers must convert them to match.
     */
    private int schoolId;
    /**
     * Selects which subjects to compare; it is 0 unless set.
     */
    private int subjectType;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setMyselfNo(String myselfNo) {
        this.myselfNo = myselfNo;
    }

    public void setFriendNo(String friendNo) {
        this.friendNo = friendNo;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }
}
