/*
 * Binds a list of group entries to rows that show each group's avatar and name, and lets an avatar
 * tap open that group's chat. Rows are reused through a ViewHolder kept in the view's tag, so a
 * recycled row skips the view lookups. On a tap, the handler reads the group id for that position
 * and stores the group name in two places: as the nickname in EaseUI's user info, and in shared
 * preferences under "<groupId>_name". It then starts GroupInChat with chatType 2 and the trimmed
 * id. The constructor keeps the caller's list object, so edits made to it show after the adapter
 * is notified.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupInChat;
import com.example.administrator.parentsclient.bean.circle.GroupsListBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.MyCircleImageView;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.io.File;
import java.util.ArrayList;

//群组adapter
public class GroupListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The caller's list, held by reference. Its size is the row count, and every position indexes
     * into it.
     */
    public ArrayList<GroupsListBean.DataBean> cf;
    private Context context;
    private File cache;
    /**
     * One field shared by all rows. It is overwritten on each avatar tap and read only inside that
     * tap's handler.
     */
    private String mGroupId;

    public GroupListAdapter(Context context, ArrayList<GroupsListBean.DataBean> data) {
        this.context = context;
        this.cf = data;
        this.cache = cache;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cf.size();
    }

    @Override
    public Object getItem(int position) {
        return cf.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        View view;
        final ViewHolder vh;
        // A new row is inflated only when no recycled view is offered. Otherwise the holder is
        // taken from the recycled view's tag.
        if (converView == null) {
            view = mInflater.inflate(R.layout.item_group_messagequnzu, null);
            vh = new ViewHolder(view);
            view.setTag(vh);//绑定ViewHolder对象
        } else {
            view = converView;
            vh = (ViewHolder) view.getTag();//取出ViewHolder对象

        }
        final GroupsListBean.DataBean item = cf.get(position);
        // The group icon shows while the image loads. DiskCacheStrategy.ALL caches both the source
        // and the center-cropped result on disk.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ease_group_icon).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(item.getGroupHeadImageUrl()).
                apply(options).
                into(vh.im);
        // The listener is replaced on every bind, so a recycled row opens the group at its current
        // position, not at an older one.
        vh.im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtil.getLoginInfo().getHuanxinUser();
                // The list is read again at tap time instead of through the captured item. If the
                // list changed since binding, the entry now at this position is used.
                mGroupId = cf.get(position).getGroupId();
                Log.e("DB", "群组ID" + mGroupId);
                // An id that is empty after trimming shows a toast instead of opening a chat.
                if (!TextUtils.isEmpty(mGroupId.toString().trim())) {
                    EaseUserUtils.getUserInfo(mGroupId).setNickname(cf.get(position).getGroupName());
                    // For a group id of "g1", the name is saved under the key "g1_name".
                    SharePreferenceUtil.setValue(context, mGroupId + "_name", cf.get(position).getGroupName());
                    Intent intent = new Intent(context, GroupInChat.class);
                    // The group id is passed under the "userId" extra, with chatType 2 set beside
                    // it.
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", mGroupId.toString().trim());
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "请输入要聊天的对方的账号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        vh.text1.setText(item.getGroupName());
        return view;
    }

    /**
     * Only im and text1 are looked up. text2 to text4 stay null.
     */
    class ViewHolder {
        MyCircleImageView im;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;


        public ViewHolder(View view) {
            im = (MyCircleImageView) view.findViewById(R.id.id_groupql_img);
            text1 = (TextView) view.findViewById(R.id.id_groupql_text1);
        }
    }

}
