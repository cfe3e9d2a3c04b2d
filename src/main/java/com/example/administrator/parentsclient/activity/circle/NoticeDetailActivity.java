/*
 * Shows one notice received through the intent: the serialized NoticeListBean.DataBean under
 * "clickData" fills the title, sender, send time and body, and its non-null image fields become
 * the grid's media. When the "checkFlg" extra is not "1", getNoticeReadPost reports the "noticeId"
 * extra to the server as read. onCreate also exposes the running activity through the public
 * static instance field.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.NoticeDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.NoticeListBean;
import com.example.administrator.parentsclient.bean.circle.NoticeReadBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.MyGridView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知详情
 */

public class NoticeDetailActivity extends BaseActivity {
    /**
     * Compared as "1".equals(checkFlg), so a missing extra (null) or any other value counts as
     * unread and sends the read request.
     */
    public static final String IS_CHECKED = "1";//是否阅读
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.gv)
    MyGridView gv;
    private NoticeDetailAdapter adapter;
    private String noticeId;
    private String checkFlg;
    public static NoticeDetailActivity instance = null;
    private List<LocalMedia> selectMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        instance = this;
        noticeId = getIntent().getStringExtra("noticeId");
        checkFlg = getIntent().getStringExtra("checkFlg");

        NoticeListBean.DataBean dataBean = (NoticeListBean.DataBean) getIntent().getSerializableExtra("clickData");
        //是未读请求已读
        if (!IS_CHECKED.equals(checkFlg)) {
            getNoticeReadPost();
        }
        if (dataBean != null) {

            selectMedia = new ArrayList<>();
            tvTopTitle.setText(dataBean.getNoticeTitle());
            tvTitle.setText(dataBean.getNoticeTitle());
            tvName.setText(dataBean.getCreateUserName());
            tvTime.setText(UiUtil.getString(R.string.send_time) + TimeUtils.parseDate3(dataBean.getNoticeCreateDay()));
            tvDesc.setText(dataBean.getNoticeContent());
            // Image slots 1 to 9 are copied in order with null slots skipped, e.g. only img1 and
            // img3 set gives a two-item list; the list is stored back on the bean, which the
            // adapter also receives.
            List<String> imgs = new ArrayList<>();
            if (dataBean.getImg1() != null) {
                imgs.add(dataBean.getImg1());
            }
            if (dataBean.getImg2() != null) {
                imgs.add(dataBean.getImg2());
            }
            if (dataBean.getImg3() != null) {
                imgs.add(dataBean.getImg3());
            }
            if (dataBean.getImg4() != null) {
                imgs.add(dataBean.getImg4());
            }
            if (dataBean.getImg5() != null) {
                imgs.add(dataBean.getImg5());
            }
            if (dataBean.getImg6() != null) {
                imgs.add(dataBean.getImg6());
            }
            if (dataBean.getImg7() != null) {
                imgs.add(dataBean.getImg7());
            }
            if (dataBean.getImg8() != null) {
                imgs.add(dataBean.getImg8());
            }
            if (dataBean.getImg9() != null) {
                imgs.add(dataBean.getImg9());
            }
            dataBean.setImgs(imgs);
        }
        // Each image URL is wrapped in a LocalMedia with fixed remaining arguments and kept in the
        // same order, so grid position i matches imgs index i.
        for (int i = 0; i < dataBean.getImgs().size(); i++) {

            LocalMedia mLocal = new LocalMedia(dataBean.getImgs().get(i), 0, false, 0, 0, 1);

            selectMedia.add(mLocal);
        }
        adapter = new NoticeDetailAdapter(dataBean, this, selectMedia);
        gv.setAdapter(adapter);
    }

    /**
     * 请求更新通知已读
     */

    private void getNoticeReadPost() {
        // The parsed result triggers nothing and fail and netError are ignored, so the notice
        // stays on screen whether or not the server records the read.
        new HttpImpl().updateNoticeReadStatus(new HttpInterface() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                NoticeReadBean bean = gson.fromJson(data, NoticeReadBean.class);
                if (bean.getMeta().isSuccess()) {

                }
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {

            }
        }, noticeId);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
