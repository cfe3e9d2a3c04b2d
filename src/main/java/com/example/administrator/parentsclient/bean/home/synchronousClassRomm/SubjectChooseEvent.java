/*
 * Carries a chosen subject and month together as two Strings, both set in the constructor and
 * changeable later through setters.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

/**
 * 科目选择事件
 */

public class SubjectChooseEvent{
    private String chooseSubject;//选择的科目
    private String chooseMonth;//选择的月份

    /**
     * The order is subject first and month second; both are Strings, so reversing them compiles
     * without any warning.
     */
    public SubjectChooseEvent(String chooseSubject, String chooseMonth) {
        this.chooseSubject = chooseSubject;
        this.chooseMonth = chooseMonth;
    }

    public String getChooseSubject() {
        return chooseSubject;
    }

    public void setChooseSubject(String chooseSubject) {
        this.chooseSubject = chooseSubject;
    }

    public String getChooseMonth() {
        return chooseMonth;
    }

    public void setChooseMonth(String chooseMonth) {
        this.chooseMonth = chooseMonth;
    }
}
