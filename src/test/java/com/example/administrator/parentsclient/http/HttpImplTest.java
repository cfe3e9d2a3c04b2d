/*
 * Drives a real login call through HttpImpl against the test school server and checks which
 * HttpInterface callback fires and on which thread. Each test calls login, which builds the
 * request bean, hands it to HttpImpl with a recording Answer and waits for a callback. The three
 * cases are a normal reply parsed with Gson, a throwing server handler that ends in fail, and a
 * connection that cannot be made, which ends in netError and shows the net_error toast.
 */
package com.example.administrator.parentsclient.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A request through HttpImpl and OkHttpUtils as the app joins them: the answer reaches the screen on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpImplTest extends WithSchoolServer {

    /** Records which callback ran, and on which thread. */
    private static class Answer implements HttpInterface {
        /**
         * Each field stays null or false until its callback runs, so a test reads them only after
         * answered() turns true.
         */
        String success;
        String fail;
        boolean netError;
        boolean onMainThread;

        @Override
        public void success(String message) {
            success = message;
            // True only when the callback ran on the main looper's thread; every callback
            // overwrites it.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void fail(String errorMsg) {
            fail = errorMsg;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void netError() {
            netError = true;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Any of the three outcomes counts, so await stops on success, failure or a network error
         * alike.
         */
        boolean answered() {
            return success != null || fail != null || netError;
        }
    }

    private Answer login(String password) throws Exception {
        LoginBean bean = new LoginBean();
        bean.setUserId(PHONE);
        bean.setPassword(password);
        bean.setAppFlag("P");
        Answer answer = new Answer();
        new HttpImpl().login(answer, bean);
        await(answer::answered);
        return answer;
    }

    @Test
    public void answerReachesTheMainThread() throws Exception {
        Answer answer = login(PASSWORD);

        assertTrue(answer.onMainThread);
        LoginResultBean result = new Gson().fromJson(answer.success, LoginResultBean.class);
        assertTrue(result.getMeta().isSuccess());
        assertEquals("李华", result.getData().getName());
        assertEquals("20180101", result.getData().getStudentTeacherId());
    }

    @Test
    public void serverErrorGoesToFail() throws Exception {
        // Replaces the login endpoint's handler for this test with one that throws; the test
        // expects the exception text to reach fail's message.
        server.api("/api/user/appLogin", request -> {
            throw new IllegalStateException("broken");
        });

        Answer answer = login(PASSWORD);

        assertTrue(answer.onMainThread);
        assertNull(answer.success);
        assertTrue(answer.fail.contains("broken"));
    }

    @Test
    public void unreachableHostIsANetError() throws Exception {
        int closedPort;
        // Port 0 lets the system choose a free port, and closing the socket at the end of the try
        // block leaves nothing listening there.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Sending proxy traffic to that closed port makes the connection fail before any response
        // exists.
        System.setProperty("http.proxyPort", String.valueOf(closedPort));

        Answer answer = login(PASSWORD);

        assertTrue(answer.netError);
        assertFalse(answer.success != null || answer.fail != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }
}
