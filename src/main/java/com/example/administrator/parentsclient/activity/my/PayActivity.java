/*
 * Lists the VIP purchase options and forwards the chosen term and price to FirmOrderActivity.
 * Options are fetched on every onResume and onNewIntent, and each success replaces the adapter.
 * Tapping a row records the selection and stores that row's price and term as strings. When
 * launched with isFinished "is", it starts the order with request 222. It then finishes itself on
 * result 333, which FirmOrderActivity returns after a successful payment in that mode.
 */
package com.example.administrator.parentsclient.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.my.PayAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.personal.PayBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends plain Activity, so it calls the static BaseActivity.isFastClick for tap throttling.
 */
public class PayActivity extends Activity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_open_up)
    TextView tvOpenUp;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl)
    RelativeLayout rl;


    private List<PayBean.DataBean> datas;
    private PayAdapter adapter;
    /**
     * vip的时长
     */
    private String time;
    /**
     * vip需要支付的价格
     */
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvTitle.setText(R.string.vip_open);
        } else {
            if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
                tvTitle.setText(R.string.vip_renew);
            }
        }
        lv.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_back, R.id.tv_open_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_open_up:
                // adapter stays null until a fetch returns a non-empty list, so until then the
                // button does nothing. A negative selected position is treated as no choice and
                // shows a prompt.
                if (BaseActivity.isFastClick() && adapter != null) {
                    if (adapter.getSelectedPosition() >= 0) {
                        Intent intent = new Intent(PayActivity.this, FirmOrderActivity.class);
                        intent.putExtra("time", time);
                        intent.putExtra("price", price);
                        // Passes isFinished on so FirmOrderActivity knows to return 333 instead of
                        // opening VipActivity.
                        if (getIntent() != null && "is".equals(getIntent().getStringExtra("isFinished"))) {
                            intent.putExtra("isFinished", "is");
                            startActivityForResult(intent, 222);
                        } else {
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.showText(R.string.please_choose_a_card);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (222 == requestCode && 333 == resultCode) {
            finish();
        }
    }

    /**
     * A non-empty list hides the empty layout, shows the list and button, and builds a new adapter
     * over a copy of the data. An empty list shows only the placeholder. Failed meta shows the
     * server message.
     */
    private void getVipPayPost() {
        new HttpImpl().getChooseVipList(new HttpInterface() {
            @Override
            public void success(String json) {
                Gson gson = new Gson();
                PayBean payBean = gson.fromJson(json, PayBean.class);
                if (payBean.getMeta().isSuccess()) {
                    if (payBean.getData().size() != 0) {
                        rl.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);
                        tvOpenUp.setVisibility(View.VISIBLE);
                        datas = new ArrayList<>(payBean.getData());
                        adapter = new PayAdapter(datas, PayActivity.this);
                        lv.setAdapter(adapter);
                    } else {
                        rl.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                        tvOpenUp.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showText(payBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String failString) {
                ToastUtil.showText("fail fail fail fail");
            }

            @Override
            public void netError() {
                ToastUtil.showText("error error error error");
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bargain price and term are turned into strings that FirmOrderActivity parses later.
        // Example: a price of 30.0 becomes "30.0", which that screen shows as "30.00", and a term
        // of 3 becomes "3".
        adapter.setSelectedPosition(position);
        price = String.valueOf(datas.get(position).getBargainPrice());
        time = String.valueOf(datas.get(position).getTerm());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("0".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
            tvTitle.setText(R.string.vip_open);
        } else {
            if ("1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())) {
                tvTitle.setText(R.string.vip_renew);
            }
        }
        // The null guard only matters until the next fetch succeeds, which replaces datas with a
        // fresh copy.
        datas = datas == null ? new ArrayList<PayBean.DataBean>() : datas;
        getVipPayPost();
    }

    @Override
    protected void onResume() {
        super.onResume();
        datas = datas == null ? new ArrayList<PayBean.DataBean>() : datas;
        getVipPayPost();
    }

}
