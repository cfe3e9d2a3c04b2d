/*
 * Walks the parent's child screens against the test server. BindStudentActivity lists the children
 * with the current one checked, a tap and a confirm switch the child, and AddStudentActivity with
 * ChooseSchoolActivity adds a new one. Each screen starts from the intent the previous one fired,
 * read through Robolectric's shadow, so the tests follow the app's own navigation. openChildren
 * returns the controller rather than the activity, so a test can pause and resume the list later.
 * Server replies are awaited through adapters, toasts or stored preferences before anything is
 * checked.
 */
package com.example.administrator.parentsclient.my;

import static com.example.administrator.parentsclient.Screens.awaitToast;
import static com.example.administrator.parentsclient.Screens.click;
import static com.example.administrator.parentsclient.Screens.popup;
import static com.example.administrator.parentsclient.Screens.row;
import static com.example.administrator.parentsclient.Screens.start;
import static com.example.administrator.parentsclient.Screens.string;
import static com.example.administrator.parentsclient.Screens.text;
import static com.example.administrator.parentsclient.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.WithSchoolServer;
import com.example.administrator.parentsclient.activity.my.AddStudentActivity;
import com.example.administrator.parentsclient.activity.my.BindStudentActivity;
import com.example.administrator.parentsclient.activity.my.ChooseSchoolActivity;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The parent's children, switching the current child, adding a student. */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest extends WithSchoolServer {

    private ActivityController<BindStudentActivity> openChildren() throws Exception {
        login();
        PersonalHost host = start(PersonalHost.class, new Intent());
        // The tap on rl_mychild only records the next intent, and the list activity is then built
        // from that intent by hand.
        click(host.personal.getView(), R.id.rl_mychild);
        ActivityController<BindStudentActivity> children = Robolectric.buildActivity(BindStudentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        ListView list = children.get().findViewById(R.id.lv);
        // The adapter is set once the children arrive from the server.
        await(() -> list.getAdapter() != null);
        return children;
    }

    @Test
    public void switchesTheCurrentChildAndLogsInAgainToShowIt() throws Exception {
        BindStudentActivity children = openChildren().get();
        ListView list = children.findViewById(R.id.lv);
        assertEquals(2, list.getCount());
        assertEquals("李明", text(row(list, 0), R.id.tv_add_student));
        // 李明 is the current child, so only its radio button is checked.
        assertTrue(((RadioButton) row(list, 0).findViewById(R.id.rb)).isChecked());
        assertEquals("李雪", text(row(list, 1), R.id.tv_add_student));
        assertFalse(((RadioButton) row(list, 1).findViewById(R.id.rb)).isChecked());

        // the tapped row, on screen, anchors the popup
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The confirm text is are_you_sure_change_stu formatted with the tapped child's name.
        assertEquals(string(R.string.are_you_sure_change_stu, "李雪"), text(popup(), R.id.tv_change_stu));
        click(popup(), R.id.confirm_rl);
        awaitToast("已切换到李雪");
        // the app logs in again with the stored password and keeps the new child's data
        await(() -> "李雪".equals(SharePreferenceUtil.getLoginInfo().getStudentName()));
        // The stored student number and class now belong to 李雪, and KEY_IS_UPDDTA_STUDENT is set
        // to yes.
        assertEquals("20181305", SharePreferenceUtil.getStudentNo());
        assertEquals("702", SharePreferenceUtil.getClassId());
        assertEquals("yes", SharePreferenceUtil.getValue(children, "KEY_IS_UPDDTA_STUDENT"));
        assertTrue(((RadioButton) row(list, 1).findViewById(R.id.rb)).isChecked());
    }

    @Test
    public void addsAStudentByNameAndIdCardInTheChosenSchool() throws Exception {
        ActivityController<BindStudentActivity> controller = openChildren();
        BindStudentActivity children = controller.get();
        // On the list screen tv_add_student is the add button, and the intent it fires opens
        // AddStudentActivity.
        click(children, R.id.tv_add_student);
        Intent addIntent = shadowOf(children).getNextStartedActivity();
        AddStudentActivity add = start(AddStudentActivity.class, addIntent);

        // the app's own checks come first
        click(add, R.id.tv_sure);
        awaitToast(string(R.string.please_choose_school));

        click(add, R.id.rl_choose_school);
        Intent pick = shadowOf(add).getNextStartedActivity();
        ChooseSchoolActivity schools = start(ChooseSchoolActivity.class, pick);
        ListView list = schools.findViewById(R.id.lv);
        await(() -> list.getAdapter() != null);
        assertEquals(3, list.getCount());
        assertEquals("明德中学", text(row(list, 1), R.id.tv_school_name));
        // Picks row 1 by position with no view passed, and the picker finishes with its result.
        list.performItemClick(null, 1, 1);
        assertTrue(schools.isFinishing());
        // Robolectric does not pass results between activities started separately, so the picker's
        // result intent is handed to the add screen here.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                shadowOf(schools).getResultIntent());
        assertEquals("明德中学", text(add, R.id.tv_student_school));

        // a student the school does not have is refused with the server's message
        type(add, R.id.et_student_name, "李川");
        type(add, R.id.et_student_idcard, "110101200705059999");
        click(add, R.id.tv_sure);
        awaitToast("未找到该学生，请核对学校、姓名和证件信息");
        // The server's refusal leaves the screen open.
        assertFalse(add.isFinishing());

        // Only the id card is typed again; the name 李川 entered before stays.
        type(add, R.id.et_student_idcard, "110101200705050033");
        click(add, R.id.tv_sure);
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // back on the list, which reloads once
        shadowOf(children).receiveResult(addIntent, Activity.RESULT_OK, null);
        // After the result arrives, pause and resume run the list's lifecycle again, and the three
        // rows are the two children plus 李川.
        controller.pause().resume();
        ListView childList = children.findViewById(R.id.lv);
        await(() -> childList.getCount() == 3);
        assertEquals("李川", text(row(childList, 2), R.id.tv_add_student));
    }

    @Test
    public void theMethodRowSwitchesToStudentNumberAndPassword() throws Exception {
        login();
        AddStudentActivity add = start(AddStudentActivity.class, new Intent());
        assertEquals(View.GONE, add.findViewById(R.id.rl_add_student_number).getVisibility());
        click(add, R.id.rl_choose_method);
        // Item 0 of the method dialog is the no_method choice, which swaps the id-card row for the
        // student number and password rows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(string(R.string.no_method), text(add, R.id.tv_choice_method));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_add_student_number).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_add_student_password).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.rl_add_student_id_card).getVisibility());
    }
}
