/*
 * Lists downloaded papers with their name and formatted download time. setEdit switches the list
 * into edit mode, which shows a checkbox on every row bound from the bean's selected field;
 * setData replaces the list.
 */
package com.example.administrator.parentsclient.adapter.home.secretPaper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.utils.TimeUtils;

import java.util.List;

/**
 * 已下载的密卷: 试卷名和下载时间; 编辑时每行有选择框 (选中状态在 bean.selected)
 */
public class SecretPaperDownloadAdapter extends BaseAdapter {
    private Activity activity;
    private List<SecretPaperDownloadBean> list;
    /**
     * false until setEdit(true); every change redraws all rows.
     */
    private boolean edit;

    public SecretPaperDownloadAdapter(Activity activity, List<SecretPaperDownloadBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setData(List<SecretPaperDownloadBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_secret_paper_download, parent, false);
        }
        SecretPaperDownloadBean bean = list.get(position);
        CheckBox cbSelect = (CheckBox) convertView.findViewById(R.id.cb_select);
        cbSelect.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The checked state is set on every bind, so a recycled row never keeps another paper's
        // tick. No listener is attached here, so the box only mirrors bean.selected as of the last
        // redraw.
        cbSelect.setChecked(bean.selected);
        ((TextView) convertView.findViewById(R.id.tv_paper_name)).setText(bean.paperName);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.parseDate3(bean.time));
        return convertView;
    }
}
