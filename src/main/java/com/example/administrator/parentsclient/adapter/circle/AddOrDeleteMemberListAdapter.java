/*
 * Lists group members for selection, with two modes chosen by type. With type 1, rows show only
 * the avatar and are disabled. Otherwise the name, nickname and checkbox are shown, and members
 * whose inThisGroupFlg is "1" get a disabled row. Each member bean's checked flag holds the
 * selection. Every bind redraws the checkbox from that flag, so selections survive row recycling.
 * A tap on an enabled row toggles both the checkbox and the flag, then reports the position and
 * new state to the listener.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Grouper.GetGroupInfoBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;

import java.util.List;

public class AddOrDeleteMemberListAdapter extends RecyclerView.Adapter<AddOrDeleteMemberListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * 1 selects the avatar-only mode; any other value shows the selectable rows.
     */
    private int type;

    private List<GetGroupInfoBean.DataBean.MembersBean> data;

    public AddOrDeleteMemberListAdapter(Context mContext, List<GetGroupInfoBean.DataBean.MembersBean> data, int type) {
        this.mContext = mContext;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_or_delete_memberlist_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (type == 1) {
            holder.nameTextView.setVisibility(View.GONE);
            holder.parentNameTextView.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            // A disabled row does not perform the click handler set below, so this mode cannot
            // change selections.
            holder.allLinearLayout.setEnabled(false);
        } else {
            holder.nameTextView.setVisibility(View.VISIBLE);
            holder.parentNameTextView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
            //这个用户不能被选中
            if ("1".equals(data.get(position).getInThisGroupFlg())){
                holder.allLinearLayout.setEnabled(false);
            }else {
                // Re-enabled explicitly because a recycled holder may still be disabled from the
                // member it showed before.
                holder.allLinearLayout.setEnabled(true);
            }
        }
        Glide.with(mContext).load(data.get(position).getHeadImageUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.head_error).error(R.mipmap.head_error))
                .into(holder.headImageView);
        holder.nameTextView.setText(data.get(position).getName());
        holder.parentNameTextView.setText(data.get(position).getNickname());
        // Set on every bind because the holder may still show another member's checkbox state.
        if (data.get(position).isChecked()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.allLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the checkbox, and the checkbox always matches the bean after a
                // bind; for example, unchecked becomes checked and the bean's flag becomes true.
                if (holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(false);
                    data.get(position).setChecked(false);
                } else {
                    holder.checkBox.setChecked(true);
                    data.get(position).setChecked(true);
                }
                if (onClickListener != null) {
                    // Reports the state after the toggle, so true means the member was just
                    // selected.
                    onClickListener.onClick(position, holder.checkBox.isChecked());
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.all_LinearLayout)
        LinearLayout allLinearLayout;
        @BindView(R.id.head_ImageView)
        MyCircleImageView headImageView;
        @BindView(R.id.name_TextView)
        TextView nameTextView;
        @BindView(R.id.parentName_TextView)
        TextView parentNameTextView;
        @BindView(R.id.checkBox)
        CheckBox checkBox;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Typed as AddOrDeleteMemberHeadAdapter.OnClickListener, which has the same signature as the
     * interface below, so callers pass the head adapter's interface here.
     */
    private AddOrDeleteMemberHeadAdapter.OnClickListener onClickListener;

    public void setOnClickListener(AddOrDeleteMemberHeadAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClick(int position, boolean isChecked);
    }
}
