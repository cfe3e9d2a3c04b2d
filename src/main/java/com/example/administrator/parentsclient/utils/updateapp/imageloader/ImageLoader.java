package com.example.administrator.parentsclient.utils.updateapp.imageloader;

import android.widget.ImageView;

/**
 * Filename:    ImageLoader
 * Description: 图片加载接口
 */


public interface ImageLoader {


    /**
     * 加载网络、本地图片
     **/

    public void loadImage(ImageView imageView, String url);

}
