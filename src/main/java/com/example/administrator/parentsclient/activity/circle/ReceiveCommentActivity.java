/*
 * Shows the comments the current user has received as a list, and opens either the commented post
 * or the commenter's personal feed on tap. onCreate binds the views and then calls initData, which
 * creates the shared datas list and the adapter, wires both click paths and requests page "1" from
 * the server. The request's success handler refills datas and hands it to the adapter, and a row
 * tap reads back from the same datas by position, so the two must stay in step. Opening a post
 * takes a second request for its full details, and the first record it returns is packed into an
 * Intent for DynamicDetailActivity.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.ReceiveCommentAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.ArticleDetailedInfoBean;
import com.example.administrator.parentsclient.bean.circle.ReceiveCommentBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子-收到的评论列表页面
 */

public class ReceiveCommentActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;

    private ReceiveCommentAdapter adapter;
    /**
     * Holds the rows from the last successful response; row taps index into it, so it is only
     * replaced as a whole in the success handler.
     */
    private List<ReceiveCommentBean.DataBean.ListBean> datas;

    /**
     * Sent as the page argument; nothing here changes it, so only the first page is ever
     * requested.
     */
    private String pageNum = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_comment);
        // Binding has to happen before initData, which uses lv straight away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new ReceiveCommentAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BaseActivity.isFastClick()) {
                    // position is used directly as an index into datas, which holds while the
                    // ListView has no header rows and shows datas in the same order.
                    ReceiveCommentBean.DataBean.ListBean listBean = datas.get(position);
                    // A row carries only the article id, so the full post is fetched before
                    // navigating.
                    getArticleDetailedInfo(listBean.getArticleInfoId());
                }
            }
        });

        // Head taps are reported from inside the adapter's row views, separately from the
        // ListView's item listener.
        adapter.setOnHeadClickListener(onHeadClickListener);

        getReceiveCommentPost();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取收到评论
     */
    private void getReceiveCommentPost() {
        new HttpImpl().getReceiveComment(new HttpInterface() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                ReceiveCommentBean bean = gson.fromJson(response, ReceiveCommentBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Clearing before addAll makes each success replace the shown rows rather than
                    // append to them.
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    lv.setVisibility(View.VISIBLE);
                    adapter.setDatas(datas);
                } else {
                    ToastUtil.showText("失败");
                }
                // Runs after either branch. An empty successful list is shown and then hidden at
                // once, and a failed load while datas is still empty hides the list after the
                // toast; rows from an earlier load stay visible if a later load fails.
                if (datas != null && datas.size() == 0) {
                    lv.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String str) {

            }

            @Override
            public void netError() {

            }
        }, pageNum);
    }

    /**
     * 获取动态详情信息
     */
    private void getArticleDetailedInfo(final String articleInfoId) {
        new HttpImpl().getArticleDetailedInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d(TAG, "success: response:" + response);
                Gson gson = new Gson();
                ArticleDetailedInfoBean bean = gson.fromJson(response, ArticleDetailedInfoBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Only the first record is used; an empty data list ends here with no
                    // navigation and no toast.
                    if (bean.getData().size() > 0) {
                        ArticleDetailedInfoBean.DataBean listBean = bean.getData().get(0);
                        Intent intent = new Intent(BaseActivity.getActivity(), DynamicDetailActivity.class);
                        // friendUid and senderId both carry the post's creator.
                        intent.putExtra("friendUid", listBean.getCreateUser());
                        intent.putExtra("articleId", articleInfoId);
                        intent.putExtra("senderId", listBean.getCreateUser());
                        intent.putExtra("headPhoto", listBean.getHeadImage());
                        intent.putExtra("name", listBean.getCreateUserName());
                        intent.putExtra("time", listBean.getCreateTime());
                        intent.putExtra("desc", listBean.getArticleContent());
                        intent.putExtra("commentCount", listBean.getReviewsTimer());
                        intent.putExtra("zanCount", listBean.getPraiseTimer());
                        intent.putExtra("ifZan", listBean.getPraiseFlag());
                        // Each imgN extra is written only when its value is non-empty, so the
                        // detail screen finds the key missing rather than empty; for example, a
                        // post with only img1 and img3 set gets just those two keys.
                        if (!TextUtils.isEmpty(listBean.getImg1())) {
                            intent.putExtra("img1", listBean.getImg1());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg2())) {
                            intent.putExtra("img2", listBean.getImg2());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg3())) {
                            intent.putExtra("img3", listBean.getImg3());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg4())) {
                            intent.putExtra("img4", listBean.getImg4());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg5())) {
                            intent.putExtra("img5", listBean.getImg5());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg6())) {
                            intent.putExtra("img6", listBean.getImg6());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg7())) {
                            intent.putExtra("img7", listBean.getImg7());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg8())) {
                            intent.putExtra("img8", listBean.getImg8());
                        }

                        if (!TextUtils.isEmpty(listBean.getImg9())) {
                            intent.putExtra("img9", listBean.getImg9());
                        }
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showText("获取当前动态失败");
                }
            }

            @Override
            public void fail(String str) {

            }

            @Override
            public void netError() {

            }
        }, articleInfoId);
    }

    /**
     * 条目头像点击事件
     */
    ReceiveCommentAdapter.OnHeadClickListener onHeadClickListener = new ReceiveCommentAdapter.OnHeadClickListener() {
        @Override
        public void clickHaed(ReceiveCommentBean.DataBean.ListBean bean) {
            // Same gate as row taps: navigation happens only when BaseActivity.isFastClick()
            // returns true.
            if (BaseActivity.isFastClick()) {
                Intent intent = new Intent(BaseActivity.getActivity(), PersonalDynamicListActivity.class);
                intent.putExtra("friendUid", bean.getUid());
                startActivity(intent);
            }
        }
    };
}
