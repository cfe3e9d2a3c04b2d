// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

/**
 * 下拉刷新的头部。这个替代版本不画头部，所以只是一个类型：回调里传入的头部为 null。
 */
public interface RefreshHeader {
}
