/*
 * Feeds the latest dynamic's image addresses into the shared image grid and passes the preview
 * media through as given, so both lists must match by index.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;

import com.example.administrator.parentsclient.bean.circle.RecentlyDynamicBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 名片页最近一条动态的九宫格图片 (图片地址在 dataBean.getImgs())
 */
public class CardDetailAdapter extends ImageGridAdapter {

    public CardDetailAdapter(RecentlyDynamicBean.DataBean dataBean, Activity activity, List<LocalMedia> selectMedia) {
        super(dataBean.getImgs(), activity, selectMedia);
    }
}
