/*
 * Empty screen for a single report item; onCreate only calls the base class and sets no layout.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.os.Bundle;

import com.example.administrator.parentsclient.base.BaseActivity;

/**
 * 报告的单项页面
 */
public class SingleReportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
