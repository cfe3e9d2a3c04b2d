/*
 * Picks the first real screen on launch and finishes itself, so back never returns here. The guide
 * check comes before the login check. A notify extra equal to "notify" is passed on to whichever
 * screen is chosen.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.parentsclient.activity.common.MainActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.fragment.GuideFragment;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

/**
 * 启动页: 第一次打开去引导页, 未登录去登录, 已登录进主界面; 通知点进来时把 notify 传下去
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        // Only the exact value "yes" counts as guided; an unset or different value sends the user
        // to the guide even when logged in.
        if (!"yes".equals(SharePreferenceUtil.getValue(this, GuideFragment.KEY_GUIDED))) {
            intent.setClass(this, GuideActivity.class);
        } else if (SharePreferenceUtil.isLogin()) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        // Only the exact value "notify" is forwarded; any other value is dropped.
        if ("notify".equals(getIntent().getStringExtra("notify"))) {
            intent.putExtra("notify", "notify");
        }
        startActivity(intent);
        finish();
    }
}
