/*
 * A modal loading dialog with a spinning image and a caption, built from
 * R.layout.loading_dialog_view in the MyLoadingDialog style. The constructor finds the views
 * before it sets the caption, so every later call can rely on ivProgress, tvInfo and mRoot being
 * set. showDialog starts the rotation and shows the dialog, and cancelDialog stops the rotation
 * and dismisses it. showCustomDialog is a separate entry point that shows a full-screen dark
 * variant without starting the rotation.
 */
package com.example.administrator.parentsclient.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;

/**
 * 加载转圈对话框
 */

@SuppressWarnings("all")
public class LoadingDialog extends Dialog {

    /**
     * 转圈图片
     */
    private ImageView ivProgress;
    /**
     * context
     */
    private Context mContext;
    /**
     * 文字
     */
    private TextView tvInfo;
    /**
     * 布局
     */
    private android.widget.RelativeLayout mRoot;
    /**
     * 帧动画
     */
    private AnimationDrawable mAnimation;
    /**
     * 自定义过度动画
     */
    private ObjectAnimator anim;

    /**
     * The context is cast to Activity in showDialog, so an Activity must be passed here.
     */
    public LoadingDialog(Context context, String showText, boolean isCancel) {
        super(context, R.style.MyLoadingDialog);
        mContext = context;
        // initDialog must run first because setShowText writes into tvInfo, which is only found
        // inside it; the caption given here then replaces the default one set in initData.
        initDialog(isCancel);
        setShowText(showText);
    }

    /**
     * 初始化dialog
     */
    private void initDialog(boolean isCancel) {
        setContentView(R.layout.loading_dialog_view);

        ivProgress = (ImageView) findViewById(R.id.img);
        tvInfo = (TextView) findViewById(R.id.tipTextView);
        mRoot = (RelativeLayout) findViewById(R.id.dialog_view);
        setCancelable(isCancel);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mRoot.setBackgroundResource(R.color.transparent);
        tvInfo.setText("加载中...");
    }

    /**
     * 开启dialog
     */
    public void showDialog() {
        // Nothing is shown once the host Activity is finishing, and a second call while the dialog
        // is visible neither restarts the animation nor shows the dialog again.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            if (this != null && !isShowing()) {
                //自定义过度动画
                startAnim(ivProgress);
                show();
            }
        }
    }

    /**
     * 关闭dialog
     */
    public void cancelDialog() {

        // The dialog is dismissed and the animator cancelled even while the Activity is finishing.
        if (mContext != null) {
            if (this != null && isShowing()) {
                //自定义过度动画
                ivProgress.clearAnimation();
                // showCustomDialog shows the dialog without starting the animation
                if (anim != null) {
                    anim.cancel();
                }
                dismiss();
            }
        }
    }

    /**
     * 设置显示文字
     *
     * @param showText
     */
    public void setShowText(String showText) {
        tvInfo.setText(showText);
    }

    /**
     * 展示自定义加载dialog
     */
    public void showCustomDialog() {
        // Switches the background from transparent to dark and stretches the window to fill the
        // screen with no decor padding; unlike showDialog, it shows without checking isShowing or
        // the Activity state.
        mRoot.setBackgroundResource(R.color.black_323232);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        show();

    }

    @SuppressLint("WrongConstant")
    private void startAnim(View view) {
        // Rotates from 0 to 1080 degrees, which is three full turns in each 2500 ms cycle, or 432
        // degrees a second at a linear rate, repeating without end; the animator is kept in anim
        // so cancelDialog can stop it.
        anim = ObjectAnimator.ofFloat(view,
                "rotation",
                0f, 360.0f * 3);//顺时针旋转，
        anim.setDuration(2500);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
    }
}
