/*
 * Collects feedback text and a contact entry, validates them, and sends them to the server
 * together with the stored uid. The send button runs sendFeedbackMsg, which stops with a toast at
 * the first check that fails. When a success response arrives, convertJson reads its data field
 * and either asks the user to retry or finishes the activity. The failure and network-error
 * callbacks only call the HttpCallback defaults.
 */
package com.example.administrator.parentsclient.activity.home.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.feedback.FeedBackBean;
import com.example.administrator.parentsclient.bean.home.feedback.FeedBackParamBean;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.google.gson.Gson;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.ed_input_feedback)
    EditText mEdInputFeedBack;
    @BindView(R.id.ed_input_contact_phone_email)
    EditText mEdInputContactPhoneEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_back, R.id.btn_feedback_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.btn_feedback_send:
                sendFeedbackMsg();
                break;
        }
    }

    //发送反馈信息
    private void sendFeedbackMsg() {
        String inputFeedBackInfo = mEdInputFeedBack.getText().toString();
        // An empty feedback box stops here with a toast. Text made only of spaces passes, because
        // this value is not trimmed, unlike the contact entry below.
        if (TextUtils.isEmpty(inputFeedBackInfo)) {
            ToastUtil.showText("请输入内容");
            return;
        }
        // The limit counts the UTF-16 chars reported by String.length(), so 600 characters pass
        // and 601 are rejected.
        if (inputFeedBackInfo != null && inputFeedBackInfo.length() > 600) {
            ToastUtil.showText("最多数入600字");
            return;
        }
        String contactInfo = mEdInputContactPhoneEmail.getText().toString();
        // Only the empty check uses the trimmed value, so an entry of just spaces counts as empty.
        // The untrimmed text is what goes to StringUtil.isPhone and into the request.
        if (TextUtils.isEmpty(contactInfo.trim())) {
            ToastUtil.showText("请输入联系方式");
            return;
        } else {
            // Only values that StringUtil.isPhone accepts get through. Anything else ends with a
            // toast before a request is built.
            boolean isPhone = StringUtil.isPhone(contactInfo);
            if(!isPhone) {
                ToastUtil.showText("请输入正确的手机号");
                return;
            }
        }
        FeedBackParamBean feedBackParamBean = new FeedBackParamBean();
        feedBackParamBean.setContactWay(contactInfo);
        feedBackParamBean.setFeedBackContent(inputFeedBackInfo);
        feedBackParamBean.setUid(SharePreferenceUtil.getUid());

        HttpImpl httpImpl = new HttpImpl();
        httpImpl.sendFeedbackMsg(feedBackParamBean, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Only a success response is parsed. The other callbacks just call super, so their
                // outcomes are left to HttpCallback.
                convertJson(s);
            }


            @Override
            public void onFailure(int errorNo, String s) {
                super.onFailure(errorNo, s);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }


        });
    }

    private void convertJson(String json) {
        Gson gson = new Gson();
        FeedBackBean feedBackBean = gson.fromJson(json, FeedBackBean.class);
        // data is read as an int. A value of 0 shows the retry toast and keeps the screen open
        // with the text still in place; any other value shows success and closes the activity.
        int data = feedBackBean.getData();
        if (data == 0) {
            ToastUtil.showText("发送失败，请重试");
        } else {
            ToastUtil.showText("发送成功");
            this.finish();
        }
    }


}
