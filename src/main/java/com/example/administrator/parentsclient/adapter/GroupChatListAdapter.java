/*
 * Lays out group members followed by tool cells for adding and deleting. The group type decides
 * how many tool cells there are, and the member count is capped until setIsAll is called.
 * memberCount and toolCount together define the positions: members first, then add, then delete.
 * onBindViewHolder picks the cell kind by comparing the position with memberCount, and taps go to
 * one listener with separate callbacks for a member, add and delete.
 */
package com.example.administrator.parentsclient.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Grouper.GetGroupInfoBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;

import java.util.List;

/**
 * 群设置里的群成员: 成员头像和群昵称, 后面是 "添加" (群主和群员) 和 "删除" (只有群主) 两格.
 * type: 0 系统群, 1 群主, 2 群员. 未点 "查看更多" 时只显示两行 (含添加/删除两格)
 */
public class GroupChatListAdapter extends RecyclerView.Adapter<GroupChatListAdapter.ViewHolder> {
    //未展开时最多显示的格数 (每行5个)
    private static final int FOLD_COUNT = 10;

    private Activity activity;
    private List<GetGroupInfoBean.DataBean.MembersBean> data;
    private int type;
    /**
     * False until setIsAll; it is never reset, so once expanded the list stays expanded for this
     * adapter.
     */
    private boolean isAll;
    private OnClickListener onClickListener;

    public GroupChatListAdapter(Activity activity, List<GetGroupInfoBean.DataBean.MembersBean> data, int type) {
        this.activity = activity;
        this.data = data;
        this.type = type;
    }

    /**
     * 显示全部群成员
     */
    public void setIsAll() {
        isAll = true;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //添加/删除格的个数
    private int toolCount() {
        // A group owner (1) gets add and delete, a member (2) gets add only, and a system group
        // (0) gets neither.
        return type == 1 ? 2 : type == 2 ? 1 : 0;
    }

    private int memberCount() {
        // Folded, the tool cells share the ten slots: with 15 members an owner sees min(15, 8) = 8
        // members, a member sees 9 and a system group sees 10, so there are at most ten cells in
        // total.
        return isAll ? data.size() : Math.min(data.size(), FOLD_COUNT - toolCount());
    }

    @Override
    public int getItemCount() {
        return memberCount() + toolCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_group_chat_member, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        int members = memberCount();
        // Members come first, so a member position is also its index in data and is passed
        // unchanged to onItemClick.
        if (position < members) {
            GetGroupInfoBean.DataBean.MembersBean member = data.get(position);
            Glide.with(activity).load(member.getHeadImageUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.head_error).error(R.mipmap.head_error))
                    .into(holder.headImageView);
            holder.nameTextView.setText(member.getNickname());
            // Listeners are reset on every bind because holders are reused across member cells and
            // tool cells.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onItemClick(position);
                    }
                }
            });
        } else if (position == members) {
            // The first position after the members is always add; clearing any Glide request still
            // pending on this recycled holder keeps a late head image from overwriting the icon.
            Glide.with(activity).clear(holder.headImageView);
            holder.headImageView.setImageResource(R.drawable.group_member_add);
            holder.nameTextView.setText(R.string.chat_add_member);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onAddClick();
                    }
                }
            });
        } else {
            // Any position beyond add is delete, which exists only when toolCount is 2.
            Glide.with(activity).clear(holder.headImageView);
            holder.headImageView.setImageResource(R.drawable.group_member_delete);
            holder.nameTextView.setText(R.string.chat_delete_member);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onDeleteClick();
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyCircleImageView headImageView;
        TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            headImageView = itemView.findViewById(R.id.head_ImageView);
            nameTextView = itemView.findViewById(R.id.name_TextView);
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);

        void onAddClick();

        void onDeleteClick();
    }
}
