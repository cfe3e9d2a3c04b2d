/*
 * Settings screen that opens personal info or change password, checks for updates and logs out.
 * The update path runs checkUpdate, compares versions with isNewer, shows a confirm popup, then
 * downloadApk saves to external Downloads and installApk hands the file to the installer through
 * FileProvider. Logout removes the push alias and the chat login, clears the saved login, then
 * starts the login page in a fresh task.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.homeentrance.LoginActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.AppVersionBean;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.push.PushUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.updateapp.utils.L;
import com.example.administrator.parentsclient.view.ShowPopExitWindow;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;

import java.io.File;

/**
 * 设置: 个人信息、修改密码、检查更新、退出登录
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Must match the authority of a FileProvider declared in the manifest whose paths cover the
     * download folder; otherwise getUriForFile throws.
     */
    private static final String UPDATE_FILE_AUTHORITY = "com.example.administrator.parentsclient.updatefileprovider";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Kept in fields so each popup's own callback can close it.
     */
    private ShowPopExitWindow exitWindow;
    private ShowPopExitWindow updateWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        tvVersion.setText(MyApplication.getAppVersionName());
    }

    @OnClick({R.id.tv_back, R.id.rl_personal_info, R.id.rl_change_password, R.id.rl_check_update, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_personal_info://个人信息
                if (isFastClick()) {
                    startActivity(new Intent(this, PersonalInfoActivity.class));
                }
                break;
            case R.id.rl_change_password://修改密码
                if (isFastClick()) {
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                }
                break;
            case R.id.rl_check_update://检查更新
                if (isFastClick()) {
                    checkUpdate();
                }
                break;
            case R.id.tv_logout://退出登录
                // exitWindow is assigned before the popup is shown, so the callback can always
                // close it.
                exitWindow = new ShowPopExitWindow(this, 8, getString(R.string.my_logout_sure), new ShowPopExitWindow.ExitInterface() {
                    @Override
                    public void exit() {
                        exitWindow.closePopUpWindow();
                        logout();
                    }
                });
                exitWindow.showAtLocationPopupWindow(view);
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录: 清除登录状态, 取消推送别名, 退出环信, 回到登录页
     */
    private void logout() {
        // The push alias and the chat session are cleared while the saved login still exists,
        // before SharePreferenceUtil.logout runs.
        PushUtil.unsetAlias(this, SharePreferenceUtil.getMipush());
        EMClient.getInstance().logout(true);
        SharePreferenceUtil.logout();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // 不是 "no": 登录页填入刚退出的账号
        intent.putExtra("isExit", "yes");
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back from the login page
        // cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 检查更新: 服务器上的版本号比本机的新时提示下载
     */
    private void checkUpdate() {
        showLoading();
        new HttpImpl().getAppUpdateInfo(new HttpInterface() {
            @Override
            public void success(String json) {
                cancelLoading();
                // Parsed without a try, unlike the other screens, so the reply must be valid JSON
                // with meta present.
                AppVersionBean versionBean = new Gson().fromJson(json, AppVersionBean.class);
                if (!versionBean.getMeta().isSuccess()) {
                    ToastUtil.showText(versionBean.getMeta().getMessage());
                } else if (versionBean.getData() != null
                        && isNewer(versionBean.getData().getVersionName(), MyApplication.getAppVersionName())) {
                    showUpdateWindow(versionBean.getData());
                } else {
                    ToastUtil.showText(R.string.my_newest_version);
                }
            }

            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        });
    }

    private void showUpdateWindow(final AppVersionBean.DataBean version) {
        // The popup text is the formatted version line followed by the server's update notes on a
        // new line.
        String content = getString(R.string.my_new_version, version.getVersionName()) + "\n" + version.getUpdateContent();
        updateWindow = new ShowPopExitWindow(this, 8, content, new ShowPopExitWindow.ExitInterface() {
            @Override
            public void exit() {
                updateWindow.closePopUpWindow();
                downloadApk(version);
            }
        });
        updateWindow.showAtLocationPopupWindow(tvVersion);
    }

    /**
     * 下载安装包, 下载完成后打开安装界面
     */
    private void downloadApk(AppVersionBean.DataBean version) {
        ToastUtil.showText(R.string.my_downloading);
        // The file name carries the version, for example "2.3.1" gives parentsclient_2.3.1.apk in
        // the external Downloads folder.
        String dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        OkHttpUtils.downloadAsyncFile(version.getDownloadUrl(), dir, "parentsclient_" + version.getVersionName() + ".apk",
                new HttpCallback() {
                    @Override
                    public void onSuccess(String path) {
                        // Installs from the path reported by the download callback, not from the
                        // name built above.
                        installApk(new File(path));
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        L.e(strMsg);
                        ToastUtil.showText(R.string.my_download_fail);
                    }
                });
    }

    private void installApk(File apk) {
        Uri uri = FileProvider.getUriForFile(this, UPDATE_FILE_AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI; NEW_TASK is added alongside it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * 版本号逐段比较, 如 1.1 比 1.0.9 新
     */
    private static boolean isNewer(String version, String current) {
        // A missing version on either side never triggers an update prompt.
        if (version == null || current == null) {
            return false;
        }
        String[] v = version.split("\\.");
        String[] c = current.split("\\.");
        // Runs to the longer length, and missing parts count as 0. For "1.1" against "1.0.9", i=0
        // gives 1 and 1, then i=1 gives 1 and 0, so the result is true. "1.0" against "1.0.0"
        // stays equal and returns false.
        for (int i = 0; i < Math.max(v.length, c.length); i++) {
            int a = i < v.length ? parse(v[i]) : 0;
            int b = i < c.length ? parse(c[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            // A part that is not a number counts as 0. For example, "0-beta" becomes 0, so
            // "2.0-beta" compares like "2.0".
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
