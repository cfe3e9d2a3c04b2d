/*
 * Shows one tile per subject, with its image and name, and reports taps on the image. Each bind
 * loads the image address with Glide, showing a placeholder drawable until the image arrives. It
 * also sets margins that depend on whether the position is even or odd. A tap passes the item's
 * subject id and name to the registered listener. No selection state is kept.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.utils.ScreenUtil;

import java.util.List;

/**
 * 同步课堂科目选择
 */
public class SubjectChooseListAdapter extends RecyclerView.Adapter<SubjectChooseListAdapter.MyViewHolder> {
    private List<SubjectChooseBean> data;
    private Context mContext;

    public SubjectChooseListAdapter(Context mContext, List<SubjectChooseBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_subject_pic,null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(mContext).load(data.get(position).getSubjectUrl())
                .apply(new RequestOptions().placeholder(R.drawable.math_png_3x))
                .into(holder.pivSubject);
        holder.tv_subject_name.setText(data.get(position).getSubjectName());
        // The cast requires the image's layout params to be RelativeLayout.LayoutParams; any other
        // type throws ClassCastException. The same params object is changed and assigned back, and
        // holders are reused, so all four margins must be set on every bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.pivSubject.getLayoutParams();

        // Even positions get 0 left, 4dp top and 2dp right; odd positions get 2dp left, 4dp top
        // and 0 right. If positions 0 and 1 sit next to each other, their margins add up to a 4dp
        // gap between them.
        if (position%2 == 0){
            params.setMargins(0, ScreenUtil.dip2px(mContext,4),ScreenUtil.dip2px(mContext,2),0);
        }else {
            params.setMargins(ScreenUtil.dip2px(mContext,2),ScreenUtil.dip2px(mContext,4),0,0);
        }
        holder.pivSubject.setLayoutParams(params);
        holder.pivSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener is set, taps do nothing.
                if (onClickListener != null){
                    onClickListener.onClick(data.get(position).getSubjectId(),data.get(position).getSubjectName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView pivSubject;
        TextView tv_subject_name;
        public MyViewHolder(View itemView) {
            super(itemView);
            pivSubject = (ImageView) itemView.findViewById(R.id.subject_pic);
            tv_subject_name = (TextView) itemView.findViewById(R.id.tv_subject_name);
        }
    }
    /**
     * Typed with MonthChooseListAdapter's listener interface, so callers register that interface.
     * It has the same (subjectId, subjectName) signature.
     */
    private MonthChooseListAdapter.OnClickListener onClickListener;

    public void setOnClickListener(MonthChooseListAdapter.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onClick(int subjectId,String subjectName);
    }
}
