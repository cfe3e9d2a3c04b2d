/*
 * Loads a dynamic's images by address into a grid and opens PictureSelector's external preview at
 * the tapped index. It keeps two parallel lists: imgs decides what is drawn and medias what is
 * previewed. Both must therefore hold the same images in the same order, or a tap previews the
 * wrong picture.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 动态的九宫格图片: 按地址加载, 点一张打开大图浏览 (从这一张开始)
 */
public class ImageGridAdapter extends BaseAdapter {
    private Activity activity;
    private List<String> imgs;
    private List<LocalMedia> medias;

    public ImageGridAdapter(List<String> imgs, Activity activity, List<LocalMedia> medias) {
        this.imgs = imgs;
        this.activity = activity;
        this.medias = medias;
    }

    @Override
    public int getCount() {
        // A null imgs list counts as no images instead of throwing, so getItem and getView are
        // never reached.
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final because the click listener captures it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_image, parent, false);
        }
        ImageView ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
        Glide.with(activity).load(imgs.get(position))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default))
                .into(ivImage);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview starts at the grid position; e.g. tapping the third image opens
                // medias at index 2.
                PictureSelector.create(activity).externalPicturePreview(position, medias);
            }
        });
        return convertView;
    }
}
