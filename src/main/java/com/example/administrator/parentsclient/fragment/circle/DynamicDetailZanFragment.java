/*
 * Shows, in a grid, the users who liked one article on the detail screen. onCreateView binds the
 * grid and the placeholder, sets up the adapter and sends a single request for the first ten likes
 * of the article id passed to the constructor. A successful response replaces the list and chooses
 * between the grid and the empty placeholder. A tap on an avatar opens that user's dynamic list. A
 * response is applied only while the fragment is resumed.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.PersonalDynamicListActivity;
import com.example.administrator.parentsclient.adapter.circle.DynamicDetailZanAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.DynamicDetailZanBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态--详情--赞
 */
@SuppressLint("ValidFragment")
public class DynamicDetailZanFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.rl_no_date)
    RelativeLayout rlNoDate;
    private DynamicDetailZanAdapter adapter;
    private List<DynamicDetailZanBean.DataBean.ListBean> datas;
    private String zanSize;
    /**
     * Both paging values stay fixed, so only page 1 with size 10 is ever requested.
     */
    private String pageSize = "10";
    private String pageNum = "1";
    private String articleInfoId;
    /**
     * The article id comes only from this constructor and is passed unchanged to getZanList.
     */
    public DynamicDetailZanFragment(String articleInfoId) {
        this.articleInfoId = articleInfoId;
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_detail_zan,container,false);
        unbinder = ButterKnife.bind(this,view);
        gv.setFocusable(false);
        initData();
        return view;
    }

    /**
     * Called from onCreateView, so the request goes out before the fragment reaches the resumed
     * state that the success handler checks for.
     */
    private void initData() {
        datas = new ArrayList<>();
        adapter = new DynamicDetailZanAdapter(getActivity());
        gv.setAdapter(adapter);
        adapter.setOnZanListener(mOnZanListener);
        getZanListPost();
    }

    @Override protected void lazyLoad() {

    }

    @Override public void refreshData(Object... args) {

    }

    //接口回调
    DynamicDetailZanAdapter.OnZanListener mOnZanListener = new DynamicDetailZanAdapter.OnZanListener() {
        @Override
        public void onHeadClick(DynamicDetailZanBean.DataBean.ListBean bean) {
            // Opens the profile only when isFastClick() returns true, passing the liker's uid as
            // friendUid.
            if (isFastClick()){
                Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", bean.getUid());
                startActivity(intent);
            }
        }
    };

    /**
     * 查询点赞列表
     */
    public void getZanListPost(){

        new HttpImpl().getZanList(new HttpInterface() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void success(String response) {
                // A response that arrives while the fragment is not resumed is only logged and
                // then discarded, so the grid keeps its previous contents.
                if (!isResumed()){
                    Log.e("framnet","isResumed()==》" + isResumed());
                }else {
                    Gson gson = new Gson();
                    DynamicDetailZanBean bean = gson.fromJson(response, DynamicDetailZanBean.class);
                    if (bean.getMeta().isSuccess()) {
                        // Replacing the list instead of appending to it keeps repeated loads from
                        // duplicating likes.
                        datas.clear();
                        datas.addAll(bean.getData().getList());


                        // Zero likes shows the placeholder and leaves the adapter untouched;
                        // otherwise the adapter receives this same list instance.
                        if (datas.size() == 0) {
                            rlNoDate.setVisibility(View.VISIBLE);
                            gv.setVisibility(View.GONE);
                        }else {
                            gv.setVisibility(View.VISIBLE);
                            rlNoDate.setVisibility(View.GONE);
                            adapter.setDatas(datas);
                        }
                    } else {
                        ToastUtil.showText("失败");
                    }
                }
            }

            // The failure and network-error callbacks do nothing, so the grid is left as it was.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        },articleInfoId, pageNum, pageSize);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, gv and rlNoDate are null until the view is created again.
        unbinder.unbind();
    }
}
