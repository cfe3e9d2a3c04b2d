/*
 * Base screen that the app's activities extend. It registers each instance with MyApplication and
 * as the current HTTP tag on create, resume and activity result. On destroy it cancels that tag's
 * requests, drops pending handler work and unregisters. One handler drives a delayed loading
 * dialog, and showLoading and cancelLoading share the isDialogShow flag so that a quick cancel
 * keeps the dialog from appearing. Setting a layout applies the status bar color, starting an
 * activity plays fixed transitions, and touching outside the focused input hides the keyboard. The
 * rest are helpers: click throttles that share one static timestamp, a reflective TabLayout
 * indicator tweak, error-view toggles and second-to-clock formatting.
 */
package com.example.administrator.parentsclient.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SoftInputUtil;
import com.example.administrator.parentsclient.utils.StatusBarUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {
    public LoadingDialog dialog;
    // 设置两次点击之间的最小点击间隔时间
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by isFastClick, isFastClick1500 and isFastClick3000 and by every BaseActivity
     * instance, so a call to any of them restarts the interval the others measure.
     */
    private static long lastClickTime;
    protected String TAG = getClass().getName();
    public Gson gson;
    private LoadingDialog loadingDialog = null;
    private boolean isDialogShow = false;
    private Handler handler = new Handler();
    private LinearLayout layout;
    public MyApplication application;
    /**
     * Holds whichever BaseActivity most recently ran onCreate; getActivity returns it, and nothing
     * in this class clears it.
     */
    private static BaseActivity activity;

    public static Activity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and set again in onResume and onActivityResult, so the latest
        // of these calls decides the tag.
        MyApplication.setCurrentHttpTag(this);
        super.onCreate(savedInstanceState);
        application = (MyApplication) getApplication();
        gson = new Gson();
        activity = this;
        // Registered here on every creation, and removed again in onDestroy.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        MyApplication.setCurrentHttpTag(this);
        super.onResume();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode == 82MENU键
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            // Back finishes this activity directly, and the event still falls through to
            // super.onKeyDown afterwards.
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {//菜单
            return true;  //不做任何处理，以屏蔽系统处理
        }
        return super.onKeyDown(keyCode, event);
    }

    // 点击空白区域自动关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, and the event is always passed on to super, so hiding the
        // keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SoftInputUtil.ifShouldHideInput(v, ev)) {
                SoftInputUtil.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Lazily builds the single loading dialog with the default loading text, not cancelled by
     * outside taps; once built it is reused for every later show.
     */
    private LoadingDialog getInstance() {
        if (loadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, UiUtil.getString(R.string.loading), true);
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
            }
        }
        return loadingDialog;
    }

    /**
     * Same as getInstance() but with the caller's text; because the dialog is built only once, the
     * text of whichever overload creates it first is kept for every later show.
     */
    private LoadingDialog getInstance(final String loadingMessage) {
        if (loadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, loadingMessage, true);
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
            }
        }
        return loadingDialog;
    }

    /**
     * Sets the flag now but shows only after 600 ms; if cancelLoading runs within that window the
     * flag is false when the runnable fires, so a request that finishes in 200 ms never shows the
     * dialog.
     */
    public void showLoading() {
        isDialogShow = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDialogShow) {
                    if (loadingDialog == null)
                        getInstance();
                    if (!loadingDialog.isShowing())
                        loadingDialog.showDialog();
                }

            }
        }, 600);
    }

    /**
     * Same delay and flag as showLoading(); the message takes effect only when no dialog exists
     * yet.
     */
    public void showLoading(final String loadingMessage) {
        isDialogShow = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDialogShow) {
                    if (loadingDialog == null)
                        getInstance(loadingMessage);
                    if (!loadingDialog.isShowing())
                        loadingDialog.showDialog();
                }
            }
        }, 600);
    }

    /**
     * Clearing the flag first also stops any showLoading runnable still waiting in the handler
     * from displaying the dialog.
     */
    public void cancelLoading() {
        isDialogShow = false;
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancelDialog();
            }
        }
    }


    @Override
    protected void onDestroy() {
        OkHttpUtils.cancelTag(this);
        // Removes every pending delayed show so that none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
            loadingDialog.cancel();
            // Nulled so the dismissed dialog is not kept after teardown.
            loadingDialog = null;
        }
    }

    protected void setStatusBar() {
        StatusBarUtil.setColor(this, UiUtil.getColor(R.color.black));
    }

    /**
     * 距上次点击不少于MIN_CLICK_DELAY_TIME时返回true，在此时间内连续点击返回false
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated on every call, even rejected ones, so repeated clicks keep
        // resetting the interval: for calls at t, t+800 and t+1600 ms only the first returns true.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Same rule as isFastClick with a 1500 ms gap, sharing the same lastClickTime.
     */
    public static boolean isFastClick1500() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= 1500) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }


    /**
     * Same rule with a 3000 ms gap, again sharing lastClickTime.
     */
    public static boolean isFastClick3000() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= 3000) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }


    /**
     * 设置TabLayout 指示器长度
     *
     * @param tabs    TabLayout
     * @param leftDip 左边间距
     * @param rightDip   右边间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // TabLayout keeps its tab strip in a private field whose name differs between design
            // library versions, so both names are tried.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            // design 28 起这个字段叫 slidingTabIndicator
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            }
        }

        // Reads the TabLayout's private strip through reflection; if neither field is present, tabStrip
        // stays null and this line throws.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts the dip arguments to pixels with the system display metrics, e.g. 10 dip at
        // density 3.0 gives 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Every tab gets width 0 with weight 1, so tabs share the strip equally, and the
            // margins inset each tab on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    //设置错误页显隐
    public void setErrorViewVisibility(int id) {
        // The argument is a View visibility constant such as View.GONE, not an id, and the current
        // layout must contain ll_error.
        findViewById(R.id.ll_error).setVisibility(id);
    }

    //设置无网络页显示
    public void setNoWifiViewVisibility(int id) {
        // Same as above for ll_no_wifi.
        findViewById(R.id.ll_no_wifi).setVisibility(id);
    }

    /**
     * 将时间由秒换算成 满足： 00:00:00  00:00:01  00:00:12 00:01:00 00:02:13 format的时间
     *
     * @param second 秒
     */
    public String getTime(int second) {
        // Builds hours, minutes and seconds, each padded to at least two digits and joined by the
        // symbol string; hours are not wrapped, so 100 hours or more prints three digits.
        String symbol = getString(R.string.symbol);
        String s = "";
        if (second < 10) {
            s = "00" + symbol + "00" + symbol + "0" + second;
        } else if (second < 60) {
            s = "00" + symbol + "00" + symbol + second;
        } else if (second < 3600) {
            int m = second / 60;
            int mr = second - m * 60;
            if (m < 10) {
                if (mr < 10) {
                    s = "00" + symbol + "0" + m + symbol + "0" + mr;
                } else {
                    s = "00" + symbol + "0" + m + symbol + mr;
                }
            } else {
                if (mr < 10) {
                    s = "00" + symbol + m + symbol + "0" + mr;
                } else {
                    s = "00" + symbol + m + symbol + mr;
                }
            }
        } else {
            // e.g. 3725 s gives h = 1, m = (3725 - 3600) / 60 = 2 and mr = 5, printed as 01, 02
            // and 05 with the symbol between them.
            int h = second / 3600;
            int m = (second - h * 3600) / 60;
            int mr = second - h * 3600 - m * 60;
            if (h < 10) {
                if (m < 10) {
                    if (mr < 10) {
                        s = "0" + h + symbol + "0" + m + symbol + "0" + mr;
                    } else {
                        s = "0" + h + symbol + "0" + m + symbol + mr;
                    }
                } else {
                    if (mr < 10) {
                        s = "0" + h + symbol + m + symbol + "0" + mr;
                    } else {
                        s = "0" + h + symbol + m + symbol + mr;
                    }
                }
            } else {
                if (m < 10) {
                    if (mr < 10) {
                        s = h + symbol + "0" + m + symbol + "0" + mr;
                    } else {
                        s = h + symbol + "0" + m + symbol + mr;
                    }
                } else {
                    if (mr < 10) {
                        s = h + symbol + m + symbol + "0" + mr;
                    } else {
                        s = h + symbol + m + symbol + mr;
                    }
                }
            }

        }
        return s;
    }


    /**
     * 过滤字符串
     */
    public String replaceSpecialStr(String str) {
        String repl = "";
        if (str != null) {
            // \s* also matches empty spans, which replaceAll replaces with nothing, so in effect
            // every whitespace character is removed, e.g. a b followed by a newline becomes ab;
            // null input returns an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            repl = m.replaceAll("");
        }
        return repl;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start through this override plays the act_arrive and act_leave animations.
        overridePendingTransition(R.anim.act_arrive, R.anim.act_leave);
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * 计算时间
     */
    public String calculateTime(String start, String end) {
        String time = null;
        long startTime = DateUtil.stringToDate(start);
        long endTime = DateUtil.stringToDate(end);
        // The two parsed values are subtracted and divided by 1000 to get whole seconds, e.g.
        // values 90000 apart give 90, which getTime prints as 00, 01 and 30 joined by the symbol.
        int total = (int) ((endTime - startTime) / 1000);// 秒
        time = getTime(total);
        return time;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyApplication.setCurrentHttpTag(this);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
