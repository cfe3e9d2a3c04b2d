/*
 * Shows a paged list of recommended courseware for one subject and opens a tapped item in a
 * viewer. The viewer is chosen by the type flag and by the item's PDF marker. onCreateView binds
 * the views, sets page to 1 and requests the first page of ten rows. Pull-to-refresh resets page
 * to 1 and pull-up raises it; both go through getNetworkList, whose callbacks replace the rows on
 * page 1 and append them otherwise. The fields list, page, subjectId and flag are shared by the
 * listeners and callbacks, and setFlag must be called before the view is created for the first
 * request to carry a flag.
 */
package com.example.administrator.parentsclient.fragment.resourceRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.AudioPlayActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.CoursewarePlayActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.PdfActivity;
import com.example.administrator.parentsclient.adapter.CoursewareListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.Request.GetCoursewareOrMicroCourseInfoListBean;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultBean;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultDataListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ProjectName: ParentsClient
 * @Package: com.example.administrator.parentsclient.fragment.resourceRecommend
 * @ClassName: CoursewareFragment
 * @Description: 资源推荐--课件
 */
public class CoursewareFragment extends BaseFragment{

    //刷新上拉ui
    @BindView(R.id.courseware_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv)
    ListView lv;
    //没有数据显示
    @BindView(R.id.none_ll)
    RelativeLayout rlNoData;
    /**
     * Rows behind the adapter. It is created once in initView and afterwards only cleared or
     * appended to, so the instance given to the adapter is the one that gets filled.
     */
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;
    private CoursewareListAdapter adapter;
    /**
     * One-based page number sent with each request. Initial load, refresh and refreshData set it
     * to 1, load-more raises it, and fail or netError lower it again while it is above 1.
     */
    private int page;
    private int subjectId;
    /**
     * Type code kept as a string. getNetworkList parses it with Integer.valueOf when it is not
     * null, and the click handler compares it with "172" and "201".
     */
    private String flag;

    Unbinder unbinder;

    /**
     * Left empty; the first request is sent from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courseware, container, false);
        // Binding must come first, because initView uses refreshLayout and lv straight away.
        unbinder = ButterKnife.bind(this, view);
        initData();
        // initView must run before getData, since it creates list and the adapter that the request
        // callbacks clear and fill.
        initView();
        getData(subjectId);
        return view;
    }


    private void initView() {

        list = new ArrayList<>();

        //刷新上拉数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page back at 1, the success callback clears the old rows before adding the
                // new ones.
                page = 1;
                getNetworkList(subjectId);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request and is rolled back on failure, so a
                // failed load-more followed by another swipe asks for the same page again.
                page++;
                getNetworkList(subjectId);

            }
        });

        // Loading more happens only on an explicit pull-up, never when a fling reaches the bottom.
        refreshLayout.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多；
        adapter=new CoursewareListAdapter(getContext(),list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A viewer is opened only when isFastClick() returns true.
                if (isFastClick()) {
                    // Flag "172" opens nothing and only shows a toast.
                    if ("172".equals(flag)) {
                        ToastUtil.showText("暂不支持预览");
                    } else if ("201".equals(flag)) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(),AudioPlayActivity.class);
                        intent.putExtra("videoPath",list.get(i).getPathId());
                        intent.putExtra("knowledgeName",list.get(i).getKnowledgeName());
                        intent.putExtra("videoName",list.get(i).getVideoName());
                        intent.putExtra("coursewareName",list.get(i).getCoursewareName());
                        startActivity(intent);
                    } else {
                        // For any other flag, a pdfFlag of "1" opens PdfActivity with the PDF
                        // path. Any other value, null included, opens CoursewarePlayActivity with
                        // the carousel picture path; "1".equals keeps a null value from throwing.
                        if("1".equals(list.get(i).getPdfFlag())){
                            Intent intent = new Intent();
                            intent.setClass(getActivity(),PdfActivity.class);
                            intent.putExtra("pathId",list.get(i).getPdfPath());
                            intent.putExtra("knowledgeName",list.get(i).getKnowledgeName());
                            intent.putExtra("coursewareName",list.get(i).getCoursewareName());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(),CoursewarePlayActivity.class);
                            intent.putExtra("pathId",list.get(i).getCarouselPicPath());
                            intent.putExtra("knowledgeName",list.get(i).getKnowledgeName());
                            intent.putExtra("coursewareName",list.get(i).getCoursewareName());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        page = 1;
    }

    /**
     * 获取推荐的课件列表
     */
    private void getData( int subjectId) {
        // Always starts again from the first page, whatever the paging state was before.
        page = 1;
        getNetworkList(subjectId);
    }

