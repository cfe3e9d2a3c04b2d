/*
 * Describes a selectable time range or a named item, possibly holding child items. Its int
 * constructor builds a range that ends at the moment of construction and starts a chosen span
 * earlier.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import com.example.administrator.parentsclient.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TestChooseMonthBean {

    public String name;

    public String startTime;
    public String endTime;
    public boolean checked;

    public String id;
    public ArrayList<TestChooseMonthBean> list;

    /**
     * Builds a named item; startTime, endTime and list stay null and checked stays false.
     */
    public TestChooseMonthBean(String name, String id) {

        this.name = name;
        this.id = id;
    }


    /**
     * endTime is always the current time; type 0 to 3 step the calendar back one, three or six
     * months or one year to get startTime, type 4 leaves startTime null for an open start, and any
     * other type leaves name and startTime null while endTime is still set.
     */
    public TestChooseMonthBean(int type) {

        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(new Date());

        endTime = DateUtil.longToStr(localCalendar.getTime().getTime());
        if (type == 0) {
            name = "一 个 月";
            localCalendar.add(Calendar.MONTH, -1);
            startTime = DateUtil.longToStr(localCalendar.getTime().getTime());
        } else if (type == 1) {
            name = "三 个 月";
            localCalendar.add(Calendar.MONTH, -3);
            startTime = DateUtil.longToStr(localCalendar.getTime().getTime());
        } else if (type == 2) {
            name = "半    年";
            localCalendar.add(Calendar.MONTH, -6);
            startTime = DateUtil.longToStr(localCalendar.getTime().getTime());
        } else if (type == 3) {
            name = "一    年";
            localCalendar.add(Calendar.YEAR, -1);
            startTime = DateUtil.longToStr(localCalendar.getTime().getTime());

        } else if (type == 4) {
            name = "一年以上";
            startTime = null;
        }

    }

}
