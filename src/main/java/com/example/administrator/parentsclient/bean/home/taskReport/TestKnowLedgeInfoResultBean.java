/*
 * Nests its own type in data, so the entries sit at result.data.list.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

public class TestKnowLedgeInfoResultBean {

    public ArrayList<TestKnowLedgeInfoBean> list;
    public TestKnowLedgeInfoResultBean data;


}
