package com.example.administrator.parentsclient.bean.synchronousClassRomm;

/**
 * 与 bean.home.synchronousClassRomm.QuestionSerialNumberBean 相同
 */
public class QuestionSerialNumberBean extends com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionSerialNumberBean {
}
