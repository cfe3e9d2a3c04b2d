/*
 * Shows contacts as checkable rows for picking group members. Each row's state is kept in the int
 * array listzt, parallel to cf by position, with 1 for checked and 0 for unchecked. Both fields
 * are static, so the list and array from the most recently built adapter are reachable class-wide.
 * Toggling a box writes listzt and then calls GroupMakeChat.horizontalListSetting(). Tapping
 * anywhere on the row flips the box and goes through that same listener. On every bind the box is
 * set from listzt, so checks survive row recycling. The array needs at least as many slots as cf
 * has entries.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.GroupMakeChat;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;

import java.io.File;
import java.util.ArrayList;

//创建群组的名片adapter
public class GroupMakeChatListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Static, so a new adapter replaces the list seen by every other reader of this field.
     */
    public static ArrayList<AddressListBean.DataBean> cf;
    private Context context;
    private File cache;
    /**
     * The caller's array, kept as the same object, so the caller sees every write made here. It is
     * indexed by row position, and only 0 and 1 are stored.
     */
    public static int[] listzt;

    public GroupMakeChatListAdapter(Context context, ArrayList<AddressListBean.DataBean> data, int[] checkStates) {
        this.context = context;
        cf = data;
        this.cache = cache;
        listzt = checkStates;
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
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        View view;
        final ViewHolder vh;
        if (converView == null) {
            view = mInflater.inflate(R.layout.item_group_makechat2, null);
            vh = new ViewHolder(view);
            view.setTag(vh);//绑定ViewHolder对象
        } else {
            view = converView;
            vh = (ViewHolder) view.getTag();//取出ViewHolder对象

        }
        final AddressListBean.DataBean item = cf.get(position);

        // The listener is replaced before setChecked runs below. This way a recycled box writes to
        // this row's slot and not the old row's. If the recycled box's state differs from
        // listzt[position], that setChecked fires this listener. The listener then writes back the
        // same value and calls horizontalListSetting again.
        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                // 逻辑：把点击item对应的状态设置为当前的勾选状态
                // check为true，则listzt[position]为1，否则为0
                if (ischecked) {
                    listzt[position] = 1;
                } else {
                    listzt[position] = 0;
                }
                GroupMakeChat.horizontalListSetting();
            }
        });
        // 设置根布局的OnClickListener，让点击整项和点击checkbox效果一样
        if (view.getRootView() != null) {
            // The click is set on the row view itself, so it covers the whole row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 切换checkbox状态，数组状态由OnCheckedChangeListener更新
                    if (vh.checkBox.isChecked()) {
                        vh.checkBox.setChecked(false);
                    } else {
                        vh.checkBox.setChecked(true);
                    }
                }
            });
        }


        // checkbox选中效果依赖数组里的状态，界面刷新时根据数组更新
        if (listzt[position] == 1) {
            vh.checkBox.setChecked(true);
        } else {
            vh.checkBox.setChecked(false);
        }
        // A fallback head image shows while loading. Both the source and the cropped result are
        // cached on disk.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_error).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(item.getHeadImgUrl()).
                apply(options).
                into(vh.im);
        vh.text1.setText(item.getName());
        // The second line of the row shows the memo name.
        vh.text2.setText(item.getMemoName());
        return view;
    }

    /**
     * text3 and text4 are never looked up and stay null.
     */
    class ViewHolder {
        MyCircleImageView im;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        CheckBox checkBox;


        public ViewHolder(View view) {
            im = (MyCircleImageView) view.findViewById(R.id.id_groupmessage_img);
            text1 = (TextView) view.findViewById(R.id.id_groupmessage_text1);
            text2 = (TextView) view.findViewById(R.id.id_groupmessage_text2);
            checkBox = (CheckBox) view.findViewById(R.id.id_item_makechat_checkbox);
        }
    }

}
