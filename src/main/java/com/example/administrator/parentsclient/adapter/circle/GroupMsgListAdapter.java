/*
 * Shows a read-only list of contacts. Each row shows a person's name and child's name next to one
 * fixed avatar icon, with no click handling. Rows reuse a ViewHolder stored in the view's tag. cf
 * is static, so the list passed to the most recent instance is visible class-wide.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;

import java.io.File;
import java.util.ArrayList;

public class GroupMsgListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Static and public, so building another adapter replaces the list for every reader.
     */
    public static ArrayList<AddressListBean.DataBean> cf;
    private Context context;
    private File cache;

    public GroupMsgListAdapter(Context context, ArrayList<AddressListBean.DataBean> data) {
        this.context = context;
        cf = data;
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
        // Ids equal positions and are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        View view;
        final ViewHolder vh;
        // Inflate only when nothing is recycled. Otherwise take the holder back from the tag.
        if (converView == null) {
            view = mInflater.inflate(R.layout.listview_message, null);
            vh = new ViewHolder(view);
            view.setTag(vh);//绑定ViewHolder对象
        } else {
            view = converView;
            vh = (ViewHolder) view.getTag();//取出ViewHolder对象

        }
        final AddressListBean.DataBean item = cf.get(position);
        //头像统一使用同一张图片
        vh.im.setImageResource(R.mipmap.icon_touxiang);
        vh.text1.setText(item.getName());
        vh.text2.setText(item.getChildName());
        return view;
    }

    class ViewHolder {
        ImageView im;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;


        /**
         * text3 is looked up but never written in getView. text4 is never looked up.
         */
        public ViewHolder(View view) {
            im = (ImageView) view.findViewById(R.id.id_groupfragmentr1_img);
            text1 = (TextView) view.findViewById(R.id.id_groupfragmentr1_text1);
            text2 = (TextView) view.findViewById(R.id.id_groupfragmentr1_text2);
            text3 = (TextView) view.findViewById(R.id.id_groupfragmentr1_text3);
        }
    }

}
