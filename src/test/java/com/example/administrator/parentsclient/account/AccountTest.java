/*
 * Drives the account screens through the Screens helpers against SchoolServer. It covers a login
 * that stores the parent's and the child's data, and the refusal of a wrong password. Registration
 * runs across RegisterActivity, NamePasswordActivity and BoundStudentActivity, and password
 * retrieval across RetrievePwdActivity and NewPwdActivity. Each screen is started from the intent
 * the previous screen produced, and the results that close the chain are fed back with
 * receiveResult. SMS codes are read from the server and captchas from Code, so typeCodes has to
 * ask for the code before it types anything.
 */
package com.example.administrator.parentsclient.account;

import static com.example.administrator.parentsclient.Screens.awaitNext;
import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.homeentrance.password.NewPwdActivity;
import com.example.administrator.parentsclient.activity.homeentrance.password.RetrievePwdActivity;
import com.example.administrator.parentsclient.activity.homeentrance.register.BoundStudentActivity;
import com.example.administrator.parentsclient.activity.homeentrance.register.NamePasswordActivity;
import com.example.administrator.parentsclient.activity.homeentrance.register.RegisterActivity;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.utils.Code;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in, register with an SMS code and a child, retrieve a password; through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends WithSchoolServer {

    /**
     * A phone with no account in the records, so registration and retrieval take their new-phone
     * paths.
     */
    private static final String NEW_PHONE = "13900000002";

    /** Asks for an SMS code on the screen and types it with the captcha the screen drew. */
    private String typeCodes(Activity screen, String phone) throws Exception {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_getidcode_msg);
        // The server holds an SMS code only after the app's request has arrived, so polling for
        // the code waits for that request.
        await(() -> server.lastSmsCode(phone) != null);
        if (screen instanceof RegisterActivity) {
            // the answer has reached the screen (the retrieve screen shows nothing on success)
            awaitToast(string(R.string.P0102_btn_get_identify_success));
        }
        // Code.getInstance().getCode() gives the captcha the screen drew, so the test types
        // exactly the value shown.
        type(screen, R.id.et_idcode, Code.getInstance().getCode());
        type(screen, R.id.et_idcode_msg, server.lastSmsCode(phone));
        // Returned so that callers can derive a wrong code from it.
        return server.lastSmsCode(phone);
    }

    /** LoginActivity's request for a login the server refuses; returns the message the screen toasts. */
    private static String refusedLogin(String phone, String password) throws Exception {
        // Sends the same request the login screen sends, without opening the screen, and returns
        // the message from the server's answer.
        LoginResultBean result = loginAnswer(phone, password);
        assertFalse(result.getMeta().isSuccess());
        return result.getMeta().getMessage();
    }

    @Test
    public void logInStoresTheParentAndTheChild() throws Exception {
        login();

        // The expected values come from the server's records for PHONE; the VIP flag is "0"
        // because this test makes no setVip call.
        LoginResultBean.DataBean info = SharePreferenceUtil.getLoginInfo();
        assertTrue(SharePreferenceUtil.isLogin());
        assertEquals("10001", info.getUid());
        assertEquals("李华", info.getName());
        assertEquals("20180101", info.getStudentTeacherId());
        assertEquals("李明", info.getStudentName());
        assertEquals("1001", info.getSchoolId());
        assertEquals("701", info.getClassId());
        assertEquals("0", info.getVipFlag());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The password differs from PASSWORD only in its last digit.
        assertEquals("密码错误", refusedLogin(PHONE, "abc12346"));
        assertFalse(SharePreferenceUtil.isLogin());
    }

    @Test
    public void registerNewPhoneWithTheSmsCodeThenLogIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        typeCodes(register, NEW_PHONE);
        click(register, R.id.tv_next);
        // The register screen moves on only after the server has accepted the SMS code.
        Intent toNamePassword = awaitNext(register, NamePasswordActivity.class);

        NamePasswordActivity namePassword = start(NamePasswordActivity.class, toNamePassword);
        type(namePassword, R.id.et_name, "王芳");
        type(namePassword, R.id.et_password, "wf123456");
        click(namePassword, R.id.tv_next);
        Intent toBound = awaitNext(namePassword, BoundStudentActivity.class);
        // The phone travels through the extras from the register screen to the binding screen.
        assertEquals(NEW_PHONE, toBound.getStringExtra("phone"));

        BoundStudentActivity bound = start(BoundStudentActivity.class, toBound);
        Spinner school = bound.findViewById(R.id.sp_school);
        // The spinner fills from the server's school list; waiting for the full count means that
        // answer has arrived before a school is used.
        await(() -> school.getCount() == server.records().list("schools").size());
        // The test selects nothing, so this is the spinner's default selection.
        assertEquals("阳光实验中学", school.getSelectedItem());
        type(bound, R.id.et_student_number, "20180101");
        type(bound, R.id.et_student_password, "123456");
        click(bound, R.id.tv_register);
        // The binding screen finishes itself after a successful registration, so finishing shows
        // that the server's answer has been handled.
        await(bound::isFinishing);
        assertEquals(string(R.string.P0104_msg_register_success), ShadowToast.getTextOfLatestToast());

        // the result closes the register screens, back to the login screen
        assertEquals(20, shadowOf(bound).getResultCode());
        // Feeding the binding screen's result code back by hand makes NamePasswordActivity finish
        // and set a result of its own, which is passed on to RegisterActivity next.
        shadowOf(namePassword).receiveResult(toBound, 20, null);
        assertTrue(namePassword.isFinishing());
        // Reads namePassword's result instead of assuming a value, so the chain holds whatever
        // code that screen passes on.
        shadowOf(register).receiveResult(toNamePassword, shadowOf(namePassword).getResultCode(), null);
        assertTrue(register.isFinishing());

        // A successful login with the new account shows that the registration reached the server,
        // and the child's name shows that the account is bound to student 20180101.
        login(NEW_PHONE, "wf123456");
        assertEquals("王芳", SharePreferenceUtil.getLoginInfo().getName());
        assertEquals("李明", SharePreferenceUtil.getLoginInfo().getStudentName());
    }

    @Test
    public void registerScreenChecksThePhoneAndTheSmsCode() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        // Seven digits: the toast is checked at once with no wait, so the screen refuses this
        // phone itself, with the empty-phone message.
        type(register, R.id.et_phone, "1390000");
        click(register, R.id.tv_next);
        assertEquals(string(R.string.P0102_msg_phone_empty), ShadowToast.getTextOfLatestToast());

        String code = typeCodes(register, NEW_PHONE);
        // Worked example: a code of 0419 becomes 0420, and 9999 wraps to 0000; %04d keeps four
        // digits, so only the value is wrong.
        type(register, R.id.et_idcode_msg, String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        click(register, R.id.tv_next);
        awaitToast(string(R.string.P0102_msg_code_error));

        // New codes for a phone that already has an account: the SMS code is right, so the refusal
        // comes from the user-exists check.
        typeCodes(register, PHONE);
        click(register, R.id.tv_next);
        awaitToast(string(R.string.P0102_msg_user_exist));
        // No next screen was started by either refusal.
        assertTrue(shadowOf(register).getNextStartedActivity() == null);
    }

    @Test
    public void studentNotFoundIsRefusedAndNothingRegisters() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, null);
        typeCodes(register, NEW_PHONE);
        click(register, R.id.tv_next);
        // The extras carry what NamePasswordActivity would add, because that screen is skipped
        // here.
        Intent toBound = new Intent(awaitNext(register, NamePasswordActivity.class))
                .putExtra("name", "王芳").putExtra("password", "wf123456");
        BoundStudentActivity bound = start(BoundStudentActivity.class, toBound);

        // Switches the binding to the name and ID-card form, whose fields are typed next.
        click(bound, R.id.tv_choice_method);
        type(bound, R.id.et_student_name, "李明");
        type(bound, R.id.et_student_idcard, "110101200801010012");
        click(bound, R.id.tv_register);
        // The ID number matches no student in the records, so the binding is refused.
        awaitToast("未找到该身份证号的学生");

        assertFalse(bound.isFinishing());
        // The refused binding leaves no account on the server either.
        assertEquals("账号不存在", refusedLogin(NEW_PHONE, "wf123456"));
    }

    @Test
    public void retrievePasswordWithTheSmsCodeThenLogInWithTheNewOne() throws Exception {
        RetrievePwdActivity retrieve = start(RetrievePwdActivity.class, null);
        typeCodes(retrieve, PHONE);
        click(retrieve, R.id.tv_next);
        // The retrieve screen moves on only after the server accepts the code for a phone that has
        // an account.
        Intent toNewPwd = awaitNext(retrieve, NewPwdActivity.class);
        assertEquals(PHONE, toNewPwd.getStringExtra("phone"));

        NewPwdActivity newPwd = start(NewPwdActivity.class, toNewPwd);
        type(newPwd, R.id.et_new_password, "xyz67890");
        type(newPwd, R.id.et_check_password, "xyz67890");
        click(newPwd, R.id.tv_finish);
        await(newPwd::isFinishing);
        // The new-password screen's result code is fed back to the retrieve screen, which then
        // finishes.
        assertEquals(10, shadowOf(newPwd).getResultCode());
        shadowOf(retrieve).receiveResult(toNewPwd, 10, null);
        assertTrue(retrieve.isFinishing());

        login(PHONE, "xyz67890");
        // The old password now fails, so the change took effect on the server.
        assertEquals("密码错误", refusedLogin(PHONE, PASSWORD));
    }

    @Test
    public void retrieveForAPhoneWithNoAccountSaysSo() throws Exception {
        RetrievePwdActivity retrieve = start(RetrievePwdActivity.class, null);
        typeCodes(retrieve, NEW_PHONE);
        click(retrieve, R.id.tv_next);
        // The code checks pass for NEW_PHONE, so the refusal comes from the missing account.
        awaitToast(string(R.string.P0110_msg_account_not_exist));
        assertTrue(shadowOf(retrieve).getNextStartedActivity() == null);
    }
}
