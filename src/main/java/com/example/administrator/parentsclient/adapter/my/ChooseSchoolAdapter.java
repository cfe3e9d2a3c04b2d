/*
 * Shows one school name per row for a school picker, from a list of ChooseSchoolBean.DataBean held
 * by reference. Row views are recycled: a new row is inflated and its holder bound with
 * ButterKnife once, and later reuses take the holder from the view tag. Changes to the list appear
 * after notifyDataSetChanged.
 */
package com.example.administrator.parentsclient.adapter.my;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.personal.ChooseSchoolBean;

import java.util.List;

/**
 * 选择学校的列表: 每行一个学校名
 */
public class ChooseSchoolAdapter extends BaseAdapter {
    private Activity context;
    private List<ChooseSchoolBean.DataBean> datas;

    public ChooseSchoolAdapter(List<ChooseSchoolBean.DataBean> datas, Activity context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null, and its size is the row count.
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
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choose_school, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The name is read from the list on every call, so a recycled row always shows the school
        // at position i.
        viewHolder.tvSchoolName.setText(datas.get(i).getSchoolName());
        return view;
    }

    /**
     * Static, so the holder keeps no reference to the adapter, only the bound TextView.
     */
    static class ViewHolder {
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
