/*
 * Shows class notices as swipeable rows, wrapping each inflated item_notice layout in an
 * EaseSlideView. The caller supplies the list through setDatas and one shared slide listener that
 * every row receives.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.NoticeListBean;
import com.example.administrator.parentsclient.utils.TimeUtils;
import com.hyphenate.easeui.widget.EaseSlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级通知列表: 标题、发布人、时间, 未查阅的 (checkFlg 不是 "1") 带红点; 条目可左滑删除
 */
public class NoticeListAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Starts empty so getCount works before setDatas is called; setDatas keeps whatever reference
     * it is given, which must not be null.
     */
    private List<NoticeListBean.DataBean> datas = new ArrayList<>();
    private EaseSlideView.OnSlideListener onSlideListener;

    public NoticeListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws; the list is held by reference, not copied.
     */
    public void setDatas(List<NoticeListBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnSlideListener(EaseSlideView.OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is always an EaseSlideView, because this method only ever returns that
        // type.
        EaseSlideView slideView = (EaseSlideView) view;
        if (slideView == null) {
            slideView = new EaseSlideView(context);
            slideView.setContentView(LayoutInflater.from(context).inflate(R.layout.item_notice, slideView, false));
        }
        // Position and listener are set on every bind, since a recycled row may have belonged to
        // another notice.
        slideView.setPosition(i);
        slideView.setOnSlideListener(onSlideListener);
        // Collapse each bound row so a row left slid open does not show up open on a different
        // notice.
        slideView.shrink();
        NoticeListBean.DataBean notice = datas.get(i);
        ((TextView) slideView.findViewById(R.id.tv_title)).setText(notice.getNoticeTitle());
        ((TextView) slideView.findViewById(R.id.tv_name)).setText(notice.getCreateUserName());
        ((TextView) slideView.findViewById(R.id.tv_time)).setText(TimeUtils.parseDate3(notice.getNoticeCreateDay()));
        // checkFlg 0: 未查阅, 1: 已查阅
        slideView.findViewById(R.id.iv_unread).setVisibility("1".equals(notice.getCheckFlg()) ? View.GONE : View.VISIBLE);
        return slideView;
    }
}
