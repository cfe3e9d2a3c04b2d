/*
 * Pages through a list of picture URLs, each page an ImageView that Glide fills, showing a default
 * icon if loading fails. When built with clickable set to true, tapping a page rebuilds selectList
 * from every URL and opens PictureSelector's full-screen preview at that page. Pages are added to
 * and removed from the container directly, and each page's view is also its key.
 */
package com.example.administrator.parentsclient.adapter.home.secretPaper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SecretPagerPictureAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> pics;
    private boolean clickable;
    private Activity activity;
    private List<LocalMedia> selectList;

    public SecretPagerPictureAdapter(Context context, Activity activity, ArrayList<String> pics) {
        this.context = context;
        this.activity=activity;
        this.pics = pics;
        // The three-argument constructor leaves pages without tap handlers.
        clickable = false;
    }

    public SecretPagerPictureAdapter(Context context, Activity activity,ArrayList<String> pics, boolean clickable) {
        this.context = context;
        this.activity=activity;
        this.pics = pics;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView v = new ImageView(context);
        Glide.with(v).load(pics.get(position)).apply(new RequestOptions()
                .error(R.mipmap.icon_default)).into(v);
        container.addView(v);
        if (clickable) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap builds a fresh list from all of pics, so the preview reflects the
                    // list's contents at tap time, while position is the one captured when the
                    // page was created.
                    if (null != selectList) {
                        selectList.clear();
                    }
                    selectList =new ArrayList<>();
                    for (String imgUrl : pics) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(imgUrl);
                        selectList.add(localMedia);
                    }
                  PictureSelector.create(activity).externalPicturePreview(position,selectList);
                }
            });

        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the ImageView added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
