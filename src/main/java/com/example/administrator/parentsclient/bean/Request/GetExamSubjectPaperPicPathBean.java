/*
 * Three keys select one student's paper images for one exam and subject; xkdm is an int while the
 * two ids are strings.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * 原卷图片路径 请求参数
 * 与返回的字段同名：xsxjh 学生学籍号（学号）, ksh 考试号, xkdm 学科代码
 */
public class GetExamSubjectPaperPicPathBean {
    private String xsxjh;
    private String ksh;
    private int xkdm;

    public void setXsxjh(String xsxjh) {
        this.xsxjh = xsxjh;
    }

    public void setKsh(String ksh) {
        this.ksh = ksh;
    }

    public void setXkdm(int xkdm) {
        this.xkdm = xkdm;
    }
}
