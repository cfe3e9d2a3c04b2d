/*
 * Shows a student's knowledge points for one subject, lets the user tick some of them, and opens
 * EditPaperDetailActivity with the ticked ones. onCreate binds the views, sets up the list, reads
 * subjectId from the launching intent and calls refreshData. refreshData fetches the points over
 * HTTP using the logged-in student id, parses them into list and gives them to LosePointsAdapter.
 * badNetwork switches between the content area and a retry panel. On the start button, the
 * adapter's boolean list selects items from list by index, so the two must keep the same length
 * and order.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.papers.LosePointsAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.papers.LosePointListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LosePointsActivity extends BaseActivity {
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.lose_rcy)
    RecyclerView loseRcy;
    @BindView(R.id.startPaper_tv)
    TextView startPaperTv;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;//刷新
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.none_ll)
    LinearLayout nonell;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    /**
     * Points at the most recently created instance, set in onCreate.
     */
    public static LosePointsActivity instance;

    private List<LosePointListBean.DataBean> list;
    private LosePointsAdapter adapter;
    /**
     * The subject whose points are listed. It is 0 when the launching intent carries no subjectId
     * extra.
     */
    private int subjectId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_losepoints);
        instance = this;
        // Binding must come after setContentView so the views exist, and before initView uses
        // loseRcy.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        loseRcy.setLayoutManager(linearLayoutManager);
        tvHeaderCenter.setText(getString(R.string.startpaper));
    }

    private void initData() {
        subjectId = getIntent().getIntExtra("subjectId", 0);
        refreshData();
    }

    /**
     * Shows the loading indicator. badNetwork hides it again on success, on failure and on a parse
     * error.
     */
    private void refreshData() {
        showLoading();
        new HttpImpl().getLosePointList(subjectId,
                SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), new HttpInterface() {
                    @Override
                    public void success(String result) {
                        // Showing the content area comes first; the empty-list branch below may
                        // hide it again in favour of the none panel.
                        badNetwork(false);
                        try {
                            Gson gson = new Gson();
                            LosePointListBean losePointListBean = gson.fromJson(result, LosePointListBean.class);
                            // getData may return null. The adapter is still built with it, and the
                            // check below treats null the same as an empty list.
                            list = losePointListBean.getData();
                            adapter = new LosePointsAdapter(LosePointsActivity.this, list);
                            loseRcy.setAdapter(adapter);
                            // With no points the start button is disabled, so the next screen
                            // cannot be opened with nothing to choose from.
                            if (list == null || list.size() == 0) {
                                contentLl.setVisibility(View.GONE);
                                nonell.setVisibility(View.VISIBLE);
                                startPaperTv.setEnabled(false);
                            } else {
                                startPaperTv.setEnabled(true);
                                contentLl.setVisibility(View.VISIBLE);
                                nonell.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.e("LosePointsActivity", "e:" + e);
                            badNetwork(false);
                        }
                    }

                    @Override
                    public void fail(String s) {
                        badNetwork(true);
                    }

                    @Override
                    public void netError() {
                        badNetwork(true);
                    }
                });
    }

    /**
     * true shows the retry panel and hides the content; false does the reverse. Either way the
     * loading indicator is dismissed.
     */
    private void badNetwork(boolean net) {
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            contentLl.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    @OnClick({R.id.ll_header_left, R.id.refresh_tv, R.id.startPaper_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            //刷新
            case R.id.refresh_tv:
                refreshData();
                break;
            case R.id.startPaper_tv:
                // isFastClick filters out rapid repeat taps; when it returns false the tap is
                // ignored.
                if (!isFastClick()) return;
                // Stops with a prompt when the list never loaded, so there is no adapter, or when
                // no item is ticked.
                if (adapter == null || !adapter.getBooleanList().contains(true)) {
                    ToastUtil.showText("请选择知识点");
                    return;
                }
                int m = 0;
                List<LosePointListBean.DataBean> chooseDetectionList = new ArrayList<>();
                // Index i in the adapter's boolean list matches index i in list. For example,
                // flags [true, false, true] pick items 0 and 2, and m ends at 2.
                for (int i = 0; i < adapter.getBooleanList().size(); i++) {
                    if (adapter.getBooleanList().get(i)) {
                        chooseDetectionList.add(list.get(i));
                        m++;
                    }
                }
                Log.e("LosePointsActivity", "选择了" + m + "i个知识点");
                Log.e("LosePointsActivity", "最后list.size():" + list.size());
                Intent detectionIntent = new Intent(LosePointsActivity.this, EditPaperDetailActivity.class);
                detectionIntent.putExtra("subjectId", subjectId);
                // The chosen items travel as a Serializable extra, so the list and every DataBean
                // in it must be serializable for the intent to carry them.
                detectionIntent.putExtra("list", (Serializable) chooseDetectionList);
                startActivity(detectionIntent);
                break;
        }
    }
}
