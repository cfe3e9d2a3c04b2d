/*
 * Holds one exam list row. Every field has a setter, so rows can be assembled in code as well as
 * read. All values, including date and score, are plain text with no formatting or validation
 * applied here.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 考试列表行（名称、日期、分数、考试 id）
 */
public class TestListBean {

    private String id;
    private String name;
    private String date;
    private String point;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
