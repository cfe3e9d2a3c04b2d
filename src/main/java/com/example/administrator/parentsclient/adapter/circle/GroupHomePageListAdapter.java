/*
 * Adapter for the group home page list, one row per Groupchatbean. getView recycles rows through a
 * ViewHolder in the view tag. It shows or hides the bottom layout according to the bean's
 * bottomlly value. It also makes the first four grid images visible with one fixed drawable. The
 * holder looks up the head image, nine grid images, a delete layout, the bottom layout and the
 * grid, and getView touches only the bottom layout and the first four images.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.Groupchatbean;

import java.io.File;
import java.util.ArrayList;

public class GroupHomePageListAdapter extends BaseAdapter {
    private File cache;
    private Context context;
    /**
     * Public list read on every getCount and getView call; the ListView redraws changes only after
     * the adapter is notified.
     */
    public ArrayList<Groupchatbean> cf;
    private LayoutInflater mInflater;

    public GroupHomePageListAdapter(Context context, ArrayList<Groupchatbean> cf) {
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
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder vh = null;
        if (converView == null) {
            // Inflated without a parent only for new rows; recycled rows reuse the holder stored
            // in their tag.
            converView = mInflater.inflate(
                    R.layout.item_group_homepager1, null);
            vh = new ViewHolder(converView);
            converView.setTag(vh);
        } else {
            vh = (ViewHolder) converView.getTag();
        }
        final Groupchatbean LFI = cf.get(position);
       // The bottom layout is hidden for a nonzero bottomlly and shown otherwise, so a recycled
       // row that hid it shows it again for a zero value.
       if (LFI.bottomlly !=0){
           vh.lly.setVisibility(View.GONE);
       } else {
           vh.lly.setVisibility(View.VISIBLE);
       }
        // Set on every bind, so these four images are always shown whatever state the recycled row
        // had; the other five are left as the row already has them.
        vh.img1.setVisibility(View.VISIBLE);
        vh.img1.setImageResource(R.mipmap.test_pic_01);
        vh.img2.setVisibility(View.VISIBLE);
        vh.img2.setImageResource(R.mipmap.test_pic_01);
        vh.img3.setVisibility(View.VISIBLE);
        vh.img3.setImageResource(R.mipmap.test_pic_01);
        vh.img4.setVisibility(View.VISIBLE);
        vh.img4.setImageResource(R.mipmap.test_pic_01);
        return converView;
    }

    class ViewHolder {
        ImageView img;
        ImageView img1;
        ImageView img2;
        ImageView img3;
        ImageView img4;
        ImageView img5;
        ImageView img6;
        ImageView img7;
        ImageView img8;
        ImageView img9;
        RelativeLayout rly;
        RelativeLayout lly;
        GridLayout gly;

        /**
         * Each cast throws ClassCastException if the layout uses a different view class for that
         * id.
         */
        public ViewHolder(View view) {
            gly = (GridLayout) view.findViewById(R.id.id_groupfragment4_gridly);
            img = (ImageView) view.findViewById(R.id.id_fragment4itm_headimg);
            img1 = (ImageView)view.findViewById(R.id.id_mimg1);
            img2 = (ImageView)view.findViewById(R.id.id_mimg2);
            img3 = (ImageView)view.findViewById(R.id.id_mimg3);
            img4 = (ImageView)view.findViewById(R.id.id_mimg4);
            img5 = (ImageView)view.findViewById(R.id.id_mimg5);
            img6 = (ImageView)view.findViewById(R.id.id_mimg6);
            img7 = (ImageView)view.findViewById(R.id.id_mimg7);
            img8 = (ImageView)view.findViewById(R.id.id_mimg8);
            img9 = (ImageView)view.findViewById(R.id.id_mimg9);
            rly = (RelativeLayout) view.findViewById(R.id.id_groupfragment4_delete);
            lly = (RelativeLayout) view.findViewById(R.id.item_grouphomepager1_lybottom);
        }

    }
}
