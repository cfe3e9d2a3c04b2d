/*
 * Shows one image full screen in a ZoomImageView, with its URL taken from the "url" extra and
 * loaded through Universal Image Loader. A progress bar is shown when loading starts and hidden
 * whether loading succeeds or fails. On failure, the reason reported by the loader is mapped to a
 * localized message and shown as a toast. The header's back area finishes the activity.
 */
package com.example.administrator.parentsclient.activity.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.customview.ZoomImageView;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ZoomImageActivity extends BaseActivity {
    private ZoomImageView ziv;
    private LinearLayout llBack;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        // Views are looked up by hand here. setContentView must come first, or these lookups find
        // nothing.
        progressBar = (ProgressBar)findViewById(R.id.loading);
        ziv = (ZoomImageView) findViewById(R.id.ziv);
        llBack = (LinearLayout) findViewById(R.id.ll_header_left);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomImageActivity.this.finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        // The listener drives the progress bar through the three load states, and only failure
        // produces a message.
        ImageLoader.getInstance().displayImage(url, ziv, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The spinner becomes visible as soon as the loader starts the request.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                String message = null;
                // Each failure type maps to one string; for example, DECODING_ERROR shows
                // image_cannot_show and OUT_OF_MEMORY shows image_big_error.
                switch (failReason.getType()) {
                    case IO_ERROR:
                        // Messages are resolved through BaseActivity.getActivity() rather than
                        // this activity's own resources.
                        message = BaseActivity.getActivity().getString(R.string.download_error);
                        break;
                    case DECODING_ERROR:
                        message = BaseActivity.getActivity().getString(R.string.image_cannot_show);
                        break;
                    case NETWORK_DENIED:
                        message = BaseActivity.getActivity().getString(R.string.internet_error);
                        break;
                    case OUT_OF_MEMORY:
                        message = BaseActivity.getActivity().getString(R.string.image_big_error);
                        break;
                    case UNKNOWN:
                        message = BaseActivity.getActivity().getString(R.string.unknown_error);
                        break;
                    default:
                        // Any other failure type leaves message null, and that null is still
                        // passed to ToastUtil.showText.
                        break;
                }
                ToastUtil.showText(message);
                // The spinner is also hidden on failure, so it does not keep spinning over an
                // empty view.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // On success the bitmap is already in the zoom view, so only the spinner needs
                // hiding.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
