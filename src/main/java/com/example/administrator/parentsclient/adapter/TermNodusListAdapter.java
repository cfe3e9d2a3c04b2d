/*
 * Lists knowledge points for one of two sections, chosen by the top flag given at construction:
 * the term's hardest points, numbered from 1, or the points not yet mastered. top also picks which
 * string formats knowledgeCount. When a bean carries a score report, its personal and grade rates
 * are shown, with the personal one red if it is below the grade's.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.ScoreReportTopBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.List;

/**
 * 知识点列表：本学期难点（top 为 true，带序号，knowledgeCount 是失分次数）
 * 和未掌握的知识点（top 为 false，knowledgeCount 是该知识点的总分），
 * 后面是个人与年级的得分率。
 */
public class TermNodusListAdapter extends BaseAdapter {
    private Context context;
    private List<ScoreReportTopBean> list;
    /**
     * Fixed for the adapter's lifetime, so one adapter serves one section and every bean in its
     * list is read the same way.
     */
    private boolean top;

    public TermNodusListAdapter(Context context, List<ScoreReportTopBean> list, boolean top) {
        this.context = context;
        this.list = list;
        this.top = top;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_term_nodus, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScoreReportTopBean bean = list.get(position);
        // The number comes from the list position, so the list order is the rank order; e.g.
        // position 0 with name N reads "1.N".
        holder.tvName.setText(top ? (position + 1) + "." + bean.getKnowledgeName() : bean.getKnowledgeName());
        // The same knowledgeCount value is formatted as a count of lost times in the top list and
        // as a score otherwise.
        holder.tvCount.setText(context.getString(top ? R.string.exam_lost_times : R.string.how_many_score, bean.getKnowledgeCount()));
        // Without a score report both rate cells are cleared, so a recycled row shows no stale
        // rates.
        if (bean.getScoreReport() != null) {
            // A personal rate strictly lower than the grade's is red, otherwise green; e.g. 55
            // against 70 is red, 70 against 70 green.
            int mine = bean.getScoreReport().getMyAvgKnowledge();
            int grade = bean.getScoreReport().getGradeAvgKnowledge();
            holder.tvMyRate.setText(context.getString(R.string.exam_rate, mine));
            holder.tvMyRate.setTextColor(UiUtil.getColor(mine < grade ? R.color.base_red : R.color.base_green));
            holder.tvGradeRate.setText(context.getString(R.string.exam_rate, grade));
        } else {
            holder.tvMyRate.setText("");
            holder.tvGradeRate.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_my_rate)
        TextView tvMyRate;
        @BindView(R.id.tv_grade_rate)
        TextView tvGradeRate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
