/*
 * Shows daily homework entries as RecyclerView rows, one DailyHomeWordListBean.DataBean per row.
 * onCreateViewHolder inflates item_practice_work_list and WorkViewHolder binds its views.
 * onBindViewHolder then tints the row by subject id through setColor. It fills either the homework
 * title, dates and finish state, or a no-data placeholder, depending on whether the entry has a
 * homework id. Rows that have a homework id report clicks by position to the listener given to
 * setOnItemClickListener. updata swaps in a whole new list and redraws every row.
 */
package com.example.administrator.parentsclient.adapter.home.worksyncclass;

import android.content.Context;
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
import com.example.administrator.parentsclient.bean.home.dailyhomework.DailyHomeWordListBean;
import com.example.administrator.parentsclient.bean.home.worksyncclass.HomeWorkListBean;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LabelView;

import java.util.List;

/**
 * 家庭作业练习列表Adapter
 */
public class HomeWorkListAdapter extends RecyclerView.Adapter<HomeWorkListAdapter.WorkViewHolder> {

    /**
     * Supplies the LayoutInflater used for each new row.
     */
    private Context mContext;
    private List<HomeWorkListBean> mWorkList;

    /**
     * Backing list for the rows; may be null, which getItemCount treats as zero rows.
     */
    private List<DailyHomeWordListBean.DataBean> dataBeanList;

    private int target;


    /**
     * Keeps the given list by reference, so later edits to it made outside the adapter are not
     * announced to the RecyclerView until updata or another notify call.
     */
    public HomeWorkListAdapter(Context context, List<DailyHomeWordListBean.DataBean> workList,
                               int target) {
        mContext = context;
        dataBeanList = workList;
        this.target = target;
    }

    /**
     * Replaces the whole list, then notifyDataSetChanged makes every visible row rebind from the
     * new data; passing null empties the list.
     */
    public  void updata( List<DailyHomeWordListBean.DataBean> workList){
        dataBeanList = workList ;
        notifyDataSetChanged();
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent so the parent's layout params apply, but not attached, because
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_practice_work_list,
                parent, false);
        return new WorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkViewHolder holder, final int position) {
        // A null entry returns before any view is touched.
        DailyHomeWordListBean.DataBean itemData = dataBeanList.get(position);
        if (null == itemData)
            return;

        // The id is turned into a string to match the string cases in setColor, e.g. subject id 20
        // becomes "20" and picks the math drawable and colour.
        setColor("" + itemData.getSubjectId(),holder);


        // The round label shows only the first character of the subject name; an empty name makes
        // substring throw.
        holder.mSubjectNameLav.setText(itemData.getSubjectName().substring(0, 1));
        // TextUtils.isEmpty counts both null and "" as no homework. Both branches set both
        // visibilities because a recycled holder may still show the other state.
        if (TextUtils.isEmpty(itemData.getHomeworkId())) {
            holder.viewData.setVisibility(View.GONE);
            holder.mNoDataTv.setVisibility(View.VISIBLE);
            holder.mItemViewRl.setEnabled(false);
        } else {
            holder.viewData.setVisibility(View.VISIBLE);
            holder.mNoDataTv.setVisibility(View.GONE);
            holder.mItemViewRl.setEnabled(true);
            holder.mWorkNameTv.setText(itemData.getHomeworkTitle());
            // Both timestamps are scaled by 1000 before formatting; the long literal makes the
            // product a long, since e.g. 1,600,000,000 × 1000 exceeds the int limit of
            // 2,147,483,647.
            holder.mTvIssueTime.setText("" + DateUtil.dateToStr(itemData.getSendTime() * 1000L));
            holder.mTvAboutTime.setText("" + DateUtil.dateToStr(itemData.getEndTime() * 1000L));
            // Only commit state 2 shows the not-finished text; every other value, including
            // unknown ones, shows the finished text.
            if (itemData.getCommitState() == 2)
                holder.mTvReadState.setText(UiUtil.getString(R.string.no_finish));
            else
                holder.mTvReadState.setText(UiUtil.getString(R.string.ok_finish));
            // A new listener is made on each bind with that bind's position. It reads
            // onItemClickListener when clicked, so a listener set after binding still receives
            // clicks.
            holder.mItemViewRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    /*
        * 设置主色调
        * */
    private void setColor(String SubjectId, HomeWorkListAdapter.WorkViewHolder holder) {
        // Ids 19 to 27 each set a matching background drawable and label colour. Any other id
        // matches no case and leaves both as the holder last had them.
        switch (SubjectId) {
            case "19":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_chinese);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_chinese));

                break;
            case "20":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_math);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_math));

                break;
            case "21":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_english);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_english));

                break;
            case "22":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_physics);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_physics));

                break;
            case "23":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_chemistry);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_chemistry));

                break;
            case "24":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_biology);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_biology));

                break;
            case "27":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_politics);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_politics));

                break;
            case "25":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_history);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_history));
                break;
            case "26":
                holder.mItemViewRl.setBackgroundResource(R.drawable.shape_geography);
                holder.mSubjectNameLav.setBgColor(UiUtil.getColor(R.color.color_geography));

                break;
        }
    }


    /*
     * item点击回调
     * */
    private OnItemClickListener onItemClickListener;

    /**
     * Passing null stops click callbacks, because onClick checks for null first.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //定义回调接口
    public interface OnItemClickListener {
        /**
         * position is the index in the current list at the time the row was bound.
         */
        void onItemClick(int position);
    }


    /**
     * The fields stay non-private because the binding class in this package assigns them directly.
     */
    class WorkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_data)
        LinearLayout viewData;
        @BindView(R.id.work_subject_name_lav)
        LabelView mSubjectNameLav;
        @BindView(R.id.work_no_data_tv)
        TextView mNoDataTv;
        @BindView(R.id.work_list_item_rl)
        RelativeLayout mItemViewRl;
        @BindView(R.id.tv_work_name)
        TextView mWorkNameTv;
        @BindView(R.id.tv_issue_time)
        TextView mTvIssueTime;
        @BindView(R.id.tv_about_time)
        TextView mTvAboutTime;
        @BindView(R.id.tv_work_state)
        TextView mTvWorkState;
        @BindView(R.id.tv_read_state)
        TextView mTvReadState;

        public WorkViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, and throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

}
