/*
 * Links a new parent account to a student in two requests. A click on register checks the inputs
 * for the current method and calls appExistStudent. If that succeeds, register sends the phone,
 * name and password from the launching intent together with the student's credentials. mMethod
 * chooses the visible inputs, the check endpoint and the register bean. register reads mMethod
 * again rather than keeping the value used by the existence check. The school list fills the
 * spinner once, when the page opens.
 */
package com.example.administrator.parentsclient.activity.homeentrance.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.AppExistStudentBean;
import com.example.administrator.parentsclient.bean.Request.RegisterBean;
import com.example.administrator.parentsclient.bean.Request.RegisterNewBean;
import com.example.administrator.parentsclient.bean.common.ResultBean;
import com.example.administrator.parentsclient.bean.common.ResultStringBean;
import com.example.administrator.parentsclient.bean.personal.ChooseSchoolBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册——绑定学生（学号+密码 或 姓名+身份证号），学生存在后带上手机号、姓名、密码注册；
 * 注册成功后 setResult(20) 一路关掉注册页，回到登录页用新账号登录
 */
public class BoundStudentActivity extends BaseActivity {
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_choice_method)
    TextView tvChoiceMethod;
    @BindView(R.id.ll_student_number)
    LinearLayout llStudentNumber;
    @BindView(R.id.sp_school)
    Spinner spSchool;
    @BindView(R.id.et_student_number)
    EditText etStudentNumber;
    @BindView(R.id.et_student_password)
    EditText etStudentPassword;
    @BindView(R.id.ll_student_id_card)
    LinearLayout llStudentIdCard;
    @BindView(R.id.et_student_name)
    EditText etStudentName;
    @BindView(R.id.et_student_idcard)
    EditText etStudentIdcard;

    //学校列表
    private List<ChooseSchoolBean.DataBean> schools = new ArrayList<>();
    //绑定方式 学号密码为0  身份证为1
    private int mMethod = 0;

    /* ------------------------------- 重写Activity生命周期的方法 ----------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_student);
        ButterKnife.bind(this);
        tvTitle.setText(UiUtil.getString(R.string.P0104_title_bound_student));
        // Called before any click so the visible inputs match the starting method 0.
        updateMethod();
        // The spinner stays empty until this reply arrives, and method 0 refuses to register until
        // then.
        getSchoolList();
    }

    @OnClick({R.id.ll_header_left, R.id.tv_choice_method, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_header_left:
                finish();
                break;
            //切换绑定方式
            case R.id.tv_choice_method:
                // Toggles between 0 and 1. Text typed into the fields that get hidden is kept.
                mMethod = mMethod == 0 ? 1 : 0;
                updateMethod();
                break;
            //注册
            case R.id.tv_register:
                if (mMethod == 0) {
                    // The selected position is negative when nothing is selected. An empty schools
                    // list means the reply has not filled the spinner yet. studentAccount needs
                    // both to index schools.
                    if (spSchool.getSelectedItemPosition() < 0 || schools.isEmpty()) {
                        ToastUtil.showText(R.string.please_choose_school);
                    } else if (TextUtils.isEmpty(etStudentNumber.getText().toString().trim())) {
                        ToastUtil.showText(R.string.please_input_student_number);
                    } else if (TextUtils.isEmpty(etStudentPassword.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_pwd);
                    } else {
                        appExistStudent();
                    }
                } else {
                    if (TextUtils.isEmpty(etStudentName.getText().toString().trim())) {
                        ToastUtil.showText(R.string.please_input_student_name);
                    } else if (TextUtils.isEmpty(etStudentIdcard.getText().toString().trim())) {
                        ToastUtil.showText(R.string.please_input_id_card);
                    } else {
                        appExistStudent();
                    }
                }
                break;
        }
    }

    /**
     * 按绑定方式显示输入框
     */
    private void updateMethod() {
        tvChoiceMethod.setText(mMethod == 0 ? R.string.no_method : R.string.idcard_method);
        llStudentNumber.setVisibility(mMethod == 0 ? View.VISIBLE : View.GONE);
        llStudentIdCard.setVisibility(mMethod == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 学生账号：学校id + 学号
     */
    private String studentAccount() {
        // Joins the school id and the trimmed number as text. For example, school id 12 and number
        // "0305" give "120305". This relies on spinner positions matching schools indices.
        return schools.get(spSchool.getSelectedItemPosition()).getId() + etStudentNumber.getText().toString().trim();
    }

    /********************************************* 网络请求 *****************************************************/

    /**
     * 学校列表
     */
    private void getSchoolList() {
        new HttpImpl().chooseSchool(new HttpInterface() {
            @Override
            public void success(String result) {
                ChooseSchoolBean schoolBean = null;
                try {
                    schoolBean = new Gson().fromJson(result, ChooseSchoolBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A reply that cannot be parsed leaves schoolBean null and returns without a
                // message, so schools keeps its earlier contents.
                if (schoolBean == null || schoolBean.getMeta() == null) {
                    return;
                }
                if (schoolBean.getMeta().isSuccess() && schoolBean.getData() != null) {
                    // Replaces the list rather than appending, so the spinner and schools stay the
                    // same length.
                    schools.clear();
                    schools.addAll(schoolBean.getData());
                    List<String> names = new ArrayList<>();
                    // Names are added in the same order as schools, so spinner position i always
                    // refers to schools.get(i).
                    for (ChooseSchoolBean.DataBean school : schools) {
                        names.add(school.getSchoolName());
                    }
                    spSchool.setAdapter(new ArrayAdapter<>(BoundStudentActivity.this,
                            android.R.layout.simple_spinner_dropdown_item, names));
                } else {
                    // The server's own message is shown when the list request is not successful.
                    ToastUtil.showText(schoolBean.getMeta().getMessage());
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
     * 学生是否存在，存在则注册
     */
    private void appExistStudent() {
        // One bean serves both checks; only the fields for the current method are filled.
        AppExistStudentBean bean = new AppExistStudentBean();
        HttpInterface httpInterface = new HttpInterface() {
            @Override
            public void success(String result) {
                // Closed before deciding anything; on success register opens the loading indicator
                // again for the second request.
                cancelLoading();
                ResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(result, ResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        // A successful existence check is the only path into register.
                        register();
                    } else {
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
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
        };
        showLoading();
        if (mMethod == 0) {
            // The account sent is studentAccount, so school id and student number must both be
            // valid at this point.
            bean.setUserId(studentAccount());
            bean.setPwd(etStudentPassword.getText().toString());
            new HttpImpl().appExistStudent(httpInterface, bean);
        } else {
            bean.setStudentName(etStudentName.getText().toString().trim());
            bean.setStudentIdCard(etStudentIdcard.getText().toString().trim());
            new HttpImpl().appExistStudentByIdCard(httpInterface, bean);
        }
    }

    /**
     * 注册
     */
    private void register() {
        HttpInterface httpInterface = new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                ResultStringBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(result, ResultStringBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getMeta() != null) {
                    if (resultBean.getMeta().isSuccess()) {
                        ToastUtil.showText(UiUtil.getString(R.string.P0104_msg_register_success));
                        //结束注册流程，回到登录页
                        setResult(20);
                        finish();
                    } else {
                        ToastUtil.showText(resultBean.getMeta().getMessage());
                    }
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
        };
        showLoading();
        if (mMethod == 0) {
            RegisterBean bean = new RegisterBean();
            // Phone, name and password come from the launching intent extras. These extras are
            // read here, not kept from earlier steps.
            bean.setPhone(getIntent().getStringExtra("phone"));
            bean.setName(getIntent().getStringExtra("name"));
            bean.setPassword(getIntent().getStringExtra("password"));
            // Both register branches send the app flag "P".
            bean.setAppFlag("P");
            bean.setUserId(studentAccount());
            bean.setPwd(etStudentPassword.getText().toString());
            new HttpImpl().register(httpInterface, bean);
        } else {
            RegisterNewBean bean = new RegisterNewBean();
            bean.setPhone(getIntent().getStringExtra("phone"));
            bean.setName(getIntent().getStringExtra("name"));
            bean.setPassword(getIntent().getStringExtra("password"));
            bean.setAppFlag("P");
            bean.setStudentName(etStudentName.getText().toString().trim());
            bean.setStudentIdCard(etStudentIdcard.getText().toString().trim());
            new HttpImpl().registerNewByIdCard(httpInterface, bean);
        }
    }
}
