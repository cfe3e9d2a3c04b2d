/*
 * Shows a two-column grid of classic courses that is paged from the server, with pull-to-refresh
 * and load-more handled by SmartRefreshLayout. The host sets the filters (name, grade, subject,
 * selFlag, paging, search mode) through the setters, and onCreateView reads subjectName for the
 * adapter. Outside search mode, onCreateView loads the first page when gradeid is set. Every load
 * goes through updataClassCoutseKnowledge, which requests pageNum and pageSize, appends the
 * results to mListDataClassicSearch (cleared on page 1), records the page count, and toggles the
 * no-data view and load-more. Tapping a card opens ClassQualityPlayActivity with the course fields
 * in a Bundle.
 */
package com.example.administrator.parentsclient.fragment.classQuality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.classquality.ClassQualityPlayActivity;
import com.example.administrator.parentsclient.adapter.ClassQualityAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.grade.ClassicCourseListBean;
import com.example.administrator.parentsclient.bean.grade.ClassicSearchListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassQualityFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.not_data)
    View viewNotData;

    /**
     * When true, onCreateView turns off pull-to-refresh and makes no initial request;
     * refreshClassCoutseKnowledge turns refresh back on.
     */
    private boolean isSreachPage;//是否在搜索页
    /**
     * Passed to the adapter when it is built; each page appends to it, and only page 1 or
     * clearData empties it.
     */
    private List<ClassicSearchListBean.DataList> mListDataClassicSearch = new ArrayList<>();//精品课程、知识兔
    //知识兔参数---------------------------------------------------------------------------------------------
    private String classicOrKnowledgeName;//知识兔名字
    /**
     * gradeid, subjectId, the name and selFlag are sent as query arguments to getClassCoutse; a
     * null gradeid skips the initial load.
     */
    private String gradeid;//年级
    private String subjectId;//学科id
    private String subjectName;//学科名字
    //-------------------------------------------------------------------------------------------------------


    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count from the last successful response that carried a search list; it keeps its
     * old value when a response has none.
     */
    private int pageNumEnd;
    /**
     * Forwarded unchanged as the last argument of getClassCoutse.
     */
    private int selFlag;
    private ClassQualityAdapter adapter;

    public void setSelFlag(int selFlag) {
        this.selFlag = selFlag;
    }

    public void setSreachPage(boolean sreachPage) {
        isSreachPage = sreachPage;
    }

    public void setClassicOrKnowledgeName(String classicOrKnowledgeName) {
        this.classicOrKnowledgeName = classicOrKnowledgeName;
    }


    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;

    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }


    /**
     * The adapter receives subjectName only in onCreateView, so assigning a new value afterwards
     * does not reach an existing adapter.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Sets the page for the next request; a pull-to-refresh resets it to 1 regardless.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_quality, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Two spans, scrolling vertically, so the items fill rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, OrientationHelper.VERTICAL, false));
        adapter = new ClassQualityAdapter(getContext(), mListDataClassicSearch, subjectName);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(new ClassQualityAdapter.OnClickListener() {
            @Override
            public void onClick(String classicCourseId, String classicCourseName, String pathId, String thumbnail, String subjectName) {
                // The play screen opens only when isFastClick() returns true.
                if (BaseFragment.isFastClick()) {
                    Intent intent = new Intent(getActivity(), ClassQualityPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("classicCourseId", classicCourseId);
                    bundle.putString("classicCourseName", classicCourseName);
                    bundle.putString("pathId", pathId);
                    bundle.putString("thumbnail", thumbnail);
                    bundle.putString("subjectName", subjectName);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        initViewListener();
        // Load-more starts disabled; a page-1 success with items or refreshClassCoutseKnowledge
        // enables it.
        layoutRefresh.setEnableAutoLoadmore(false);
        layoutRefresh.setEnableLoadmore(false);
        //1.全部
        if (!isSreachPage) {
            // With no grade set, nothing loads until the host calls refreshData() or
            // refreshClassCoutseKnowledge.
            if (null != gradeid) {
                // Java picks the no-argument overload over the empty varargs override below, so
                // this call does start a request.
                refreshData();
            }
        } else {
            // 搜索   或者精品课程
            layoutRefresh.setEnableRefresh(false);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound views here, which is why later network callbacks null-check
        // layoutRefresh and the no-data view.
        unbinder.unbind();
    }

    private void initViewListener() {
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success handler clear the list, so a refresh
                // replaces the content instead of appending to it.
                pageNum = 1;
                updataClassCoutseKnowledge();
            }
        });
        layoutRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is incremented before the request and is rolled back if the
                // request fails, so the next load-more asks for that page again.
                pageNum++;
                updataClassCoutseKnowledge();
            }
        });

        layoutRefresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                // 没有更多数据了
                if (pageNum > pageNumEnd) {

                }
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
    }


    /**
     * Shows the loading dialog and sends the current pageNum and pageSize with the filter fields.
     * For example, with pageNum 3 and a response reporting 5 pages, the items are appended and
     * pageNumEnd becomes 5. If the same request fails, pageNum drops back to 2.
     */
    public void updataClassCoutseKnowledge() {
        showLoading();
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        pageQueryBean.setPageSize(pageSize);

        new HttpImpl().getClassCoutse(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassicCourseListBean classicCourseListBean = new Gson().fromJson(response, ClassicCourseListBean.class);
                if (classicCourseListBean.getMeta().isSuccess()) {
                    // Page 1 clears the old items before the new ones are added, so refresh and
                    // filter changes do not mix results.
                    if (pageNum == 1) {
                        mListDataClassicSearch.clear();
                    }
                    // If the data or the search list is null, nothing is appended, but the adapter
                    // is still notified and the loading state still ends.
                    if (null != classicCourseListBean.getData() && null != classicCourseListBean.getData() && null != classicCourseListBean.getData().getClassicCourseSearchList()) {
                        pageNumEnd = classicCourseListBean.getData().getClassicCourseSearchList().getPages();
                        for (ClassicSearchListBean.DataList listBean : classicCourseListBean.getData().getClassicCourseSearchList().getList()) {
                            mListDataClassicSearch.add(listBean);
                        }
                    }
                    // The no-data view and load-more are changed only for page 1; an empty later
                    // page leaves both as they are.
                    if (pageNum == 1) {
                        if (mListDataClassicSearch.size() == 0) {
                            noDataView(viewNotData, View.VISIBLE);
                            if (layoutRefresh != null) {
                                layoutRefresh.setEnableLoadmore(false);
                            }
                        } else {
                            noDataView(viewNotData, View.GONE);
                            if (layoutRefresh != null) {
                                layoutRefresh.setEnableLoadmore(true);
                            }
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A response with success false shows the no-data view even if items from
                    // earlier pages are still in the list.
                    noDataView(viewNotData, View.VISIBLE);
                }
                // Ends both the header and footer animations, because either gesture may have
                // started this request.
                finishRefresh();
                cancelLoading();
            }

            @Override
            public void fail(String error) {
                cancelLoading();
                // Page 1 is never decremented, so a failed refresh keeps requesting page 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // The no-data view is shown only when nothing has been loaded yet; existing items
                // stay visible after a failure.
                if (mListDataClassicSearch.size() == 0) {
                    noDataView(viewNotData, View.VISIBLE);
                }
                // The error toast appears only while isVisible is true.
                if (isVisible) {
                    ToastUtil.showText("" + error);
                }
                finishRefresh();
            }

            @Override
            public void netError() {
                // Same rollback and cleanup as fail, but with no toast.
                cancelLoading();
                if (pageNum > 1) {
                    pageNum--;
                }
                if (mListDataClassicSearch.size() == 0) {
                    noDataView(viewNotData, View.VISIBLE);
                }
                finishRefresh();
            }
        }, classicOrKnowledgeName, gradeid, subjectId, SharePreferenceUtil.getSchoolId(), pageQueryBean, selFlag);
    }

    /**
     * 刷新列表
     */
    public void refreshClassCoutseKnowledge() {
        // Re-attaching the adapter and enabling refresh and load-more reverses the search-mode
        // setup from onCreateView before a new request.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        if (layoutRefresh != null) {
            layoutRefresh.setEnableRefresh(true);
            layoutRefresh.setEnableLoadmore(true);
        }
        updataClassCoutseKnowledge();
    }

    /**
     * 清空
     */
    public void clearData() {
        // Resets neither pageNum nor the no-data view; the next load decides both.
        mListDataClassicSearch.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 强制刷新 带Loading加载框
     */
    public void refreshData() {
        // Requests whatever page pageNum currently holds; it does not reset it to 1.
        updataClassCoutseKnowledge();
    }

    /**
     * @param visibility 控制 无消息是否显示 默认不显示
     */
    private void noDataView(View viewNotMessage, int visibility) {
        // Skips the update when the view was unbound before a late network callback arrived.
        if (viewNotMessage != null) {
            viewNotMessage.setVisibility(visibility);
        }
    }

    private void finishRefresh() {
        // Null when the callback arrives after onDestroyView has unbound the views.
        if (layoutRefresh != null) {
            layoutRefresh.finishRefresh();
            layoutRefresh.finishLoadmore();
        }
    }


}
