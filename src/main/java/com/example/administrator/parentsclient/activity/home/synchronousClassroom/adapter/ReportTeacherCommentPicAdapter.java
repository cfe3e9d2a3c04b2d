/*
 * Loads each image address into a cell with Glide. A tap opens a full-screen preview that starts
 * at the tapped image. The preview list is built from every address as LocalMedia entries on the
 * first tap and is reused on later taps. The preview starts through PictureSelector with the
 * context cast to ReportDetailActivity, so the adapter must be created with that activity as its
 * context.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ReportDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师评语查看点评图片
 */
public class ReportTeacherCommentPicAdapter extends RecyclerView.Adapter<ReportTeacherCommentPicAdapter.MyViewHolder> {
    private List<String> data;
    /**
     * Null until the first tap. After that it holds one LocalMedia per address in data, in the
     * same order, so an adapter position is also the preview index.
     */
    private List<LocalMedia> selectList;
    private Context mContext;

    public ReportTeacherCommentPicAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_comment_pic,null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Glide loads into the view asynchronously. Binding a reused holder replaces the earlier
        // request on that same view, so an old image does not arrive late.
        Glide.with(mContext).load(data.get(position)).into(holder.imgCommentPic);
        holder.imgCommentPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built only once, from the contents of data at the time of the first tap, and
                // then reused on every later tap.
                if (selectList == null){
                    selectList =new ArrayList<>();
                    for (String imgUrl : data){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgUrl);
                        selectList.add(localMedia);
                    }
                }
                // A context that is not a ReportDetailActivity throws ClassCastException here. The
                // position is the index in selectList, so the preview opens on the image that was
                // tapped.
                PictureSelector.create((ReportDetailActivity) mContext)
                        .externalPicturePreview(position, selectList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgCommentPic;
        public MyViewHolder(View itemView) {
            super(itemView);
            imgCommentPic = (ImageView) itemView.findViewById(R.id.img_comment_pic);
        }
    }
    private ReportTeacherCommentPicAdapter.OnClickListener onClickListener;

    public void setOnClickListener(ReportTeacherCommentPicAdapter.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onClick(int position,String imageName);
    }
}
