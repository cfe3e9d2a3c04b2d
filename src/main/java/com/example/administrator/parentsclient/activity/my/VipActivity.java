/*
 * Shows the parent's membership screen. Each time the activity resumes or receives a new intent,
 * it repeats the login call with the stored user id and saved password. It then fills the name,
 * role, expiry line, pay button label and head picture from the reply. The reply is also written
 * back as the stored login info, so later reads of it see the refreshed data. Taps go back, open
 * the pay screen or the pay record screen, or open a web page.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.LoginBean;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ActivityUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.google.gson.Gson;

public class VipActivity extends BaseActivity {

    @BindView(R.id.iv_headphoto)
    MyCircleImageView ivHeadphoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_endtime)
    TextView tvEndTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_pay_record)
    RelativeLayout rlPayRecord;
    @BindView(R.id.rl_vip_declaration)
    RelativeLayout rlVipDeclaration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binding must follow setContentView, since ButterKnife looks the annotated views up in
        // the inflated layout; onResume runs after onCreate, so the fields are set before the
        // first request uses them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than only in onCreate means coming back from the pay
        // screen re-reads the membership state, so a renewal shows up in the role and expiry text.
        updateStudentInfoPost();
    }

    @OnClick({R.id.tv_back, R.id.tv_pay, R.id.rl_pay_record, R.id.rl_vip_declaration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_pay://充值
                // PayActivity is started only when the inherited isFastClick() check returns true.
                if (isFastClick()) {
                    Intent intent = new Intent(this, PayActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_pay_record:
                if (isFastClick()) {
                    Intent intent = new Intent(this, PayRecordActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_vip_declaration:
                // The address is fixed here; the title comes from the R.string.vip resource.
                openWebPage(UiUtil.getString(R.string.vip),"http://portal.example/cloud_wechat/views/parent_about/vip.html");
                break;
        }
    }
    /**
     * The page address and title travel as string extras under the keys "url" and "title".
     * Starting goes through ActivityUtil.toActivity rather than startActivity, behind the same
     * isFastClick() gate.
     */
    public void openWebPage(String title,String url) {
        if (isFastClick()) {
            Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtil.toActivity(getActivity(), intent);
        }
    }
    /**
     * Reuses the login endpoint to fetch the profile. Credentials are read again on each call: the
     * user id from the stored login info, the password from the "pwd" preference value.
     */
    private void updateStudentInfoPost() {
        LoginBean loginBean = new LoginBean();
        loginBean.setUserId(SharePreferenceUtil.getLoginInfo().getUserId());
        loginBean.setPassword(SharePreferenceUtil.getValue(VipActivity.this, "pwd"));
        loginBean.setAppFlag("P");
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.login(new HttpInterface() {
            @Override
            public void success(String result) {
                Gson gson = new Gson();
//        1.解析数据
                LoginResultBean loginResultBean = gson.fromJson(result, LoginResultBean.class);
//        2.判断成功
                if (loginResultBean.getMeta().isSuccess()) {

                    // Saving the whole reply first keeps the stored login info in step with what
                    // this screen then shows.
                    SharePreferenceUtil.setLoginInfo(loginResultBean);
                    tvName.setText(loginResultBean.getData().getName());
                    // 是否为VIP用户 0 否 1 是
                    if ("0".equals(loginResultBean.getData().getVipFlag())) {
                        tvRole.setText(R.string.sample_user);
                        tvEndTime.setVisibility(View.GONE);
                        tvPay.setText(R.string.vip_open);

                    } else if ("1".equals(loginResultBean.getData().getVipFlag())) {
                        tvRole.setText(R.string.vip);
                        tvEndTime.setVisibility(View.VISIBLE);
                        // The expiry line is the end date text followed by the R.string.stop
                        // suffix, with no separator added.
                        tvEndTime.setText(loginResultBean.getData().getVipEndData() + UiUtil.getString(R.string.stop));
                        tvPay.setText(R.string.vip_renew);

                    }
                    // Glide refuses a destroyed activity, so a screen left before the reply loads no picture.
                    if (loginResultBean.getData().getHeadimageurl() != null && !isDestroyed()) {
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_error).diskCacheStrategy(DiskCacheStrategy.ALL);

                        Glide.with(VipActivity.this).load(loginResultBean.getData().getHeadimageurl()).apply(options).into(ivHeadphoto);
                    }
                } else {
                    ToastUtil.showText(loginResultBean.getMeta().getMessage());
                }
            }

            // Failures and network errors are ignored, so the views keep their previous content
            // and no message appears.
            @Override
            public void fail(String result) {

            }

            @Override
            public void netError() {

            }
        }, loginBean);
    }

    /**
     * Reached when this running instance is reused for a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateStudentInfoPost();
    }
}
