/*
 * Holds two head counts, one for a class and one for a grade, with plain getters and setters.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetClassAndGradeTotleNumResultDataBean {


    /**
     * Both counts are ints, so an unset value reads as 0, the same as a real count of zero.
     */
    private int classStudentNumber;

    /**
     * gradeStudentNumber : 180
     */

    private int gradeStudentNumber;

    public int getClassStudentNumber() {
        return classStudentNumber;
    }

    public void setClassStudentNumber(int classStudentNumber) {
        this.classStudentNumber = classStudentNumber;
    }

    public int getGradeStudentNumber() {
        return gradeStudentNumber;
    }

    public void setGradeStudentNumber(int gradeStudentNumber) {
        this.gradeStudentNumber = gradeStudentNumber;
    }
}
