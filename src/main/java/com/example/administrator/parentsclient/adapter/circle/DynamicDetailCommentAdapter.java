/*
 * Binds comments on a dynamic into rows of avatar, author, text and time. Avatar taps and row taps
 * go separately to one optional OnCommentListener. Data arrives later through setDatas, which
 * swaps the whole list and refreshes; until then an empty list keeps the count at zero. A comment
 * addressed to someone gets a reply prefix built from R.string.views_reply_to.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.DynamicDetailCommentBean;
import com.example.administrator.parentsclient.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情的评论列表: 点头像看此人的动态, 点评论回复此人
 */
public class DynamicDetailCommentAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Starts empty rather than null so getCount works before the first setDatas call.
     */
    private List<DynamicDetailCommentBean.DataBean.ListBean> datas = new ArrayList<>();
    private OnCommentListener onCommentListener;

    public DynamicDetailCommentAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    /**
     * Replaces the list reference instead of copying it, then refreshes; passing null would make
     * getCount throw.
     */
    public void setDatas(List<DynamicDetailCommentBean.DataBean.ListBean> datas) {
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

    /**
     * position and bean are final because the click listeners below capture them.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_comment, parent, false);
        }
        final DynamicDetailCommentBean.DataBean.ListBean bean = datas.get(position);
        ImageView ivHeadphoto = (ImageView) convertView.findViewById(R.id.iv_headphoto);
        Glide.with(activity).load(bean.getHeadImageUrl())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.head_error))
                .into(ivHeadphoto);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getCreateUser());
        String comment = bean.getComment();
        // An empty or null discussant name marks a plain comment. Otherwise, e.g., comment "ok"
        // becomes the formatted reply-to text, then a full-width colon, then "ok".
        if (!TextUtils.isEmpty(bean.getDiscussantName())) {
            comment = activity.getString(R.string.views_reply_to, bean.getDiscussantName()) + "：" + comment;
        }
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(comment);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.parseDate3(bean.getCreateTime()));
        // New listeners are set on every bind so a recycled row reports its current bean; the
        // avatar handles its own taps, so they do not also reach the row listener.
        ivHeadphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset, in which case taps are ignored until
                // setOnCommentListener is called.
                if (onCommentListener != null) {
                    onCommentListener.onHeadClick(position, bean);
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentListener != null) {
                    onCommentListener.onCommentClick(position, bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives avatar taps and comment taps together with the row position and its bean.
     */
    public interface OnCommentListener {
        void onHeadClick(int position, DynamicDetailCommentBean.DataBean.ListBean bean);

        void onCommentClick(int position, DynamicDetailCommentBean.DataBean.ListBean bean);
    }
}
