/*
 * Lists homework reports for TestReportListActivity, one row per TestReportBean with the report
 * name, the formatted send time and the score. It shares the activity's ArrayList, so after the
 * activity changes that list, notifyDataSetChanged redraws the rows. Rows are recycled with a
 * ViewHolder kept in the view tag, and its TextViews are found by id once.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportBean;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;

/**
 * 说明：作业报告列表 Adapter（报告名、发送时间、得分），点击由 TestReportListActivity 的 ListView 处理
 */
public class TestReportListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * 与 TestReportListActivity 共用同一个 list，刷新后调用 notifyDataSetChanged 即可
     */
    private ArrayList<TestReportBean> list;

    public TestReportListAdapter(Activity activity, ArrayList<TestReportBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_test_report_list, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        TestReportBean bean = list.get(position);
        vh.tvReportName.setText(bean.reportName);
        // The text is the localized label, one space, then the timestamp as formatted by
        // DateUtil.dataToStr1.
        vh.tvSendTime.setText(UiUtil.getString(R.string.report_send_time) + " " + DateUtil.dataToStr1(bean.sendTime));
        // 得分去掉多余的 ".0"，如 92.0 显示 92分
        String score = bean.totalScore == (int) bean.totalScore ? String.valueOf((int) bean.totalScore) : String.valueOf(bean.totalScore);
        // The resource string takes the score text as its single format argument.
        vh.tvScore.setText(activity.getString(R.string.how_many_score, score));
        return view;
    }

    class ViewHolder {
        TextView tvReportName;
        TextView tvSendTime;
        TextView tvScore;

        /**
         * Looks up the three TextViews once, when the row is inflated. Later getView calls read
         * them through the holder in the tag.
         */
        ViewHolder(View view) {
            tvReportName = (TextView) view.findViewById(R.id.tv_report_name);
            tvSendTime = (TextView) view.findViewById(R.id.tv_send_time);
            tvScore = (TextView) view.findViewById(R.id.tv_score);
        }
    }
}