    private void getNetworkList(int subjectId) {
        GetCoursewareOrMicroCourseInfoListBean getCoursewareOrMicroCourseInfoListBean = new GetCoursewareOrMicroCourseInfoListBean();
        // With no flag set, the request goes out without one; a non-numeric flag makes
        // Integer.valueOf throw NumberFormatException.
        if(flag!=null){
            getCoursewareOrMicroCourseInfoListBean.setFlag(Integer.valueOf(flag));
        }
        getCoursewareOrMicroCourseInfoListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getCoursewareOrMicroCourseInfoListBean.setSubjectId(subjectId);
        getCoursewareOrMicroCourseInfoListBean.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        // Requests ten rows per page; for example, the second pull-up sends page 3 with size 10.
        getCoursewareOrMicroCourseInfoListBean.setPageQuery(new GetCoursewareOrMicroCourseInfoListBean.PageQuery(page, 10));
        /*
          执行网络访问请求数据列表

         */
        showLoading();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getCoursewareOrMicroCourseInfoList(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                // If parsing fails, bean stays null: on page 1 the rows are still cleared, none of
                // the meta branches run, and the indicators still finish.
                GetCoursewareOrMicroCourseInfoListResultBean bean = null;
                try {
                    Gson gson = new Gson();
                    bean = gson.fromJson(result, GetCoursewareOrMicroCourseInfoListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Page 1 replaces the list, and setting the adapter again redraws it from the top.
                if (page == 1) {
                    list.clear();
                    if (lv != null)
                        lv.setAdapter(adapter);
                }

                if (bean!=null&&bean.getMeta()!=null) {
                    if (bean.getMeta().isSuccess()) {
                        if (bean.getData()!=null&&bean.getData().getList()!=null) {
                            list.addAll(bean.getData().getList());
                            // list.size() counts every row gathered so far. A later page that
                            // comes back empty still leaves load-more enabled while earlier rows
                            // remain.
                            if (list.size() > 0) {
                                showView(rlNoData, View.GONE);
                                showView(lv, View.VISIBLE);
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadmore(true);// 是否可以上拉加载
                                }
                            } else {
                                showView(rlNoData, View.VISIBLE);
                                showView(lv, View.GONE);
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                            }
                            // The adapter is told of the change only in this branch, after the
                            // rows have been added.
                            adapter.notifyDataSetChanged();
                        } else {
                            showView(rlNoData, View.VISIBLE);
                            showView(lv, View.GONE);
                            //列表为空时禁用上拉加载
                            if (refreshLayout != null) {
                                // A missing data list disables load-more only when no rows have
                                // been gathered at all.
                                if (list.size() == 0)
                                    refreshLayout.setEnableLoadmore(false);
                            }
                        }
                    } else {
                        // The server reported failure: the empty view is shown and the server's
                        // message is toasted.
                        showView(rlNoData, View.VISIBLE);
                        showView(lv, View.GONE);
                        ToastUtil.showText(bean.getMeta().getMessage());
                    }
                }

                // Both indicators are finished, since this callback cannot tell whether it came
                // from a refresh or a load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void fail(String result) {
                cancelLoading();
                // The guard keeps page at 1 or above, so a failed first load is not pushed to page
                // 0.
                if (page > 1)
                    page--;
                if (refreshLayout != null) {
                    if (list.size() == 0)
                        refreshLayout.setEnableLoadmore(false);
                    // Passing false ends the refresh and load-more animations in their failed
                    // state.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                }
            }

            @Override
            public void netError() {
                // A network error is handled the same way as fail: page is rolled back and both
                // indicators end as failed.
                cancelLoading();
                if (page > 1)
                    page--;
                if (refreshLayout != null) {
                    if (list.size() == 0)
                        refreshLayout.setEnableLoadmore(false);
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                }
            }
        }, getCoursewareOrMicroCourseInfoListBean);
    }


    /**
     * 更新学科id
     */
    public void updataData(int subjectId,String chooseSubject) {
        // Only the subject id is stored; chooseSubject is not used and no request is sent.
        setSubjectId(subjectId);

    }


    /**
     * The null check matters because ButterKnife's unbind sets the bound views to null, and a
     * callback can arrive after onDestroyView.
     */
    private void showView(View view, int visibility) {
        if (view != null)
            view.setVisibility(visibility);
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setFlag(String flag) {
        // Read by the next request and by item clicks; nothing is reloaded here.
        this.flag = flag;
    }

    @Override
    public void refreshData(Object... ob) {
        // ob[0] must be an Integer subject id, or the cast throws ClassCastException. A reload
        // happens only if ob[2] exists and is true: refreshData(5, x, true) requests page 1 of
        // subject 5, while refreshData(5) only stores the id and resets page.
        if (ob != null && ob.length > 0) {
            page = 1;
            setSubjectId((Integer) ob[0]);
            if (ob.length>2&& (Boolean) ob[2])
                getData(subjectId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and sets them to null, which the null checks in the callbacks
        // depend on.
        unbinder.unbind();
    }

}
