/*
 * Lists system notices, each showing a title and a read status. No holder is used: a new row is
 * inflated only when no recycled one is given, and both TextViews are looked up with findViewById
 * on every bind. The list is held by reference and must be non-null.
 */
package com.example.administrator.parentsclient.adapter.my;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.common.SystemNotifyBean;

import java.util.List;

/**
 * 系统通知列表: 标题和查阅状态 (noticeRead 1 已读, 其它未读)
 */
public class SystemNotifyAdapter extends BaseAdapter {
    private Activity context;
    private List<SystemNotifyBean.DataBean.ListBean> datas;

    public SystemNotifyAdapter(Activity context, List<SystemNotifyBean.DataBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_system_notify, viewGroup, false);
        }
        // Both texts are rewritten on every bind. Only a noticeRead value of 1 shows as read; any
        // other value shows as unread.
        SystemNotifyBean.DataBean.ListBean notice = datas.get(i);
        ((TextView) view.findViewById(R.id.tv_title)).setText(notice.getNoticeTitle());
        ((TextView) view.findViewById(R.id.tv_check_status)).setText(notice.getNoticeRead() == 1 ? "已读" : "未读");
        return view;
    }
}
