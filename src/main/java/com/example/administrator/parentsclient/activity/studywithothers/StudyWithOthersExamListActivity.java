/*
 * Lists the exams the logged-in student has taken and opens the score comparison screen for the
 * one tapped. onCreate sets up the RecyclerView and the click listener, then getExamList sends one
 * request for page 1 of 10, built from the stored login info. The success callback parses the
 * JSON, refills the shared list and passes it to the adapter. The click handler indexes that same
 * list, so list order and adapter order must stay identical.
 */
package com.example.administrator.parentsclient.activity.studywithothers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.studywithothers.StudyWithOthersExamListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.SelectExamHistoryInfoBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩PK：孩子参加过的考试列表，点一场考试和好友或随机同学比成绩 (StudyWithOthersActivity, extra examCode)
 */
public class StudyWithOthersExamListActivity extends BaseActivity {
    /**
     * Only the first page of ten is ever requested; nothing here loads further pages.
     */
    private static final int PAGE_NUM = 1;
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private StudyWithOthersExamListAdapter adapter;
    private List<SelectExamHistoryInfoResultDataListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_with_others_exam_list);
        ButterKnife.bind(this);
        tvTitle.setText(UiUtil.getString(R.string.P0000_tv_gv1_9));
        rvExam.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StudyWithOthersExamListAdapter(this);
        adapter.setiClickListener(new StudyWithOthersExamListAdapter.IClickListener() {
            @Override
            public void onItemClick(int position) {
                // The comparison screen opens only when BaseActivity's isFastClick() returns true,
                // so what repeated taps do depends on that method.
                if (isFastClick()) {
                    Intent intent = new Intent(StudyWithOthersExamListActivity.this, StudyWithOthersActivity.class);
                    // position comes from the adapter, which was given this same list, so it
                    // indexes list directly.
                    intent.putExtra("examCode", list.get(position).getExamCode());
                    startActivity(intent);
                }
            }
        });
        rvExam.setAdapter(adapter);
        getExamList();
    }

    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        finish();
    }

    private void getExamList() {
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = new SelectExamHistoryInfoBean();
        // The student number comes from the saved login info, so this screen needs a stored login
        // before it opens.
        selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(PAGE_NUM);
        pageQueryBean.setPageSize(PAGE_SIZE);
        selectExamHistoryInfoBean.setPageQuery(pageQueryBean);
        // showLoading is paired with cancelLoading in every callback, including failures, so the
        // indicator is removed whatever the reply.
        showLoading();
        new HttpImpl().selectExamHistoryListInfo(new HttpInterface() {
            @Override
            public void success(String data) {
                cancelLoading();
                SelectExamHistoryInfoResultBean resultBean = null;
                // A malformed body leaves resultBean null and the method returns silently, keeping
                // whatever list was shown before.
                try {
                    resultBean = new Gson().fromJson(data, SelectExamHistoryInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean == null || resultBean.getMeta() == null) {
                    return;
                }
                // A server-side failure shows the server's message as a toast and leaves the list
                // untouched.
                if (!resultBean.getMeta().isSuccess()) {
                    ToastUtil.showText(resultBean.getMeta().getMessage());
                    return;
                }
                // Clearing before adding makes a repeated call replace the rows rather than
                // append; a null data or null list gives an empty list and so the empty state.
                list.clear();
                if (resultBean.getData() != null && resultBean.getData().getList() != null) {
                    list.addAll(resultBean.getData().getList());
                }
                // Exactly one of the list and the empty placeholder is visible.
                rvExam.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                llNone.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setList(list);
            }

            @Override
            public void fail(String data) {
                // On a failed or unreachable request only the loading indicator is removed; no
                // message or empty state is shown.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, selectExamHistoryInfoBean);
    }
}
