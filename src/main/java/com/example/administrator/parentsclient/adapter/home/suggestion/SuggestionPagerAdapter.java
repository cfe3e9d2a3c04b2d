/*
 * Shows one study-suggestion page per SuggestionBean in a ViewPager. instantiateItem inflates a
 * fresh page for each position and binds its views through SuggestionViewHolder. It sets the
 * average and personal exercise counts both as text and as layout weights, and shows up to three
 * knowledge points, with the text size shrinking as more are present. It then adds the page to the
 * container and colours it by subject id. The page view itself is the key object: isViewFromObject
 * compares it by identity, and destroyItem removes it.
 */
package com.example.administrator.parentsclient.adapter.home.suggestion;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.help.SuggestionKnowledgeActivity;
import com.example.administrator.parentsclient.bean.home.suggestion.SuggestionBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LabelView;

import java.util.List;

public class SuggestionPagerAdapter extends PagerAdapter {

    List<SuggestionBean> mList;
    Context mContext;

    /**
     * Each instantiateItem call creates a new holder for a newly inflated page, so holders are not
     * shared between pages.
     */
    class SuggestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.work_subject_name_lav)
        LabelView workSubjectNameLav;
        @BindView(R.id.work_name_tv)
        TextView workNameTv;
        @BindView(R.id.tv_my_count)
        TextView tvMyCount;
        @BindView(R.id.tv_avg_count)
        TextView tvAvgCount;
        @BindView(R.id.tv_my_count_weight)
        TextView tvMyCountW;
        @BindView(R.id.tv_avg_count_weight)
        TextView tvAvgCountW;
        @BindView(R.id.work_list_item_rl)
        LinearLayout workListItemRl;
        @BindView(R.id.txt_knowledge1)
        TextView tvKnowledge1;
        @BindView(R.id.txt_knowledge2)
        TextView tvKnowledge2;
        @BindView(R.id.txt_knowledge3)
        TextView tvKnowledge3;
        @BindView(R.id.txt_knowledge4)
        TextView tvKnowledge4;
        @BindView(R.id.txt_knowledge5)
        TextView tvKnowledge5;
        @BindView(R.id.txt_knowledge6)
        TextView tvKnowledge6;
        @BindView(R.id.rl_main)
        RelativeLayout mItemViewRl;
        @BindView(R.id.tv_no_data)
        TextView tvNoData;


        public SuggestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public SuggestionPagerAdapter(Context context, List<SuggestionBean> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must not be null when the pager asks for its count.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot set to false lets the page be added to the container
        // explicitly further down, after its views are filled.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_study_suggestion, container, false);
        SuggestionViewHolder holder = new SuggestionViewHolder(itemView);
        SuggestionBean bean = mList.get(position);

        // The count is formatted into the excise_cnt string, and the same number becomes the
        // weight of the matching view. The two weight views therefore split the space in the ratio
        // of the counts; for example, average 4 and personal 12 give a 1:3 split.
        holder.tvAvgCount.setText(mContext.getResources().getString(R.string.excise_cnt,bean.getAvgExcise()+""));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvAvgCountW.getLayoutParams();
        params.weight = bean.getAvgExcise();
        holder.tvAvgCountW.setLayoutParams(params);

        holder.tvMyCount.setText(mContext.getResources().getString(R.string.excise_cnt,bean.getPersonalExcise()+""));
        LinearLayout.LayoutParams params_tvMyCount = (LinearLayout.LayoutParams) holder.tvMyCountW.getLayoutParams();
        params_tvMyCount.weight = bean.getPersonalExcise();
        holder.tvMyCountW.setLayoutParams(params_tvMyCount);

        // With both counts at 0 both weights would be 0. This branch sets both to 1, so the two
        // views split the space evenly.
        if (bean.getAvgExcise() == 0 && bean.getPersonalExcise() == 0) {
            LinearLayout.LayoutParams param0 = (LinearLayout.LayoutParams) holder.tvAvgCountW.getLayoutParams();
            params.weight = 1;
            holder.tvAvgCountW.setLayoutParams(params);

            LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) holder.tvMyCountW.getLayoutParams();
            params_tvMyCount.weight = 1;
            holder.tvMyCountW.setLayoutParams(params_tvMyCount);
        }

        // Only the first character of a non-empty subject name goes on the label; a null or empty
        // name leaves the label as inflated.
        if (!TextUtils.isEmpty(bean.getSubjectName())) {
            holder.workSubjectNameLav.setText(bean.getSubjectName().substring(0, 1));
        }
        // The three slots are cleared first, so slots with no matching entry stay blank.
        holder.tvKnowledge1.setText("");
        holder.tvKnowledge2.setText("");
        holder.tvKnowledge3.setText("");
        // A non-empty list hides the no-data text and fills the slots in order. Each larger size
        // reapplies a smaller text size to every filled slot, so one point shows at 20, two at 16,
        // and three or more at 14. A null entry leaves its slot blank.
        if (bean.getKnowledgeList() != null && bean.getKnowledgeList().size() > 0) {
            holder.tvNoData.setVisibility(View.GONE);
            if (bean.getKnowledgeList().size() > 0) {
                if (bean.getKnowledgeList().get(0) != null) {
                    holder.tvKnowledge1.setText(bean.getKnowledgeList().get(0));
                    holder.tvKnowledge2.setText("");
                } else {
                    holder.tvKnowledge1.setText("");
                }
                holder.tvKnowledge1.setTextSize(20f);
            }
            if (bean.getKnowledgeList().size() > 1) {
                if (bean.getKnowledgeList().get(1) != null) {
                    holder.tvKnowledge2.setText(bean.getKnowledgeList().get(1));
                } else {
                    holder.tvKnowledge2.setText("");
                }
                holder.tvKnowledge1.setTextSize(16f);
                holder.tvKnowledge2.setTextSize(16f);
            }
            if (bean.getKnowledgeList().size() > 2) {
                if (bean.getKnowledgeList().get(2) != null) {
                    holder.tvKnowledge3.setText(bean.getKnowledgeList().get(2));

                } else {
                    holder.tvKnowledge3.setText("");
                }
                holder.tvKnowledge1.setTextSize(14f);
                holder.tvKnowledge2.setTextSize(14f);
                holder.tvKnowledge3.setTextSize(14f);
            }
            // The click handler is attached only when knowledge points exist.
            holder.workListItemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A VipFlag other than "1", including null, shows a toast and stops; only "1"
                    // opens the knowledge screen.
                    if(!"1".equals(SharePreferenceUtil.getLoginInfo().getVipFlag())){
                        ToastUtil.showText(R.string.P0000_msg_no_vip);
                        return;
                    }

                    Intent intent = new Intent(mContext, SuggestionKnowledgeActivity.class);
                    // The list is converted to a String array at click time and passed under the
                    // knowledgeList key.
                    intent.putExtra("knowledgeList", bean.getKnowledgeList().toArray(new String[] {}));
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Without knowledge points the slots are blanked, the sixth knowledge view is hidden
            // and the no-data text is shown.
            holder.tvKnowledge1.setText("");
            holder.tvKnowledge2.setText("");
            holder.tvKnowledge3.setText("");
            holder.tvKnowledge6.setVisibility(View.GONE);
            holder.tvNoData.setVisibility(View.VISIBLE);
        }
        container.addView(itemView);
        // The subject id is turned into a string to match the case labels in setColor; for
        // example, 20 becomes "20".
        setColor(bean.getSubjectId()+"", holder);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so this removal undoes the
        // addView made there.
        container.removeView((View) object);
    }

    /**
     * Each listed subject id picks its own background drawable for the main layout and its own
     * label colour. Any other id matches no case and leaves both unchanged.
     */
    private void setColor(String subjectId, SuggestionViewHolder holder) {
        switch (subjectId) {
            case "19":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_chinese);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_chinese));
                break;
            case "20":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_math);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_math));
                break;
            case "21":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_english);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_english));
                break;
            case "22":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_physics);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_physics));
                break;
            case "23":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_chemistry);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_chemistry));
                break;
            case "24":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_biology);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_biology));
                break;
            case "25":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_history);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_history));
                break;
            case "26":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_geography);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_geography));
                break;
            case "27":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_politics);
                holder.workSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_politics));
                break;
        }
    }
}
