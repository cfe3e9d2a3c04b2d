// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

/**
 * 上拉加载的底部。这个替代版本不画底部，所以只是一个类型：回调里传入的底部为 null。
 */
public interface RefreshFooter {
}
