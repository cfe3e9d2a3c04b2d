/*
 * Shows the user's payment history. Records are fetched on create and again on onNewIntent, and a
 * separate layout is shown when the server returns none. Each successful fetch appends to datas
 * and builds a new adapter. The buy button opens PayActivity.
 */
package com.example.administrator.parentsclient.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.my.PayRecordAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.PayRecordBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PayRecordActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy_vip)
    TextView tvBuyVip;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Filled with addAll, so it must be reset before each fetch, or records would repeat.
     */
    private List<PayRecordBean.DataBean> datas;
    private PayRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        datas = new ArrayList<>();
        getPayRecordPost();
    }


    /**
     * Records are appended to datas before the adapter is built over it. An empty reply hides the
     * list and shows the placeholder. Failure and network errors leave the views as they were.
     */
    private void getPayRecordPost() {
        new HttpImpl().getPayRecordList(new HttpInterface() {
            @Override
            public void success(String json) {
                Gson gson = new Gson();
                PayRecordBean payBean = gson.fromJson(json, PayRecordBean.class);
                if (payBean.getMeta().isSuccess()) {
                    if (payBean.getData().size() != 0) {
                        lv.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        datas.addAll(payBean.getData());
                        adapter = new PayRecordAdapter(datas, PayRecordActivity.this);
                        lv.setAdapter(adapter);
                    } else {
                        lv.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showText(payBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String failString) {

            }

            @Override
            public void netError() {

            }
        });

    }

    @OnClick({R.id.tv_back, R.id.tv_buy_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_buy_vip:
                // Opens the option list only when isFastClick() allows, so double taps don't stack
                // two screens.
                if (isFastClick()) {
                    startActivity(new Intent(PayRecordActivity.this, PayActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh list is made before refetching, so the new records replace the old ones instead
        // of being added after them.
        datas = new ArrayList<>();
        getPayRecordPost();
    }
}
