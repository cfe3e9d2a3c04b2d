/*
 * Adapts CountDownTimer to TimeCountInterface: each tick passes the remaining milliseconds to
 * tick, and the end of the count calls finish, so the caller's screen code never subclasses the
 * timer itself.
 */
package com.example.administrator.parentsclient.utils;

import android.os.CountDownTimer;

import com.example.administrator.parentsclient.interfaces.TimeCountInterface;

/**
 * 倒计时 (获取验证码按钮)
 */
public class TimeCount extends CountDownTimer {
    private TimeCountInterface timeCountInterface;

    /**
     * millisInFuture is the total run and countDownInterval the spacing of ticks, both in
     * milliseconds; onTick and onFinish call the listener without a null check, so it must be set.
     */
    public TimeCount(long millisInFuture, long countDownInterval, TimeCountInterface timeCountInterface) {
        super(millisInFuture, countDownInterval);
        this.timeCountInterface = timeCountInterface;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timeCountInterface.tick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        timeCountInterface.finish();
    }
}
