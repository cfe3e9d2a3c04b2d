/*
 * Shows the comments on one article inside the article detail screen. onCreateView binds the
 * views, builds the adapter and at once requests the first page of comments for the article id
 * given to the constructor. The response replaces the list, switches between the list and the
 * empty placeholder, and saves the total comment count to shared preferences. A tap on a comment's
 * avatar opens that user's dynamic list, while a tap on the comment itself is passed to the
 * hosting DynamicDetailActivity to open its comment input. When the view is destroyed, the
 * preference entries keyed by each loaded comment's author are cleared.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.DynamicDetailActivity;
import com.example.administrator.parentsclient.activity.circle.PersonalDynamicListActivity;
import com.example.administrator.parentsclient.adapter.circle.DynamicDetailCommentAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.DynamicDetailCommentBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/***
 * 动态--详情--评论
 */
@SuppressLint("ValidFragment")
public class DynamicDetailCommentFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl_no_date)
    RelativeLayout rlNoDate;
    /**
     * Filled only by getCommentListPost and also read by onDestroyView; it stays null until
     * onCreateView runs initData.
     */
    private List<DynamicDetailCommentBean.DataBean.ListBean> datas;
    private DynamicDetailCommentAdapter adapter;
    private String commentSize;
    /**
     * Neither paging value changes anywhere in this class, so only the first ten comments are
     * requested.
     */
    private String pageSize = "10";
    private String pageNum = "1";
    private String articleInfoId;

    public DynamicDetailCommentFragment(String articleInfoId) {
        this.articleInfoId = articleInfoId;
    }

    /**
     * Returns the live list, not a copy, so callers see later reloads; it is null before the view
     * is created.
     */
    public List<DynamicDetailCommentBean.DataBean.ListBean> getDatas() {
        return datas;
    }


    //接口回调
    DynamicDetailCommentAdapter.OnCommentListener mOnCommentListener = new DynamicDetailCommentAdapter.OnCommentListener() {
        @Override
        public void onHeadClick(int position, DynamicDetailCommentBean.DataBean.ListBean bean) {
            // The profile screen opens only when isFastClick() returns true; the friendUid extra
            // is the uid stored on the tapped comment.
            if (isFastClick()){
                Intent intent = new Intent(getActivity(), PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", bean.getUid());
                startActivity(intent);
            }
        }

        @Override
        public void onCommentClick(int position, DynamicDetailCommentBean.DataBean.ListBean bean) {
            // Forwards the tap only when the host is DynamicDetailActivity, passing the comment's
            // createUser, its uid as the discussant, and the activity's current getContent() text.
            if (bean != null) {
                String discussant = bean.getUid();
                if (activity instanceof DynamicDetailActivity) {
                    ((DynamicDetailActivity) activity).showComment(
                            bean.getCreateUser(), discussant, ((DynamicDetailActivity) activity).getContent());
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_detail_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        lv.setFocusable(false);
        initData();

        return view;
    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new DynamicDetailCommentAdapter(getActivity());
        lv.setAdapter(adapter);
        // The listener is set before the request goes out, so rows built from the first response
        // are already clickable.
        adapter.setOnCommentListener(mOnCommentListener);
        getCommentListPost();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }


    /**
     * 查询评论列表
     */
    public void getCommentListPost() {
        new HttpImpl().getCommentList(new HttpInterface() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void success(String response) {
                // The response may arrive after onDestroyView has unbound the views, which leaves
                // lv null, or after the fragment has detached; in either case it is dropped.
                if (lv == null || getActivity() == null) {
                    return;
                }
                Gson gson = new Gson();
                DynamicDetailCommentBean bean = gson.fromJson(response, DynamicDetailCommentBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Clearing first makes each call replace the list rather than append to it, so
                    // repeated loads never duplicate rows.
                    datas.clear();
                    datas.addAll(bean.getData().getList());

                    // With no comments, the placeholder replaces the list and the adapter is not
                    // updated.
                    if (datas.size() == 0) {
                        rlNoDate.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                    } else {
                        rlNoDate.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);
                        adapter.setDatas(datas);
                    }

                    // The count comes from data.size in the response, not from datas.size(), and
                    // is saved as a string under the key commentSize.
                    commentSize = String.valueOf(bean.getData().getSize());
                    SharePreferenceUtil.setValue(getActivity(), "commentSize", commentSize);
                } else {
                    ToastUtil.showText("失败");
                }
            }

            // Request failures and network errors are ignored, so the previous list and visibility
            // stay as they were.
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, articleInfoId, pageNum, pageSize);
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
        unbinder.unbind();
        // Clears the preference entry keyed by each loaded comment's createUser, then the entry
        // under an empty key; datas is non-null here because onCreateView set it.
        for (DynamicDetailCommentBean.DataBean.ListBean data: datas) {
            SharePreferenceUtil.clearContentMsg(data.getCreateUser());
        }
        SharePreferenceUtil.clearContentMsg("");

    }


}
