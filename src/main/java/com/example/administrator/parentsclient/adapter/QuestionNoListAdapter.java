/*
 * Turns question-number beans into round number badges for both the horizontal strip and the
 * expanded grid. It inflates item_question_no only when no recycled row is offered, and rebinds
 * every field on each call. Colour follows a fixed order: the selected flag wins outright, then
 * type 1 gives green and type 2 red, and any other type falls to grey.
 */
package com.example.administrator.parentsclient.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Other.QuestionNoListBean;

import java.util.List;

/**
 * 试题分析的题号：横向题号条和展开的题号格共用。
 * 选中的题为橙色，其余按对错着色（type 1 得满分为绿，2 失分为红）。
 */
public class QuestionNoListAdapter extends BaseAdapter {
    private Activity activity;
    private List<QuestionNoListBean> list;

    public QuestionNoListAdapter(Activity activity, List<QuestionNoListBean> list) {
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
        // Every property below is set on each branch of its condition, so nothing from a recycled
        // row's previous question can leak through.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_question_no, parent, false);
        }
        QuestionNoListBean bean = list.get(position);
        TextView tvNo = (TextView) convertView.findViewById(R.id.tv_no);
        tvNo.setText(bean.getNo());
        if (bean.isCheck()) {
            tvNo.setBackgroundResource(R.drawable.dot_orange);
        } else if (bean.getType() == 1) {
            tvNo.setBackgroundResource(R.drawable.dot_green);
        } else if (bean.getType() == 2) {
            tvNo.setBackgroundResource(R.drawable.dot_red);
        } else {
            tvNo.setBackgroundResource(R.drawable.dot_gray);
        }
        // The typeface is reset as well as set, because a recycled badge may still be bold from a
        // question that was selected earlier.
        tvNo.setTypeface(null, bean.isCheck() ? Typeface.BOLD : Typeface.NORMAL);
        return convertView;
    }
}
