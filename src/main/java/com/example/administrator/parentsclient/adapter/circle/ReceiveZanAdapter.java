/*
 * Lists likes others gave the user's posts, using the same row layout as received comments. Each
 * row shows the liker's avatar and name, a fixed text in place of a comment, the time and the
 * liked post's text. Two optional listeners split taps: the avatar goes to OnHeadClickListener,
 * and any other tap on the row goes to OnDetailClickListener. Both receive the row's bean. Data is
 * replaced wholesale through setDatas.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.ReceiveZanBean;
import com.example.administrator.parentsclient.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的赞: 点赞人、时间和被赞的动态; 点头像看点赞人的动态, 点行打开被赞的动态
 */
public class ReceiveZanAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Empty until setDatas, so the list first renders with no rows; null must not be passed.
     */
    private List<ReceiveZanBean.DataBean.ListBean> datas = new ArrayList<>();
    private OnHeadClickListener onHeadClickListener;
    private OnDetailClickListener onDetailClickListener;

    public ReceiveZanAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public void setDatas(List<ReceiveZanBean.DataBean.ListBean> datas) {
        // Held by reference, not copied; the whole list redraws.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_receive_message, parent, false);
        }
        final ReceiveZanBean.DataBean.ListBean bean = datas.get(position);
        ImageView ivHeadphoto = (ImageView) convertView.findViewById(R.id.iv_headphoto);
        Glide.with(activity).load(bean.getHeadImageUrl())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.head_error))
                .into(ivHeadphoto);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(R.string.circle_zan_your_dynamic);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.parseDate3(bean.getCreateTime()));
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(bean.getArticleContent());
        // Set on every bind so the captured bean tracks the row's current data after recycling; a
        // null listener makes the tap do nothing.
        ivHeadphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadClickListener != null) {
                    onHeadClickListener.clickHaed(bean);
                }
            }
        });
        // Taps on the row are consumed by this handler rather than by a list-level item click; the
        // avatar's own handler takes taps on the avatar.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null) {
                    onDetailClickListener.clickDetail(bean);
                }
            }
        });
        return convertView;
    }

    public interface OnHeadClickListener {
        void clickHaed(ReceiveZanBean.DataBean.ListBean bean);
    }

    /**
     * Called for taps anywhere on the row outside the avatar.
     */
    public interface OnDetailClickListener {
        void clickDetail(ReceiveZanBean.DataBean.ListBean bean);
    }
}
