/*
 * Stores the login data and login flags in the private "ParentsClient" preferences. The login
 * result is saved as Gson JSON, and each id getter decodes it again on every call. Writes go
 * through commit, so they finish before the method returns. setPwd and clearContentMsg go through
 * setValue from the parent class instead.
 */
package com.example.administrator.parentsclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.google.gson.Gson;

/**
 * 登录信息和各种标记, 存在 "ParentsClient" 里 (getValue/setValue 与环信的同名工具类共用这个文件)
 */
public class SharePreferenceUtil extends com.hyphenate.easeui.utils.SharePreferenceUtil {
    private static final String FILE_NAME = "ParentsClient";
    private static final String KEY_LOGIN_INFO = "loginInfo";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_EXIT_USER_ID = "exitUserId";

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存登录返回的信息; 头像和环信账号另存一份, 供聊天使用
     */
    public static void setLoginInfo(LoginResultBean loginResultBean) {
        LoginResultBean.DataBean data = loginResultBean.getData();
        // The whole DataBean is stored as JSON, and huanxinUser and headimageurl are also stored
        // under their own keys.
        getPreferences().edit()
                .putString(KEY_LOGIN_INFO, new Gson().toJson(data))
                .putString("huanxinUser", data.getHuanxinUser())
                .putString("headimageurl", data.getHeadimageurl())
                .commit();
    }

    /**
     * 未登录时返回一个空的登录信息
     */
    public static LoginResultBean.DataBean getLoginInfo() {
        String json = getPreferences().getString(KEY_LOGIN_INFO, "");
        // An empty string, which is what is read before any login, makes Gson return null. That
        // case becomes an empty DataBean, so callers never get null here.
        LoginResultBean.DataBean data = new Gson().fromJson(json, LoginResultBean.DataBean.class);
        return data == null ? new LoginResultBean.DataBean() : data;
    }

    public static String getUid() {
        return getLoginInfo().getUid();
    }

    public static String getUserId() {
        return getLoginInfo().getUserId();
    }

    public static String getSchoolId() {
        return getLoginInfo().getSchoolId();
    }

    public static String getClassId() {
        return getLoginInfo().getClassId();
    }

    public static String getStudentNo() {
        // getStudentNo returns the studentTeacherId field.
        return getLoginInfo().getStudentTeacherId();
    }

    /**
     * 小米推送的别名
     */
    public static String getMipush() {
        // The alias is the same value as getUid.
        return getLoginInfo().getUid();
    }

    /**
     * 记录用户已登录
     */
    public static void login() {
        getPreferences().edit().putBoolean(KEY_IS_LOGIN, true).commit();
    }

    public static boolean isLogin() {
        return getPreferences().getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * 退出登录: 记下退出的账号, 下次登录时填入
     */
    public static void logout() {
        getPreferences().edit()
                .putBoolean(KEY_IS_LOGIN, false)
                .putString(KEY_EXIT_USER_ID, getUserId())
                .commit();
    }

    public static String getExitUserId() {
        // Returns "" if nobody has logged out yet.
        return getPreferences().getString(KEY_EXIT_USER_ID, "");
    }

    public static void setPwd(Context context, String pwd) {
        setValue(context, "pwd", pwd);
    }

    /**
     * 清除某人名下暂存的评论内容
     */
    public static void clearContentMsg(String key) {
        // Writing "" replaces the stored value and leaves the key in place.
        setValue(MyApplication.getContext(), key, "");
    }
}
