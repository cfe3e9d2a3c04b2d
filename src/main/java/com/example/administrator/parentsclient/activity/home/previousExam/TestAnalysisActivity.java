/*
 * Lists the student's past exams and opens the analysis screen for the one the user picks.
 * initView sets the title, attaches an adapter over an empty list and installs the row click
 * handler, then calls initData, which requests the first page of exam history. The success
 * callback turns each response entry into a row bean and refills the shared list. It then switches
 * between the list and an empty-state layout and notifies the adapter. A tapped row passes its
 * displayed name, and the id stored as a tag on its name view, to TestAnalysisItemActivity.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.TestListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.SelectExamHistoryInfoBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.parentsclient.bean.Response.TestListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/*********************
 * 测试分析=考试历史页面
 **************************/
public class TestAnalysisActivity extends BaseActivity {

    /**
     * The adapter and the list share one list instance; success rebuilds it in place so that the
     * adapter sees the new rows.
     */
    private TestListAdapter testListAdapter;
    private List<TestListBean> list;
    /**
     * Paging values sent with the request; nothing here changes them, so only page 1, with up to
     * 10 exams, is ever requested.
     */
    private int PAGE_NUM = 1;
    private int PAGE_SIZE = 10;
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.lv_test)
    ListView lvTest;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_analysis);
        ButterKnife.bind(this);
        initView();
    }

    /*********************
     * 初始化控件
     **************************/
    private void initView() {
        tvTitle.setText(UiUtil.getString(
                R.string.P0207_title_test_analysis));

        list = new ArrayList<>();
        testListAdapter = new TestListAdapter(this, list);
        lvTest.setAdapter(testListAdapter);

        lvTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The next screen is started only when isFastClick returns true; otherwise the tap
                // is ignored.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(TestAnalysisActivity.this, TestAnalysisItemActivity.class);
                    // Tells the next screen that it was opened from test analysis.
                    intent.putExtra("subject_next", "test_analysis");
                    intent.putExtra("exam_name", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
                    // The exam id is read from the tag on the row's name view rather than from the
                    // list, so it depends on the adapter storing it there.
                    intent.putExtra("exam_id", view.findViewById(R.id.tv_name).getTag().toString());
                    startActivity(intent);
                }
            }
        });

        // The request is made after the adapter exists, because the callback fills the list that
        // the adapter wraps.
        initData();
    }

    /******************************************************************************************
     * 方法名称:onViewClicked
     *
     * @param view - <p>参数说明: 左上角返回按钮
     *******************************************************************************************/
    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            default:
                break;
        }
    }

    /*********************
     * 获取数据
     **************************/
    private void initData() {
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = new SelectExamHistoryInfoBean();
        selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        // The PageQuery object carries the page number and page size inside the history request.
        pageQueryBean.setPageNum(PAGE_NUM);
        pageQueryBean.setPageSize(PAGE_SIZE);
        selectExamHistoryInfoBean.setPageQuery(pageQueryBean);

        showLoading();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.selectExamHistoryInfo(new HttpInterface() {

            @Override
            public void success(String data) {
                cancelLoading();
                SelectExamHistoryInfoResultBean selectExamHistoryInfoResultBean = null;
                try {
                    // Malformed JSON is logged and leaves the bean null; in that case nothing
                    // below runs and the list stays as it was.
                    selectExamHistoryInfoResultBean = new Gson().fromJson(data, SelectExamHistoryInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != selectExamHistoryInfoResultBean && null != selectExamHistoryInfoResultBean.getMeta()) {
                    if (selectExamHistoryInfoResultBean.getMeta().isSuccess()) {
                        // The list is cleared only when a non-null data list arrives; an empty
                        // data list clears it and shows the empty state.
                        if (null != selectExamHistoryInfoResultBean.getData() && null != selectExamHistoryInfoResultBean.getData().getList()) {
                            list.clear();
                            for (SelectExamHistoryInfoResultDataListBean selectExamHistoryInfoResultDataListBean : selectExamHistoryInfoResultBean.getData().getList()) {
                                TestListBean testListBean = new TestListBean();
                                testListBean.setName(selectExamHistoryInfoResultDataListBean.getExamName());
                                // DateUtil.longToStr turns the exam time into display text.
                                testListBean.setDate(DateUtil.longToStr(selectExamHistoryInfoResultDataListBean.getExamTime()));
                                // When there is no score, the point is left unset.
                                if (null != selectExamHistoryInfoResultDataListBean.getExamScore()) {
                                    testListBean.setPoint(selectExamHistoryInfoResultDataListBean.getExamScore().toString() + "");
                                }
                                // The exam code is stored as the row's id.
                                testListBean.setId(selectExamHistoryInfoResultDataListBean.getExamCode());
                                list.add(testListBean);
                            }

                            if (list.size() > 0) {
                                ll.setVisibility(View.VISIBLE);
                                llNone.setVisibility(View.GONE);
                            } else {
                                ll.setVisibility(View.GONE);
                                llNone.setVisibility(View.VISIBLE);
                            }

                            testListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // When meta reports failure, its message is shown as a toast and the list
                        // is left unchanged.
                        ToastUtil.showText(selectExamHistoryInfoResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String data) {
                // Failure and network error only close the loading indicator, with no message.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, selectExamHistoryInfoBean);
    }
}
