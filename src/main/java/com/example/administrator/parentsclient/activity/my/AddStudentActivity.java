/*
 * Collects a student's school, name and proof of identity, either a student number with a password
 * (method 0) or an ID card number (method 1), and submits them through HttpImpl.addStudent. The
 * chosen method lives in mMethod, which starts at 1. updateLayout shows the input rows for that
 * method, and the method can be changed from a list dialog or through a result with request code
 * 20. The school comes back from ChooseSchoolActivity under request code 101. Confirm checks the
 * fields in a fixed order and posts only when all are present. On a successful response it returns
 * RESULT_OK to the caller and finishes.
 */
package com.example.administrator.parentsclient.activity.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.AddStudentBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;

public class AddStudentActivity extends BaseActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate and must not be used before it.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_student_school)
    TextView tvStudentSchool;
    @BindView(R.id.rl_choose_school)
    RelativeLayout rlChooseSchool;
    @BindView(R.id.et_student_name)
    EditText etStudentName;
    @BindView(R.id.rl_add_student_name)
    RelativeLayout rlAddStudentName;
    @BindView(R.id.et_student_number)
    EditText etStudentNumber;
    @BindView(R.id.rl_add_student_number)
    RelativeLayout rlAddStudentNumber;
    @BindView(R.id.et_student_password)
    EditText etStudentPassword;
    @BindView(R.id.rl_add_student_password)
    RelativeLayout rlAddStudentPassword;
    @BindView(R.id.tv_choice_method)
    TextView tvChoiceMethod;
    @BindView(R.id.rl_choose_method)
    RelativeLayout rlChooseMethod;
    @BindView(R.id.v_no)
    View vNo;
    @BindView(R.id.et_student_idcard)
    EditText etStudentIdcard;
    @BindView(R.id.rl_add_student_id_card)
    RelativeLayout rlAddStudentIdCard;

    // 选择学校Id
    private int schoolId;
    //    选择学校
    private String schoolName;
    //    学生姓名
    private String studentName;
    //    学号
    private String studentNo;
    //    密码
    private String studentPwd;
    //    身份证号
    private String studentIdCard;
    //    选择认证方式 学号密码为0  身份证为1
    private int mMethod = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);
        ButterKnife.bind(this);

        // Applying the default here makes the first screen match mMethod = 1: the ID card row
        // shows, and the number, divider and password rows are hidden.
        updateLayout(mMethod);
    }

    @OnClick({R.id.tv_back, R.id.tv_sure, R.id.rl_choose_school, R.id.rl_choose_method})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The two checks are separate ifs keyed on mMethod. If a result under code 20 sets
                // a value other than 0 or 1, neither block runs and confirm does nothing.
                if (mMethod == 0) {
                    // A school counts as unchosen while the label still reads the choose-school
                    // prompt. Only a returned school name replaces that text.
                    if (getString(R.string.choose_school).equals(tvStudentSchool.getText().toString())) {
                        ToastUtil.showText(R.string.please_choose_school);
                    } else if (TextUtils.isEmpty(etStudentName.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_name);
                    } else if (TextUtils.isEmpty(etStudentNumber.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_number);
                    } else if (TextUtils.isEmpty(etStudentPassword.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_pwd);
                    } else if (isFastClick()) {
                        addStudentPost();
                    }
                }

                if (mMethod == 1) {
                    if (getString(R.string.choose_school).equals(tvStudentSchool.getText().toString())) {
                        ToastUtil.showText(R.string.please_choose_school);
                    } else if (TextUtils.isEmpty(etStudentName.getText().toString())) {
                        ToastUtil.showText(R.string.please_input_student_name);
                    } else if (TextUtils.isEmpty(etStudentIdcard.getText().toString().trim())) {
                        ToastUtil.showText(R.string.please_input_id_card);
                    } else if (isFastClick()) {
                        addStudentPost();
                    }
                }
                break;
            case R.id.rl_choose_school:
                if (isFastClick()) {
                    Intent intent = new Intent(this, ChooseSchoolActivity.class);
                    // Request code 101 is the one onActivityResult checks to read back the school
                    // name and id.
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.rl_choose_method:
                new AlertDialog.Builder(this)
                        .setItems(new CharSequence[]{getString(R.string.no_method), getString(R.string.idcard_method)},
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which is 0 or 1, the index of the tapped item, so it
                                        // maps straight onto the mMethod values.
                                        mMethod = which;
                                        tvChoiceMethod.setText(which == 0 ? R.string.no_method : R.string.idcard_method);
                                        updateLayout(mMethod);
                                    }
                                }).show();
                break;

            default:
                break;
        }
    }


    /**
     * 调用接口
     */
    private void addStudentPost() {
        // All four inputs are read whatever the method, so the request always carries both the
        // number and password and the ID card, alongside mMethod.
        studentName = etStudentName.getText().toString();
        studentNo = etStudentNumber.getText().toString();
        studentPwd = etStudentPassword.getText().toString();
        studentIdCard = etStudentIdcard.getText().toString().trim();
        HttpImpl impl = new HttpImpl();
        impl.addStudent(new HttpInterface() {
                            @Override
                            public void success(String response) {
                                Gson gson = new Gson();
                                AddStudentBean studentBean = gson.fromJson(response, AddStudentBean.class);
                                // The toast shows the server's data message on success and the
                                // meta message on failure.
                                if (studentBean.getMeta().isSuccess()) {
                                    ToastUtil.showText(studentBean.getData().getMsg());
                                    // Setting RESULT_OK before finish tells the calling screen
                                    // that a student was added.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    ToastUtil.showText(studentBean.getMeta().getMessage());
                                }


                            }

                            @Override
                            public void fail(String error) {

                            }

                            @Override
                            public void netError() {

                            }
                        }
                , schoolId + "", studentNo, studentName, studentPwd,studentIdCard, mMethod);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled school pick or method pick leaves the
        // current state as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                schoolName = data.getStringExtra("schoolName");
                // Defaults to 0 if the extra is missing, which matches the value before any school
                // was picked.
                schoolId = data.getIntExtra("schoolId", 0);
                // The label's color changes from the prompt style once it shows a real school
                // name.
                tvStudentSchool.setTextColor(ContextCompat.getColor(this, R.color.text_dot_gray));
                tvStudentSchool.setText(schoolName);
            }
            if (requestCode == 20) {
                // A missing "Method" extra reads as 0, which selects the number and password rows.
                mMethod = data.getIntExtra("Method", 0);
                if (mMethod == 0) {
                    tvChoiceMethod.setText(R.string.no_method);
                } else {
                    tvChoiceMethod.setText(R.string.idcard_method);
                }
                updateLayout(mMethod);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Method 0 shows the number row, the divider and the password row. Any other value hides them
     * and shows the ID card row instead.
     */
    private void updateLayout(int fMethod) {
        if (fMethod == 0) {
            rlAddStudentNumber.setVisibility(View.VISIBLE);
            vNo.setVisibility(View.VISIBLE);
            rlAddStudentPassword.setVisibility(View.VISIBLE);
            rlAddStudentIdCard.setVisibility(View.GONE);
        } else {
            rlAddStudentNumber.setVisibility(View.GONE);
            vNo.setVisibility(View.GONE);
            rlAddStudentPassword.setVisibility(View.GONE);
            rlAddStudentIdCard.setVisibility(View.VISIBLE);
        }
    }
}
