/*
 * Base class for the main screen's navigation pages, and it fixes the lifecycle order for
 * subclasses. initView(inflater) builds the view and initView(view) binds it, initData loads data
 * once the activity exists, and release frees resources before the view is destroyed. rootId and
 * getPrevious let the host switch pages and decide what the back key does.
 */
package com.example.administrator.parentsclient.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 主界面各个导航页的基类, 由 BaseLevelFragmentACT 按 rootId 切换
 */
public abstract class AbstractLevelFragment extends BaseFragment {
    protected Context context;
    private int rootId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so subclasses have a Context from attach onward.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater overload must return the root view, which is then passed to the view
        // overload for binding.
        View view = initView(inflater);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // release runs before super.onDestroyView, so subclasses still have their views while they
        // clean up.
        release();
        super.onDestroyView();
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initView(View view);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void release();

    /**
     * 再次点击当前导航时调用
     */
    public void onRefresh() {
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    /**
     * 上一级导航页, 返回键回到它; 主导航页没有上一级, 返回键关闭界面
     */
    public AbstractLevelFragment getPrevious() {
        // The default of null marks a top-level page.
        return null;
    }
}
