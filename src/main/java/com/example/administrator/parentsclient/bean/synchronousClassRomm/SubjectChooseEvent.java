/*
 * Carries a subject choice and a month choice as an event object for an event bus; both are set
 * through the constructor and can be changed later through the setters.
 */
package com.example.administrator.parentsclient.bean.synchronousClassRomm;

/**
 * eventbus事件
 */
public class SubjectChooseEvent {

    private String chooseSubject;
    private String chooseMonth;

    /**
     * Both parameters are Strings, so passing month before subject still compiles and swaps the
     * values.
     */
    public SubjectChooseEvent(String chooseSubject,String chooseMonth) {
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
