/*
 * Shows courseware images one per page. getItem wraps each image's url in a Bundle, and the nested
 * fragment reads it back and loads it with Glide.
 */
package com.example.administrator.parentsclient.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.ImageBean;

import java.util.List;

/**
 * 课件的图片, 一页一张
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {
    private List<ImageBean> list;

    public ImagePagerAdapter(FragmentManager fm, List<ImageBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The url travels as a fragment argument rather than a field, so it is still there when
        // the system recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("url", list.get(position).getUrl());
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return list == null ? 0 : list.size();
    }

    /**
     * 一页: 按 "url" 加载的图片
     */
    public static class ImageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            // A failed or missing url shows the default icon, with no placeholder while loading;
            // Glide is tied to this fragment's lifecycle.
            Glide.with(this).load(getArguments().getString("url"))
                    .apply(new RequestOptions().error(R.mipmap.icon_default))
                    .into(imageView);
            return imageView;
        }
    }
}
