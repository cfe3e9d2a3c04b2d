/*
 * Base for the app's fragments. On create and resume it hands the host activity to MyApplication
 * as the HTTP tag, and on destroy it cancels requests under that tag and stops pending loading
 * work. Visibility reported through setUserVisibleHint calls onVisible, which by default runs the
 * subclass's lazyLoad, or calls onInvisible. Loading uses the same delayed-dialog scheme as
 * BaseActivity, guarded so the dialog is created and shown only while the fragment is resumed.
 */
package com.example.administrator.parentsclient.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseFragment extends Fragment {
    /**
     * Not set in this class; a subclass must make it true before setUserVisibleHint will report
     * visibility.
     */
    protected boolean isActiviy;
    protected boolean isVisible;
    protected boolean isFirstLoad;
    protected Gson gson = null;
    protected Activity activity;
    // 设置两次点击之间的最小点击间隔时间
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static and separate from BaseActivity's timestamp, so fragment and activity throttles do not
     * affect each other.
     */
    private static long lastClickTime;
    protected MyApplication application;
    private LoadingDialog loadingDialog = null;
    private boolean isDialogShow = false;
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.setCurrentHttpTag(getActivity());
        activity = getActivity();
        // Needs the fragment attached at onCreate; the application context is cast to
        // MyApplication.
        application = (MyApplication) getActivity().getApplicationContext();
        gson = new Gson();
    }

    @Override
    public void onResume() {
        MyApplication.setCurrentHttpTag(getActivity());
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any hint while isActiviy is false counts as invisible, and every true hint with
        // isActiviy set runs onVisible again, so lazyLoad is not limited to the first time.
        if (isVisibleToUser && isActiviy) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * Returns null when the fragment is not resumed; setCancelable(false) means the back key does
     * not dismiss the fixed-text dialog either.
     */
    private LoadingDialog getInstance() {
        if (loadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (loadingDialog == null) {
                    if (isResumed()) {
                        loadingDialog = new LoadingDialog(getContext(), "加载中...", true);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setCancelable(false);
                    }
                }
            }
        }
        return loadingDialog;
    }

    public void showLoading() {
        isDialogShow = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked first, so getInstance below is reached only while resumed and therefore
                // returns a dialog.
                if (isResumed()) {
                    if (isDialogShow) {
                        if (loadingDialog == null)
                            getInstance();
                        if (!loadingDialog.isShowing())
                            loadingDialog.showDialog();
                    }
                }
            }
        }, 600);
    }

    /**
     * Clearing the flag also keeps a still-pending showLoading runnable from displaying the
     * dialog.
     */
    public void cancelLoading() {
        isDialogShow = false;
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancelDialog();
            }
        }

    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    // 页面对用户可见时调用
    protected abstract void lazyLoad();

    public abstract void refreshData(Object... vals);

    /**
     * 替换字符串
     */
    public String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            // Same effect as BaseActivity.replaceSpecialStr: every whitespace character is
            // removed, and null yields an empty string.
            Pattern pattern = Pattern.compile("\t|\r|\n|\\s*");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated on every call, so rapid clicks keep pushing the next allowed click back by a
        // full second.
        lastClickTime = curClickTime;
        return flag;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Uses the host activity to play the same transition as BaseActivity.startActivity.
        getActivity().overridePendingTransition(R.anim.act_arrive, R.anim.act_leave);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Requests are tagged by the host activity, so this cancels every request under that
        // activity's tag, not only this fragment's.
        OkHttpUtils.cancelTag(getActivity());
        handler.removeCallbacksAndMessages(null);
        cancelLoading();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
