/*
 * Holds five nullable values, ksmc and ksh as strings, kskmfs as Float, and njpm and bjpm as
 * Integer, each behind a plain getter and setter.
 */
package com.example.administrator.parentsclient.bean.Response;

public class TranscriptChartsBean {
    private String ksmc;
    private Float kskmfs;
    private String ksh;
    /**
     * njpm and bjpm are boxed Integer, so they read as null until set; comparing two of them with
     * == compares references outside the cached range of -128 to 127, so use equals or unbox
     * first.
     */
    private Integer njpm;

    private Integer bjpm;

    public Float getKskmfs() {
        return kskmfs;
    }

    public void setKskmfs(Float kskmfs) {
        this.kskmfs = kskmfs;
    }

    public String getKsh() {
        return ksh;
    }

    public void setKsh(String ksh) {
        this.ksh = ksh;
    }

    public String getKsmc() {
        return ksmc;
    }

    public void setKsmc(String ksmc) {
        this.ksmc = ksmc;
    }

    public Integer getNjpm() {
        return njpm;
    }

    public void setNjpm(Integer njpm) {
        this.njpm = njpm;
    }

    public Integer getBjpm() {
        return bjpm;
    }

    public void setBjpm(Integer bjpm) {
        this.bjpm = bjpm;
    }
}
