/*
 * Opens an activity with act_arrive and act_leave as the transition. overridePendingTransition has
 * to come right after startActivity to apply to it.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;
import android.content.Intent;

import com.example.administrator.parentsclient.R;

public class ActivityUtil {

    /**
     * 带切换动画地打开界面
     */
    public static void toActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.act_arrive, R.anim.act_leave);
    }
}
