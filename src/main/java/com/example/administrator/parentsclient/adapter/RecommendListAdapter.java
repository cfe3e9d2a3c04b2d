/*
 * Shows one article title per row from the recommended-article beans, reusing item_recommend views
 * and looking up tv_title on each bind. The list is held by reference, so a caller that changes it
 * must call notifyDataSetChanged for the rows to update.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.TheArticleDetailBean;

import java.util.List;

/**
 * 首页推荐文章列表: 每行一个文章标题
 */
public class RecommendListAdapter extends BaseAdapter {
    private Context context;
    private List<TheArticleDetailBean.DataBean.ListBean> datas;

    public RecommendListAdapter(Context context, List<TheArticleDetailBean.DataBean.ListBean> datas) {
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
        // Inflating with attachToRoot false lets the ListView add the row itself; a non-null view
        // is a recycled row and only needs its title replaced.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(datas.get(i).getHighQualityName());
        return view;
    }
}
