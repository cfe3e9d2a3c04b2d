/*
 * Lists the user's friends for progress comparison, one row per friend with a name and a round
 * avatar loaded by Glide. setList swaps in the data and redraws. Each bind also wires a click on
 * the row's whole layout that reports the position to the listener. A footer shows only under the
 * last row.
 */
package com.example.administrator.parentsclient.adapter.studywithothers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.withothers.MyFriendListBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;

import java.util.List;

/**
 * 与他人进度对比---我的朋友
 */
public class StudyWithFriendAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Used by reference; a null list gives zero rows.
     */
    private List<MyFriendListBean.DataBean> list;
    private IClickItemListener iClickItemListener;

    public StudyWithFriendAdapter(Context context) {
        this.context = context;
    }

    public void setiClickItemListener(IClickItemListener iClickItemListener) {
        this.iClickItemListener = iClickItemListener;
    }

    public void setList(List<MyFriendListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.creatViewHolder(context, parent, R.layout.item_withfriend);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        MyCircleImageView headIv = holder.getView(R.id.head_iv);
        TextView nameTv = holder.getView(R.id.name_tv);
        View footer = holder.getView(R.id.footer);
        RelativeLayout whole_rl = holder.getView(R.id.whole_rl);

        // Because getItemCount returns 0 for a null list, binding normally only runs with a list
        // present.
        if (list != null) {
            nameTv.setText(list.get(position).getStudentNoTwoName());
            // Glide loads the avatar URL asynchronously into the circular view, so the image may
            // appear after the row is drawn.
            Glide.with(context).load(list.get(position).getHeadImageUrl()).into(headIv);
        }
        // Clicks are taken on the whole_rl layout rather than the holder's root view, and the
        // listener must be set before a tap.
        whole_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iClickItemListener.clickItemMethod(position);
            }
        });

        // 判断是否显示最后的foot
        if (position == getItemCount() - 1) {
            // For 3 friends, position 2 shows the footer; resetting to GONE keeps recycled rows
            // from showing it.
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface IClickItemListener {
        void clickItemMethod(int position);
    }
}
