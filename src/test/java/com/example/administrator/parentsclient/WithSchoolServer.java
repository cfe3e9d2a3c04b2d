package com.example.administrator.parentsclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stub.server.SchoolServer;

/**
 * Base of the tests that run the app against the stand-in school server: starts it as the JVM's
 * HTTP proxy, logs the records' parent in as LoginActivity does, and waits for answers on the
 * main looper.
 */
public abstract class WithSchoolServer {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds and no request of the app is in flight (requests answer on
     * OkHttp's threads, callbacks come through the main looper). A screen that loads twice at once gets both
     * answers before the test goes on, so the older one can't land after a later reload.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        Dispatcher requests = requests();
        long end = System.currentTimeMillis() + 10_000;
        while (requests.runningCallsCount() + requests.queuedCallsCount() > 0 || !condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Opens the screen and closes it once its answers have come but before they reach it (the server waits while
     * the screen opens, the main looper stands still while they come), then lets them land on the destroyed screen,
     * as when the user leaves while the reply is on its way.
     */
    protected <T extends Activity> T leaveBeforeTheAnswersLand(Class<T> screen, Intent intent) throws Exception {
        ActivityController<T> controller;
        synchronized (server.records()) {
            controller = Robolectric.buildActivity(screen, intent).setup();
        }
        Dispatcher requests = requests();
        long end = System.currentTimeMillis() + 10_000;
        while (requests.runningCallsCount() + requests.queuedCallsCount() > 0) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // straight to the activity: the controller would run the looper first
        ReflectionHelpers.callInstanceMethod(Activity.class, controller.get(), "performDestroy");
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The app's requests: those OkHttpUtils has sent or queued and not yet answered. */
    private static Dispatcher requests() {
        return ReflectionHelpers.<OkHttpClient>getStaticField(OkHttpUtils.class, "client").dispatcher();
    }

    /** The app's own login request, as LoginActivity sends it, and the server's answer. */
    protected static LoginResultBean loginAnswer(String phone, String password) throws Exception {
        final String[] answer = new String[1];
        LoginBean loginBean = new LoginBean();
        loginBean.setUserId(phone);
        loginBean.setPassword(password);
        loginBean.setAppFlag("P");
        new HttpImpl().login(new HttpInterface() {
            @Override
            public void success(String message) {
                answer[0] = message;
            }

            @Override
            public void fail(String errorMsg) {
                answer[0] = "";
            }

            @Override
            public void netError() {
                answer[0] = "";
            }
        }, loginBean);
        await(() -> answer[0] != null);
        return new Gson().fromJson(answer[0], LoginResultBean.class);
    }

    /** The app's own login request, and what LoginActivity stores on success. */
    protected void login(String phone, String password) throws Exception {
        LoginResultBean result = loginAnswer(phone, password);
        assertTrue("login refused", result != null && result.getMeta().isSuccess());
        SharePreferenceUtil.setLoginInfo(result);
        SharePreferenceUtil.setPwd(org.robolectric.RuntimeEnvironment.getApplication(), password);
        SharePreferenceUtil.login();
    }

    protected void login() throws Exception {
        login(PHONE, PASSWORD);
    }

    /** The test's own call on the stand-in: makes the parent a VIP, then logs in again to pick it up. */
    protected void loginAsVip() throws Exception {
        server.setVip(PHONE, true);
        login();
    }

    /** The test's own VIP call, the app's login, and the child's subjects (语文, 数学, 英语) loaded as the home page loads them. */
    protected void loginWithSubjects() throws Exception {
        loginAsVip();
        MyApplication.getInstance().getHttpSubjectList();
        await(() -> MyApplication.getInstance().getListSubjects().size() == 3);
    }
}
