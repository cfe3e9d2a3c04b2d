/*
 * Serves images for Html.fromHtml: getDrawable returns an empty LevelListDrawable at once and
 * Glide fills it in later. The drawable starts with zero bounds, so the image span takes no room
 * until the load finishes.
 */
package com.example.administrator.parentsclient.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html 里的图片: 先占位, Glide 取到后换上并重新排版 TextView
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        // Glide.with(textView) ties the request to the view's lifecycle.
        Glide.with(textView).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                drawable.addLevel(1, 1, resource);
                // Level 1 holds the loaded image, and bounds at its intrinsic size, for example
                // 120x80 px, give the span its size.
                drawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay its spans out afresh, so the
                // new size and image show.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
