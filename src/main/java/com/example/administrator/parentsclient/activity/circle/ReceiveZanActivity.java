/*
 * Shows the likes the current user has received, and lets the user open either the liker's
 * personal feed or the liked post. initData builds the adapter, attaches two listeners that the
 * adapter calls from inside each row, and then requests page "1". The success handler replaces the
 * shared datas list and passes it to the adapter. A detail tap takes the article id from the row's
 * bean, fetches the post's full record, and forwards the first entry as Intent extras to
 * DynamicDetailActivity; unlike the comment list, row navigation goes through adapter callbacks
 * rather than a ListView item listener.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.ReceiveZanAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.ArticleDetailedInfoBean;
import com.example.administrator.parentsclient.bean.circle.ReceiveZanBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子-收到赞页面
 */

public class ReceiveZanActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;

    private ReceiveZanAdapter adapter;
    /**
     * Holds the current rows; each successful load replaces its contents instead of appending to
     * them.
     */
    private List<ReceiveZanBean.DataBean.ListBean> datas;

    /**
     * Passed as the page argument and never changed here, so only page one is loaded.
     */
    private String pageNum = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_zan);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        datas = new ArrayList<>();
        adapter = new ReceiveZanAdapter(this);
        // Both listeners are registered before the first load is requested.
        adapter.setOnHeadClickListener(onHeadClickListener);
        adapter.setOnDetailClickListener(onDetailClickListener);
        lv.setAdapter(adapter);

        getReceiveZanPost();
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
                    // Only the first record is used; an empty result does nothing and shows no
                    // toast.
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
                        // Each imgN extra is added only when its value is non-empty; for example,
                        // a post with only img1 and img3 set yields just those two keys and none
                        // for the other slots.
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
     * 头像点击
     */
    ReceiveZanAdapter.OnHeadClickListener onHeadClickListener = new ReceiveZanAdapter.OnHeadClickListener() {
        @Override
        public void clickHaed(ReceiveZanBean.DataBean.ListBean bean) {
            // Opens the liker's personal feed, keyed by the uid from the row's bean.
            Intent intent = new Intent(BaseActivity.getActivity(), PersonalDynamicListActivity.class);
            intent.putExtra("friendUid", bean.getUid());
            startActivity(intent);
        }
    };

    /**
     * 详情界面点击
     */
    ReceiveZanAdapter.OnDetailClickListener onDetailClickListener = new ReceiveZanAdapter.OnDetailClickListener() {
        @Override
        public void clickDetail(ReceiveZanBean.DataBean.ListBean bean) {
            // The row bean has only the article id, so the full details are fetched before the
            // detail screen opens.
            getArticleDetailedInfo(bean.getArticleInfoId());
        }
    };

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    private void getReceiveZanPost() {
        new HttpImpl().getReceiveZan(new HttpInterface() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                ReceiveZanBean bean = gson.fromJson(response, ReceiveZanBean.class);
                if (bean.getMeta().isSuccess()) {
                    // clear followed by addAll replaces the rows rather than adding to them.
                    datas.clear();
                    datas.addAll(bean.getData().getList());
                    lv.setVisibility(View.VISIBLE);
                    adapter.setDatas(datas);
                } else {
                    ToastUtil.showText("失败");
                }
                // Checked after both branches. An empty successful result shows the list and then
                // hides it, and a failure while datas is still empty hides it too.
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
}
