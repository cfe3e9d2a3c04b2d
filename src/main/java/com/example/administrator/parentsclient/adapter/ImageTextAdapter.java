/*
 * Fills home-grid cells with an icon above a label. Each bean's isLocal flag decides whether the
 * icon comes from a local drawable resource or from a url loaded by Glide.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.common.ImageTextBean;

import java.util.List;

/**
 * 首页九宫格的一项: 上图标下文字 (本地图标用 drawable, 否则按 url 加载)
 */
public class ImageTextAdapter extends BaseAdapter {
    private Context context;
    private List<ImageTextBean> datas;

    public ImageTextAdapter(Context context, List<ImageTextBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list gives an empty grid.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_image_text, viewGroup, false);
        }
        ImageTextBean bean = datas.get(i);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        // isLocal picks the source: true uses getDrawable as a resource id, false loads getUrl.
        if (bean.isLocal()) {
            ivIcon.setImageResource(bean.getDrawable());
        } else {
            Glide.with(context).load(bean.getUrl()).into(ivIcon);
        }
        ((TextView) view.findViewById(R.id.tv_text)).setText(bean.getText());
        return view;
    }
}
