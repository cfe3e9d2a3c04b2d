/*
 * Shows group members' avatars in a RecyclerView, one circular image per member. Glide loads each
 * image from the member's head image URL. ButterKnife binds the image view inside ViewHolder. A
 * click listener can be stored, but onBindViewHolder attaches no click handling to the rows.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Grouper.GetGroupInfoBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;

import java.util.List;

public class AddOrDeleteMemberHeadAdapter extends RecyclerView.Adapter<AddOrDeleteMemberHeadAdapter.ViewHolder> {

    private Context mContext;

    private List<GetGroupInfoBean.DataBean.MembersBean> data;

    public AddOrDeleteMemberHeadAdapter(Context mContext, List<GetGroupInfoBean.DataBean.MembersBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item's layout params apply and
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_or_delete_memberlist_head, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The same drawable serves as placeholder and error image, so a pending load and a failed
        // or missing URL look alike.
        Glide.with(mContext).load(data.get(position).getHeadImageUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.head_error).error(R.mipmap.head_error))
                .into(holder.headImageView);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head_ImageView)
        MyCircleImageView headImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills headImageView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClick(int position, boolean isChecked);
    }
}
