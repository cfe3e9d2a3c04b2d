/*
 * Lists teacher comment pictures as RecyclerView items, one thumbnail per URL loaded with Glide.
 * Tapping any thumbnail opens the picture library's preview of all pictures, starting at that
 * index.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ReportTeacherCommentPicAdapter extends RecyclerView.Adapter<ReportTeacherCommentPicAdapter.MyViewHolder> {
    
    private Context mContext;
    private List<String> data;
    private OnClickListener onClickListener;

    public ReportTeacherCommentPicAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * The preview list is built on the first tap from all of data and reused after that, so it
     * reflects data as it was at that moment.
     */
    private List<LocalMedia> selectList;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_comment_pic,null));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position is final so that the click listener below can capture it as the preview index.
        Glide.with(mContext).load(data.get(position)).into(holder.imgCommentPic);
        holder.imgCommentPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectList==null){
                    selectList = new ArrayList<>();
                    for(String imgUrl:data){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgUrl);
                        selectList.add(localMedia);
                    }
                }
                // The preview needs an activity; the cast requires the adapter's context to be a
                // TestReportDetailActivity, or the tap throws ClassCastException.
                PictureSelector.create((TestReportDetailActivity) mContext).externalPicturePreview(position, selectList);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One item per entry in data, so data must not be null.
        return data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgCommentPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCommentPic = (ImageView) itemView.findViewById(R.id.img_comment_pic);
        }
    }

    public interface OnClickListener{
        void onClick(int position,String picUrl);
    }
}
