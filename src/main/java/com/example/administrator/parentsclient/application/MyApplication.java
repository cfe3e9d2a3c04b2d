/*
 * Holds process-wide state. onCreate stores the instance that the static accessors hand out as the
 * global Context, and it sets up the image loader. The class also keeps a static request tag, a
 * list of open activities, the child's subject list cached by getHttpSubjectList, and the chat
 * login and message listener. The static accessors, including getAppVersionName, need onCreate to
 * have run first.
 */
package com.example.administrator.parentsclient.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用: 全局的 Context, 打开过的界面, 当前请求的 tag, 学生的科目列表, 环信的消息监听
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; before that, getInstance and getContext return null.
     */
    private static MyApplication instance;
    /**
     * 当前界面, OkHttpUtils 用它给请求打 tag, 界面销毁时按它取消请求
     */
    private static Object currentHttpTag;
    /**
     * Callers add and remove activities themselves; removing one that is not in the list changes
     * nothing.
     */
    private List<Activity> activities = new ArrayList<>();
    /**
     * getListSubjects returns this same list object, so a holder sees each refill in place; the
     * list stays empty until the first successful reply.
     */
    private List<SubjectChooseBean> listSubjects = new ArrayList<>();
    private EMMessageListener msgListener;
    private String curPicPath;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The image loader is given its default configuration before any screen can use it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static void setCurrentHttpTag(Object tag) {
        currentHttpTag = tag;
    }

    public static Object getCurrentHttpTag() {
        return currentHttpTag;
    }

    public static String getAppVersionName() {
        try {
            // Reads the version name of this app's own package; if the package is not found, an
            // empty string is returned.
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public List<SubjectChooseBean> getListSubjects() {
        return listSubjects;
    }

    /**
     * 取当前孩子的科目列表
     */
    public void getHttpSubjectList() {
        // This is the same subject list request the exam screen sends, but with null where that
        // screen passes an exam id.
        new HttpImpl().getSubjectList(new HttpInterface() {
            @Override
            public void success(String response) {
                SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess()
                        && subjectBean.getData() != null) {
                    // The list is cleared only after a successful reply with data, so a failed
                    // reply keeps the old list, and a successful empty reply empties it.
                    listSubjects.clear();
                    for (SubjectBean.DataBean bean : subjectBean.getData()) {
                        // Each entry is copied into a SubjectChooseBean made of its name, its
                        // fileBefor value and its subject id.
                        listSubjects.add(new SubjectChooseBean(bean.getExamSubjectName(), bean.getFileBefor(), bean.getSubjectId()));
                    }
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), null);
    }

    /**
     * 登录环信 (聊天)
     */
    public void Loginhuanxin() {
        // Logs in with the chat user from the stored login info and the password saved under the
        // "pwd" preference key; the callbacks do nothing, so the outcome is not reported.
        EMClient.getInstance().login(SharePreferenceUtil.getLoginInfo().getHuanxinUser(),
                SharePreferenceUtil.getValue(this, "pwd"), new EMCallBack() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String error) {

                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
    }

    public EMMessageListener getMsgListener() {
        return msgListener;
    }

    /**
     * The listener is only stored here; this class does not register it with the chat client.
     */
    public void setMsgListener(EMMessageListener msgListener) {
        this.msgListener = msgListener;
    }

    public void setCurPicPath(String curPicPath) {
        this.curPicPath = curPicPath;
    }
}
