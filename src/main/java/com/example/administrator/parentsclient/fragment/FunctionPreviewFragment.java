/*
 * One page of a feature preview: shows a single picture, given as a path argument, scaled to fit
 * the page.
 */
package com.example.administrator.parentsclient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;

/**
 * 功能预览的一页: 整页显示一张功能图
 */
public class FunctionPreviewFragment extends Fragment {
    private static final String PIC_PATH = "picPath";

    /**
     * The path is stored in the fragment arguments, so it survives when the fragment is recreated.
     */
    public static FunctionPreviewFragment newInstance(String picPath) {
        FunctionPreviewFragment fragment = new FunctionPreviewFragment();
        Bundle args = new Bundle();
        args.putString(PIC_PATH, picPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_function_preview, container, false);
        ImageView ivPicture = (ImageView) view.findViewById(R.id.iv_function_preview);
        // Missing arguments give a null path instead of an exception.
        String picPath = getArguments() != null ? getArguments().getString(PIC_PATH) : null;
        // fitCenter keeps the whole picture visible inside the view, keeping its aspect ratio.
        Glide.with(this).load(picPath).apply(new RequestOptions().fitCenter()).into(ivPicture);
        return view;
    }
}
