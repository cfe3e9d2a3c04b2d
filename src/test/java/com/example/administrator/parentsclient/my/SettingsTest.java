/*
 * Walks through the settings screen. It changes the parent's sex and avatar, changes the password,
 * installs an update and logs out. openSettings logs in, opens settings from the tab and checks
 * the version shown. Each change is confirmed in three places where possible: the screen,
 * SharePreferenceUtil and the server's parent record.
 */
package com.example.administrator.parentsclient.my;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.fetch;
import static com.example.administrator.parentsclient.Screens.follow;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static com.example.administrator.parentsclient.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.my.ChangePasswordActivity;
import com.example.administrator.parentsclient.activity.my.PersonalInfoActivity;
import com.example.administrator.parentsclient.activity.my.SettingsActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.luck.picture.lib.PictureSelector;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings: personal info (sex, avatar), password, app update, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends WithSchoolServer {

    /**
     * Every test here starts logged in, through this helper.
     */
    private SettingsActivity openSettings() throws Exception {
        login();
        PersonalHost host = start(PersonalHost.class, new Intent());
        click(host.personal.getView(), R.id.tv_settings);
        SettingsActivity settings = follow(host, SettingsActivity.class);
        // The version shown comes from the app itself, and it is the same "1.0" that the about
        // page URL carries.
        assertEquals("1.0", text(settings, R.id.tv_version));
        return settings;
    }

    @Test
    public void changesSexAndAvatarOnThePersonalInfo() throws Exception {
        SettingsActivity settings = openSettings();
        click(settings, R.id.rl_personal_info);
        PersonalInfoActivity info = follow(settings, PersonalInfoActivity.class);
        // Both the id and the phone fields show the login phone number.
        assertEquals("李明" + string(R.string.parent), text(info, R.id.tv_name));
        assertEquals(PHONE, text(info, R.id.tv_id));
        assertEquals(PHONE, text(info, R.id.tv_phone));
        // The record starts with the woman value, so choosing the boy option below is a real
        // change.
        assertEquals(string(R.string.woman), text(info, R.id.tv_sex));

        click(info, R.id.rl_sex);
        // The sex choice appears as a Dialog, and the newest one is taken so its option can be
        // clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_boy).performClick();
        awaitToast("修改成功");
        assertEquals(string(R.string.man), text(info, R.id.tv_sex));
        // The same value, "60", must appear in local preferences and in the server's record, so
        // the change is saved on both sides.
        assertEquals("60", SharePreferenceUtil.getValue(info, "sex"));
        assertEquals("60", server.records().parent(PHONE).get("sex").getAsString());

        // a picture from the gallery goes up as base64 and comes back as the new avatar's URL
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // The path is relative to the working directory. A PNG from the server's files is copied
        // into the cache so that the bytes uploaded can later be compared with the bytes served
        // back.
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/files/school.example/upload/function/report.png"))) {
            // Files.copy fails if me.png already exists, so the test relies on a fresh cache
            // directory.
            Files.copy(in, picture.toPath());
        }
        // This queues the file path that the picture picker will hand back to the app when it is
        // opened.
        PictureSelector.provide(Collections.singletonList(picture.getPath()));
        click(info, R.id.rl_change_headphoto);
        // The avatar row opens a popup, and its picture entry triggers the queued pick.
        click(popup(), R.id.ll_picture);
        awaitToast(string(R.string.set_avtor_sucess));
        String url = SharePreferenceUtil.getValue(info, "headimageurl");
        assertEquals(url, server.records().parent(PHONE).get("headimageurl").getAsString());
        // A byte-for-byte match shows the image survived the base64 upload and the server stored
        // it under the returned URL.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(url));
    }

    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() throws Exception {
        SettingsActivity settings = openSettings();
        click(settings, R.id.rl_change_password);
        ChangePasswordActivity change = follow(settings, ChangePasswordActivity.class);
        // the app's own checks
        type(change, R.id.et_old_pwd, PASSWORD);
        type(change, R.id.et_new_pwd, PASSWORD);
        type(change, R.id.et_again_pwd, PASSWORD);
        click(change, R.id.tv_finish);
        awaitToast(string(R.string.new_pwd_and_old_pwd_input_same));
        // The new password now differs from the old one, but the "again" field still holds the old
        // one, so the second check fires.
        type(change, R.id.et_new_pwd, "xyz98765");
        click(change, R.id.tv_finish);
        awaitToast(string(R.string.new_pwd_and_again_pwd_input_different));

        // Both client checks now pass, so the request reaches the server, which rejects the wrong
        // old password.
        type(change, R.id.et_old_pwd, "wrong123");
        type(change, R.id.et_again_pwd, "xyz98765");
        click(change, R.id.tv_finish);
        awaitToast("旧密码不正确");
        // A refused change must leave the stored password untouched.
        assertEquals(PASSWORD, SharePreferenceUtil.getValue(change, "pwd"));

        // A fresh screen is started with all three fields correct.
        change = start(ChangePasswordActivity.class, new Intent());
        type(change, R.id.et_old_pwd, PASSWORD);
        type(change, R.id.et_new_pwd, "xyz98765");
        type(change, R.id.et_again_pwd, "xyz98765");
        click(change, R.id.tv_finish);
        awaitToast("密码修改成功");
        assertTrue(change.isFinishing());
        // The stored password follows the change only on success.
        assertEquals("xyz98765", SharePreferenceUtil.getValue(change, "pwd"));
        // Logging in with the new password shows that the server itself changed it, not only the
        // app's stored value.
        login(PHONE, "xyz98765");
    }

    @Test
    public void offersTheNewerVersionAndDownloadsItForInstalling() throws Exception {
        SettingsActivity settings = openSettings();
        click(settings, R.id.rl_check_update);
        // The update check is asynchronous, so the test waits for the popup window to appear.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The message is the "new version" string formatted with "1.1", a line break, then the
        // release notes the server sends.
        assertEquals(string(R.string.my_new_version, "1.1") + "\n优化成绩报告页面；修复已知问题", text(popup(), R.id.content_tv));
        click(popup(), R.id.confirm_rl);
        // Confirming starts a download, and the install Intent is started only after the download
        // finishes, so the test waits for it.
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through a content URI with this FileProvider authority, not a
        // file URI.
        assertEquals("com.example.administrator.parentsclient.updatefileprovider", install.getData().getAuthority());
        assertEquals("/download/Download/parentsclient_1.1.apk", install.getData().getPath());
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/parentsclient_1.1.apk");
        // The saved APK must equal the server's file byte for byte.
        assertArrayEquals(fetch("http://school.example/app/download/parentsclient-1.1.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void logsOutBackToTheLoginScreen() throws Exception {
        SettingsActivity settings = openSettings();
        click(settings, R.id.tv_logout);
        // Log out asks first, and nothing changes until the popup is confirmed.
        assertEquals(string(R.string.my_logout_sure), text(popup(), R.id.content_tv));
        click(popup(), R.id.confirm_rl);
        assertFalse(SharePreferenceUtil.isLogin());
        // The logged-out phone number is remembered as the exit user.
        assertEquals(PHONE, SharePreferenceUtil.getExitUserId());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.example.administrator.parentsclient.activity.homeentrance.LoginActivity", login.getComponent().getClassName());
        // The "isExit" extra set to "yes" tells the login screen that it was reached by logging
        // out.
        assertEquals("yes", login.getStringExtra("isExit"));
        assertTrue(settings.isFinishing());
    }
}
