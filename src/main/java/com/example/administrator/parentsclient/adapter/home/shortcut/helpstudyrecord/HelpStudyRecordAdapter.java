/*
 * Feeds a ListView with help-study records, one row per HelpStudyRecordBean showing the title, the
 * time and a share status. The list is held by reference, so the caller changes it and then asks
 * for a redraw. getView reuses recycled rows through a ViewHolder stored in each row's tag, so the
 * three TextViews are bound with ButterKnife only once per row view.
 */
package com.example.administrator.parentsclient.adapter.home.shortcut.helpstudyrecord;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.shortcut.helpstudyrecord.HelpStudyRecordBean;

import java.util.List;

/**
 * 助学记录列表: 标题、时间、是否已分享
 */
public class HelpStudyRecordAdapter extends BaseAdapter {
    private Activity context;
    /**
     * Held by reference, not copied. A null list gives zero rows in getCount, but getItem and
     * getView assume the list is non-null whenever rows exist.
     */
    private List<HelpStudyRecordBean> mListData;

    public HelpStudyRecordAdapter(Activity context, List<HelpStudyRecordBean> list) {
        this.context = context;
        this.mListData = list;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and bound. A recycled row already carries its holder in the
        // tag, so binding runs once per row view and not on every scroll.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_help_study_record, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        HelpStudyRecordBean bean = mListData.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvTime.setText(bean.getTime());
        // 已分享橙色, 未分享灰色
        if (bean.isShare()) {
            viewHolder.tvShare.setText(R.string.help_record_shared);
            viewHolder.tvShare.setTextColor(context.getResources().getColor(R.color.base_orange));
        } else {
            viewHolder.tvShare.setText(R.string.help_record_not_shared);
            viewHolder.tvShare.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_share)
        TextView tvShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
