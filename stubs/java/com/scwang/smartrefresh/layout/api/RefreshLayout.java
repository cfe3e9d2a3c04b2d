// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written for this project.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 刷新布局的接口，监听回调里传入的就是它。
 */
public interface RefreshLayout {

    /**
     * Declares only part of the library interface; autoRefresh() and autoLoadmore(), for example,
     * exist there but not here.
     */
    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /** 结束刷新（成功） */
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    /** 结束加载更多（成功） */
    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);

    boolean isEnableRefresh();

    boolean isEnableLoadmore();

    boolean isRefreshing();

    boolean isLoading();

    RefreshState getState();
}
