/*
 * Fills a ListView with address-book entries, one row per AddressListBean.DataBean showing name,
 * memo name and an avatar loaded with Glide. Rows are recycled through a ViewHolder kept in the
 * row view's tag. The entries live in the static field cf, which each constructor call overwrites.
 * Every instance therefore reads the list passed to the most recent constructor.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;
import com.example.administrator.parentsclient.view.MyCircleImageView;

import java.io.File;
import java.util.ArrayList;

public class GroupAddressListAdapter extends BaseAdapter {
    /**
     * Static, so one list is shared by all instances and by any code that reaches it through the
     * class name.
     */
    public static ArrayList<AddressListBean.DataBean> cf = new ArrayList<>();
    private LayoutInflater mInflater;
    private File cache;
    private Context context;

    public GroupAddressListAdapter(Context context, ArrayList<AddressListBean.DataBean> cf) {
        this.context = context;
        this.cf = cf;
        this.cache = cache;
        this.mInflater = LayoutInflater.from(context);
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
        // The row index doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup arg2) {
        ViewHolder vh = null;
        // Inflate and look up views only for a new row; a recycled row brings its holder in the
        // tag.
        if (converView == null) {
            converView = mInflater.inflate(
                    R.layout.listview_message, null);
            vh = new ViewHolder(converView);
            converView.setTag(vh);
        } else {
            vh = (ViewHolder) converView.getTag();
        }
        final AddressListBean.DataBean LFI = cf.get(position);

        vh.text1.setText(LFI.getName());
        vh.text2.setText(LFI.getMemoName());
        // Cleared on every bind so a recycled row shows no text left over from an earlier entry.
        vh.text3.setText(null);
        RequestOptions options = new RequestOptions()
                //图片缩放模式
                .centerCrop()
                .placeholder(R.mipmap.head_error)
                //硬盘缓存功能
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        //Glide加载图片简单用法
        Glide.with(context).load(LFI.getHeadImgUrl()).apply(options).into(vh.im);
        return converView;
    }

    /**
     * Caches a row's avatar and text views, which are looked up once when the row is inflated.
     */
    class ViewHolder {
        MyCircleImageView im;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;

        public ViewHolder(View view) {
            im = view.findViewById(R.id.id_groupfragmentr1_img001);
            text1 =  view.findViewById(R.id.id_groupfragmentr1_text1);
            text2 =  view.findViewById(R.id.id_groupfragmentr1_text2);
            text3 =  view.findViewById(R.id.id_groupfragmentr1_text3);
        }

    }
}
