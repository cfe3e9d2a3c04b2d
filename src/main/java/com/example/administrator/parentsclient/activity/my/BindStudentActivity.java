/*
 * Shows the students a parent has added but not yet bound, and lets the parent bind one after
 * confirming in a popup. onCreate loads the list from the server. Tapping a row copies that row's
 * student number and ID card into fields and opens a confirm window, and its callback posts the
 * bind request. A successful bind marks the row in the adapter and sets a preference flag. It then
 * logs in again with the stored user ID and password to refresh the cached login info, and asks
 * the application to reload the subject list. Returning from AddStudentActivity with RESULT_OK
 * sets a flag that onResume consumes to reload the list once.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.my.BindStudentAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.bean.personal.AddedStudentBean;
import com.example.administrator.parentsclient.bean.personal.BindStudentBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.ShowPopBindWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:已经添加，未绑定的学生列表
 */

public class BindStudentActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add_student)
    TextView tvAddStudent;
    @BindView(R.id.lv)
    ListView lv;
    private List<AddedStudentBean.DataBean> datas;
    private BindStudentAdapter adapter;
    private ShowPopBindWindow showPopBindWindow;
    /**
     * Request code for AddStudentActivity; onActivityResult only reacts to results carrying this
     * code.
     */
    static final int REQUEST_ADD_STU = 200;//请求添加学生
    /**
     * Set in onActivityResult and cleared in onResume, so a single add produces a single reload.
     */
    private boolean isAddStudent;//添加之后，才刷新页面
    //详情页面需要的参数
    private String studentNo;
    /**
     * Overwritten on every row tap; the bind callback reads these fields when it fires, so it uses
     * the row tapped most recently.
     */
    private String studentIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindstudent);
        ButterKnife.bind(this);
        // Created before the request so the success callback always has a list to clear and fill.
        datas = new ArrayList<>();
        //ListView的条目点击事件
        lv.setOnItemClickListener(this);
        getAddedStudentList();
    }

    @OnClick({R.id.tv_back, R.id.tv_add_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_add_student:
                //添加学生的点击事件
                startActivityForResult(new Intent(this, AddStudentActivity.class), REQUEST_ADD_STU);
                break;
            default:
                break;
        }
    }

    /**
     * 获取未绑定的学生列表
     */
    private void getAddedStudentList() {
        // On success the list is rebuilt from scratch. If meta reports failure, the server message
        // is shown. fail and netError do nothing, so the previous rows stay on screen.
        new HttpImpl().getAddedStudentList(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                AddedStudentBean studentBean = gson.fromJson(response, AddedStudentBean.class);
                if (studentBean.getMeta().isSuccess()) {
                    // Clearing first keeps repeated reloads after an add from duplicating rows,
                    // because the whole list is fetched again.
                    datas.clear();
                    datas.addAll(studentBean.getData());
                    // A new adapter is built on every load, so any row marked by
                    // setSelectedPosition is lost after a reload.
                    adapter = new BindStudentAdapter(datas, BindStudentActivity.this);
                    lv.setAdapter(adapter);
                } else {
                    ToastUtil.showText(studentBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 绑定学生
     */
    private void bindStudentPost(final int position, String student_no, String student_id_card) {
        // position is the tapped ListView row. The adapter is already set, because rows only exist
        // after a successful list load.
        new HttpImpl().bindStudent(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                final BindStudentBean bindStudentBean = gson.fromJson(response, BindStudentBean.class);
                if (bindStudentBean.getMeta().isSuccess()) {
                    // Marks only the bound row in the adapter; the list is not fetched again here.
                    adapter.setSelectedPosition(position);
                    ToastUtil.showText(bindStudentBean.getData().getMsg());
                    //将学生信息保存到对象中
                    updateStudentInfoPost();
                    // Records "yes" under this preference key after every successful bind.
                    SharePreferenceUtil.setValue(BindStudentActivity.this, "KEY_IS_UPDDTA_STUDENT", "yes");

                } else {
                    // On failure the message comes from the data part of the response, not from
                    // meta.
                    ToastUtil.showText(bindStudentBean.getData().getMsg());
                }

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, student_no, student_id_card);
    }

    /**
     * 从服务器获取最新的学生信息
     */
    private void updateStudentInfoPost() {
        // Re-sends a login with the stored user ID, the password saved under "pwd" and app flag
        // "P", only to fetch fresh login info.
        LoginBean bean = new LoginBean();
        bean.setUserId(SharePreferenceUtil.getLoginInfo().getUserId());
        bean.setPassword(SharePreferenceUtil.getValue(BindStudentActivity.this, "pwd"));
        bean.setAppFlag("P");
        new HttpImpl().login(new HttpInterface() {
            @Override
            public void success(String response) {
                LoginResultBean loginResultBean = null;
                // A parse exception is caught and leaves the bean null, and the null check below
                // then ends the method silently.
                try {
                    loginResultBean = new Gson().fromJson(response, LoginResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loginResultBean == null) {
                    return;
                }
                if (loginResultBean.getMeta().isSuccess()) {
                    // Cached login info is replaced before the subject list reload is requested.
                    SharePreferenceUtil.setLoginInfo(loginResultBean);
                    System.out.println("接口取到的student_no" + loginResultBean.getData().getStudentTeacherId());
                    System.out.println("绑定后取到的student_no" + SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
                    //完成学生切换后调用获取新的学生课程数据
                    MyApplication.getInstance().getHttpSubjectList();
                } else {
                    ToastUtil.showText(loginResultBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, bean);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        //切换学生
        studentNo = datas.get(position).getStudentNo();
        studentIdCard = datas.get(position).getStudentIdCard();
        //弹出弹框
        String studentName = datas.get(position).getStudentName();
        // Builds a new popup for every tap. The callback posts the bind only when the popup
        // invokes bind().
        showPopBindWindow = new ShowPopBindWindow(this, 8, new ShowPopBindWindow.BindInterface() {
            @Override
            public void bind() {
                bindStudentPost(position, studentNo, studentIdCard);
            }
        }, studentName);
        //view  为  ListView  条目的   View
        showPopBindWindow.showAtLocationPopupWindow(view);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加学生之后刷新视图
        if (isAddStudent) {
            getAddedStudentList();
            // Reset right after reloading so later resumes, such as returning from the background,
            // do not fetch the list again.
            isAddStudent = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, or any other request code, leaves the flag unchanged and the list as it
        // is.
        if (requestCode == REQUEST_ADD_STU && resultCode == RESULT_OK) {
            isAddStudent = true;
        }
    }

}
