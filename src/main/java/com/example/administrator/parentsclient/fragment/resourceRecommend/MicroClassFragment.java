/*
 * Shows a paged grid of micro-course items for one subject, loaded from the server ten at a time.
 * Pull-to-refresh starts again at page 1, and load-more fetches the next page. Subject id, name
 * and an optional flag are set from outside through the setters, updataData or refreshData. Every
 * request goes through getNetworkList, whose callbacks either replace or append to the shared list
 * that backs the adapter. Tapping an item opens a detail activity for a result, and the returned
 * like state is written back into the tapped entry.
 */
package com.example.administrator.parentsclient.fragment.resourceRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.MicroClassActivity;
import com.example.administrator.parentsclient.adapter.MicroClassListAdapter;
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

public class MicroClassFragment extends BaseFragment {

    @BindView(R.id.gv)
    GridView gv;

    @BindView(R.id.micro_class_refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backs the adapter, so this same instance is cleared and refilled rather than replaced, and
     * the adapter keeps seeing the current items.
     */
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;
    private MicroClassListAdapter adapter;

    /**
     * 1-based number of the last requested page: reset to 1 by refresh and getData, raised by
     * load-more.
     */
    private int page;
    private String subjectName;
    private int subjectId;
    /**
     * Kept as text and parsed to an integer only when a request is built; while null it is left
     * out of the request.
     */
    private String flag;
    @BindView(R.id.none_ll)
    RelativeLayout rlNoData;
    /**
     * Index of the item last opened, used by onActivityResult to find which entry to update.
     */
    private int mPositionSelect;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_micro_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Binding must come first because initView wires listeners onto the bound views. initView
        // must run before getData because getData calls setSubjectName on the adapter created
        // there.
        initData();
        initView();
        getData(subjectId);
        return view;
    }

