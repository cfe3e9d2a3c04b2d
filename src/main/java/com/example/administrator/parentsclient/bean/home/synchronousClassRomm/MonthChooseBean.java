/*
 * Mutable option for a time-range picker, pairing a display name with an int code; an unset code
 * reads 0 and an unset name null.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

/**
 * 时间段选项（一个月、三个月……）；monthId 是时间段代码
 */
public class MonthChooseBean {

    private String monthName;
    private int monthId;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public int getMonthId() {
        return monthId;
    }

    public void setMonthId(int monthId) {
        this.monthId = monthId;
    }
}
