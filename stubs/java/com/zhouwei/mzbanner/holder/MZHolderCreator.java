// Stand-in for MZBannerView (com.zhouwei.mzbanner), written for this project.
package com.zhouwei.mzbanner.holder;

/**
 * 为每一页创建一个新的 MZViewHolder。
 */
public interface MZHolderCreator<VH extends MZViewHolder<?>> {

    VH createViewHolder();
}
