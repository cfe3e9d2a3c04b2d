/*
 * Reuses the AchievementActivity exam list under another title; a tapped exam opens
 * CheckOriginalItemActivity and passes only the exam id under the "id" extra, with no "exam_name".
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.TestListBean;

/**
 * 查看原卷：孩子参加过的考试列表（同成绩报告），点一场考试看它各科批改过的原卷 (CheckOriginalItemActivity)
 */
public class CheckOriginalActivity extends AchievementActivity {

    @Override
    protected int getTitleId() {
        return R.string.P0000_tv_gv1_5;
    }

    @Override
    protected Intent getExamIntent(TestListBean exam) {
        Intent intent = new Intent(this, CheckOriginalItemActivity.class);
        // Without "exam_name", the next screen falls back to the default title.
        intent.putExtra("id", exam.getId());
        return intent;
    }
}
