/*
 * Grid of a notice's images, reusing ImageGridAdapter with the notice's image list and the
 * caller's media list.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;

import com.example.administrator.parentsclient.bean.circle.NoticeListBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 通知详情的九宫格图片 (图片地址在 dataBean.getImgs())
 */
public class NoticeDetailAdapter extends ImageGridAdapter {

    /**
     * dataBean must be non-null, because getImgs() is read before the superclass constructor runs.
     */
    public NoticeDetailAdapter(NoticeListBean.DataBean dataBean, Activity activity, List<LocalMedia> selectMedia) {
        super(dataBean.getImgs(), activity, selectMedia);
    }
}
