/*
 * Holds one subject's paper data: several text codes, two int values bjpm and njpm, and a paper
 * picture path, each with a plain getter and setter.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetExamSubjectPaperPicPathResultDataBean {

    /**
     * xkdm : 11
     * bjpm : 11
     * njpm : 11
     * xkmc : 11
     * kskmfs : null
     */

    private String ksh;
    private String xkdm;
    /**
     * bjpm and njpm are ints, so they read 0 until set, while the String fields read null.
     */
    private int bjpm;
    private int njpm;
    private String xkmc;
    private String kskmfs;
    /**
     * paperPicPath is kept as a String exactly as given; nothing here checks or builds the path.
     */
    private String paperPicPath;

    public String getKsh() {
        return ksh;
    }

    public void setKsh(String ksh) {
        this.ksh = ksh;
    }

    public String getXkdm() {
        return xkdm;
    }

    public void setXkdm(String xkdm) {
        this.xkdm = xkdm;
    }

    public int getBjpm() {
        return bjpm;
    }

    public void setBjpm(int bjpm) {
        this.bjpm = bjpm;
    }

    public int getNjpm() {
        return njpm;
    }

    public void setNjpm(int njpm) {
        this.njpm = njpm;
    }

    public String getXkmc() {
        return xkmc;
    }

    public void setXkmc(String xkmc) {
        this.xkmc = xkmc;
    }

    public String getKskmfs() {
        return kskmfs;
    }

    public void setKskmfs(String kskmfs) {
        this.kskmfs = kskmfs;
    }

    public String getPaperPicPath() {
        return paperPicPath;
    }

    public void setPaperPicPath(String paperPicPath) {
        this.paperPicPath = paperPicPath;
    }
}