    private void initView() {

        list = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over at page 1, which makes the success callback clear the list
                // before adding results.
                page = 1;
                getNetworkList(subjectId);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request and lowered again on failure, so the next
                // load-more asks for the same page.
                page++;
                getNetworkList(subjectId);
            }
        });
        // Load-more happens only on an explicit pull, not automatically when the grid reaches its
        // end.
        refreshLayout.setEnableAutoLoadmore(false);
        adapter = new MicroClassListAdapter(getContext(), list);
        adapter.setSubjectName(subjectName);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tap is acted on only when isFastClick() returns true.
                if (isFastClick()) {

                    mPositionSelect = i;
                    Intent intent = new Intent();
                    // The item id is sent twice, under "id" and under "microCourseId".
                    intent.putExtra("id", list.get(i).getId());
                    intent.putExtra("videoPath", list.get(i).getVideoPath());
                    intent.putExtra("picPath", list.get(i).getPicPath());
                    intent.putExtra("knowledgeName", list.get(i).getKnowledgeName());
                    intent.putExtra("coursewareName", list.get(i).getCoursewareName());
                    intent.putExtra("microCourseId", list.get(i).getId());
                    intent.putExtra("videoLikeFlag", list.get(i).getVideoLikeFlag());
                    intent.putExtra("videoLikeNum", list.get(i).getVideoLikeNum());
                    intent.putExtra("videoName", list.get(i).getVideoName());
                    intent.putExtra("subjectname", subjectName);
                    intent.setClass(getActivity(), MicroClassActivity.class);
                    // Request code 1 is the one onActivityResult checks before applying the
                    // returned like state.
                    startActivityForResult(intent,1);
                }
            }
        });
        gv.setAdapter(adapter);
    }

    private void initData() {
        page = 1;
    }

    private void getData(int id) {
        // Always loads the first page, so earlier results are replaced; the subject name is pushed
        // to the adapter again in case it changed since initView.
        page = 1;
        adapter.setSubjectName(subjectName);
        getNetworkList(id);
    }

    /**
     * 获取网络数据
     */
    private void getNetworkList(int subjectId) {
        GetCoursewareOrMicroCourseInfoListBean getCoursewareOrMicroCourseInfoListBean = new GetCoursewareOrMicroCourseInfoListBean();
        if (flag != null) {
            getCoursewareOrMicroCourseInfoListBean.setFlag(Integer.valueOf(flag));
        }
        getCoursewareOrMicroCourseInfoListBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getCoursewareOrMicroCourseInfoListBean.setSubjectId(subjectId);
        getCoursewareOrMicroCourseInfoListBean.setUid(SharePreferenceUtil.getLoginInfo().getUid());
        // Sends the current page with 10 as the second argument; for example, after two load-mores
        // page is 3.
        getCoursewareOrMicroCourseInfoListBean.setPageQuery(new GetCoursewareOrMicroCourseInfoListBean.PageQuery(page, 10));
        showLoading();
        new HttpImpl().getCoursewareOrMicroCourseInfoList(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                GetCoursewareOrMicroCourseInfoListResultBean getCoursewareOrMicroCourseInfoListResultBean = null;
                try {
                    // A parse failure is only logged and the bean stays null, so the visibility
                    // and no-data logic below is skipped, though on page 1 the list is still
                    // cleared.
                    getCoursewareOrMicroCourseInfoListResultBean = new Gson().fromJson(response, GetCoursewareOrMicroCourseInfoListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing happens before the result is checked, so a first-page response replaces
                // the old items whatever its outcome. gv may be null if the view was unbound while
                // the request was running.
                if (page == 1) {
                    list.clear();
                    if (gv != null) {
                        gv.setAdapter(adapter);
                    }
                }
                if (getCoursewareOrMicroCourseInfoListResultBean != null && getCoursewareOrMicroCourseInfoListResultBean.getMeta() != null) {
                    if (getCoursewareOrMicroCourseInfoListResultBean.getMeta().isSuccess()) {
                        if (getCoursewareOrMicroCourseInfoListResultBean.getData() != null && getCoursewareOrMicroCourseInfoListResultBean.getData().getList() != null) {
                            list.addAll(getCoursewareOrMicroCourseInfoListResultBean.getData().getList());
                            // list holds all loaded pages, so it is empty here only when the first
                            // page came back empty; an empty later page keeps the grid and
                            // load-more on.
                            if (list.size() > 0) {
                                showView(rlNoData, View.GONE);
                                showView(gv, View.VISIBLE);
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadmore(true);
                                }
                            } else {
                                showView(rlNoData, View.VISIBLE);
                                showView(gv, View.GONE);
                                if (refreshLayout != null) {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showView(rlNoData, View.VISIBLE);
                            showView(gv, View.GONE);
                            // Load-more is turned off only if nothing has been loaded at all.
                            if (refreshLayout != null && list.size() == 0) {
                                refreshLayout.setEnableLoadmore(false);
                            }
                        }
                    } else {
                        showView(rlNoData, View.VISIBLE);
                        showView(gv, View.GONE);
                        // A server-side failure shows the no-data view and the message carried in
                        // meta.
                        ToastUtil.showText(getCoursewareOrMicroCourseInfoListResultBean.getMeta().getMessage());
                    }
                }
                // Both finish calls run after every success response because the same callback
                // serves refresh and load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void fail(String response) {
                cancelLoading();
                // Page 1 is never lowered, so page stays at least 1.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    if (list.size() == 0) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Passing false tells the refresh layout that the refresh or load failed.
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                }
            }

            @Override
            public void netError() {
                cancelLoading();
                // Network errors get the same page rollback and load-more rule as fail.
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    if (list.size() == 0) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadmore(false);
                }
            }
        }, getCoursewareOrMicroCourseInfoListBean);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 更新科目信息
     *
     * @param id
     * @param name
     */
    public void updataData(int id, String name) {
        // Only stores the new subject and sends no request, so the grid keeps showing the old data
        // until getData runs, for example through refreshData.
        setSubjectId(id);
        setSubjectName(name);
    }
    private void showView(View view, int visibility) {
        // The null check covers views cleared by unbind after onDestroyView.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void refreshData(Object... objects) {
        // Expects objects[0] as an Integer subject id, objects[1] as the name and objects[2] as a
        // Boolean fetch switch. For example, refreshData(5, "Math", true) stores both values and
        // reloads page 1, while refreshData(5) only stores the id.
        if (objects != null && objects.length > 0) {
            setSubjectId((Integer) objects[0]);
            if (objects.length > 1) {
                setSubjectName(objects[1].toString());
            }
            if (objects.length > 2) {
                /**
                 * getData获取网络数据
                 */
                if ((Boolean) objects[2]) {
                    getData(subjectId);
                }
            }
        }
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, which is why the network callbacks and
        // showView check gv, rlNoData and refreshLayout before use.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail activity started with request code 1 are handled; a null
        // intent leaves the item unchanged.
        if(requestCode==1){
            if(data!=null){
                String like=data.getStringExtra("like");
                int likeCount=data.getIntExtra("likeCount",0);
                // The bound check covers a list that a refresh cleared or shortened while the
                // detail screen was open. The count is stored as text, so 7 becomes "7", and it
                // falls back to 0 when the extra is absent.
                if(list!=null&&list.size()>mPositionSelect){
                    list.get(mPositionSelect).setVideoLikeFlag(like);
                    list.get(mPositionSelect).setVideoLikeNum(likeCount+"");
                }
            }
        }
    }
}
