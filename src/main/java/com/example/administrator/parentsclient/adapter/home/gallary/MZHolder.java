/*
 * Feeds the banner widget with holders that each create a 180-pixel-wide ImageView and load into
 * it, through Glide, the picture URL at the holder's position in the list given to the
 * constructor.
 */
package com.example.administrator.parentsclient.adapter.home.gallary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MZHolder implements MZHolderCreator<MZHolder.BannerViewHolder> {

    Context mContext;
    List<String> picUrlList;

    public MZHolder(Context context, List<String> data) {
        mContext = context;
        picUrlList = data;
    }

    @Override
    public BannerViewHolder createViewHolder() {
        return new BannerViewHolder();
    }

    class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            mImageView = new ImageView(context);
            // The width of 180 is in raw pixels, not density-scaled, and FIT_XY stretches the
            // picture to fill the view.
            mImageView.setLayoutParams(new ViewGroup.LayoutParams
                    (180, ViewGroup.LayoutParams.WRAP_CONTENT));
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setAdjustViewBounds(true);
            return mImageView;
        }

        @Override
        public void onBind(Context context, int position, String s) {
            // The URL is read from picUrlList by position, not from the bound item s, so position
            // must be a valid index in that list.
            Glide.with(mContext).load(picUrlList.get(position)).into(mImageView);
        }
    }
}
