/*
 * Mutable option for a picker, used for subjects or similar choices. Which fields are filled
 * depends on the constructor: a name only, a name with a local image, a name with a server image
 * and id, or a name with an id and a report id. checked can be set but has no getter, so this
 * class never reads it back.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

/**
 * 科目 (或月份、报告、年级) 选择项
 */
public class SubjectChooseBean {

    private String subjectName;
    private int subjectId;
    private String reportId;
    /**
     * 科目图片: 服务器给的地址, 或本地的图片资源 id
     */
    private Object subjectUrl;
    private boolean checked;

    /**
     * Leaves subjectId at 0 and every reference field null, checked at false.
     */
    public SubjectChooseBean() {
    }

    public SubjectChooseBean(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * The int is autoboxed to Integer in subjectUrl, so a reader can tell a local resource from an
     * address with instanceof Integer or String.
     */
    public SubjectChooseBean(String subjectName, int subjectPic) {
        this.subjectName = subjectName;
        this.subjectUrl = subjectPic;
    }

    /**
     * Here subjectUrl gets a String, so the same field holds a different type than after the
     * two-argument constructor.
     */
    public SubjectChooseBean(String subjectName, String subjectUrl, int subjectId) {
        this.subjectName = subjectName;
        this.subjectUrl = subjectUrl;
        this.subjectId = subjectId;
    }

    /**
     * Leaves subjectUrl null, so any image lookup for this option has to handle a missing picture.
     */
    public SubjectChooseBean(String subjectName, int subjectId, String reportId) {
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.reportId = reportId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public Object getSubjectUrl() {
        return subjectUrl;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
