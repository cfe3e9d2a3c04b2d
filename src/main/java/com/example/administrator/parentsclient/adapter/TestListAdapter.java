/*
 * Shows each exam's name, date and score in item_test_list rows, looking the views up on every
 * bind. The exam id is stored as the tag of both the row and the name view. A screen that gets
 * either view in a click can therefore read the id without the bean.
 */
package com.example.administrator.parentsclient.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.TestListBean;

import java.util.List;

/**
 * 考试列表（名称、日期、分数）。
 * 考试 id 挂在行和名称控件的 tag 上：TestAnalysisActivity 读名称控件的 tag，TestListActivity 读行的 tag。
 */
public class TestListAdapter extends BaseAdapter {
    private Activity activity;
    private List<TestListBean> list;

    public TestListAdapter(Activity activity, List<TestListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_test_list, parent, false);
        }
        TestListBean bean = list.get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(bean.getName());
        // Both tags are rewritten on every bind, so a recycled row never reports the previous
        // exam's id. Below, a null point leaves the score cell empty instead of formatting null.
        tvName.setTag(bean.getId());
        convertView.setTag(bean.getId());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getDate());
        ((TextView) convertView.findViewById(R.id.tv_point)).setText(bean.getPoint() == null ? ""
                : activity.getString(R.string.how_many_score, bean.getPoint()));
        return convertView;
    }
}
