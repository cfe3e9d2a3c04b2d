/*
 * Shows a self-test report as a list of question numbers in two places at once: a horizontal strip
 * and an 8-column grid, which share one adapter and one backing list. onCreate binds the views,
 * initView creates the list and adapter and connects both layouts, and testData then fills the
 * list with eleven entries and refreshes the adapter. Tapping a number scrolls the strip to it and
 * passes its position to getData; it also hides the grid when the more button is visible. The more
 * button toggles the grid, and the left header closes the screen.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.QuestionSerialNumberAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionStudentAnswerBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自测报告
 */

public class SelfTestReportActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    @BindView(R.id.rlv_question_no)
    RecyclerView rlvQuestionNo;
    @BindView(R.id.btn_more)
    ImageView btnMore;

    /**
     * Created in initView before the adapter is built, and filled later by testData.
     */
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> noList;
    // 题目序号适配器
    private QuestionSerialNumberAdapter questionNoListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test_report);
        // Binding has to come before initView, which uses every bound field. initView has to come
        // before testData, which adds to noList and notifies questionNoListAdapter; both would be
        // null otherwise.
        ButterKnife.bind(this);
        initView();

        testData();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0503_title_self_test_report));

        noList = new ArrayList<>();
        // The strip scrolls sideways so that scrollToPosition in the click handler can bring a
        // tapped number into view.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rlvQuestionNo.setLayoutManager(manager);
        questionNoListAdapter = new QuestionSerialNumberAdapter(this, noList);
        // The grid has 8 columns, so the eleven entries from testData fill one full row of 8 and a
        // second row of 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8, GridLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        // The same adapter instance is set on both RecyclerViews, so one notifyDataSetChanged
        // redraws the grid and the strip together.
        gridQuestion.setAdapter(questionNoListAdapter);

        // Because the listener is registered on the shared adapter, a tap in either the grid or
        // the strip reaches this handler.
        questionNoListAdapter.setOnClickListener(new QuestionSerialNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String questionId) {
                // The grid is hidden after a pick only while the more button is showing. If
                // btnMore is gone or invisible, the grid keeps its current state.
                if (btnMore.getVisibility() == View.VISIBLE) {
                    gridQuestion.setVisibility(View.GONE);
                }
                rlvQuestionNo.scrollToPosition(position);
                getData(position);
            }
        });
        rlvQuestionNo.setAdapter(questionNoListAdapter);
    }

    /**
     * Builds eleven items numbered 1 to 11. Each item's setCurrect value is "1", "-1" or "0", and
     * the items are added in order.
     */
    private void testData() {
        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list1 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list1.setQuestionNo("1");
        list1.setCurrect("1");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list2 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list2.setQuestionNo("2");
        list2.setCurrect("-1");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list3 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list3.setQuestionNo("3");
        list3.setCurrect("0");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list4 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list4.setQuestionNo("4");
        list4.setCurrect("1");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list5 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list5.setQuestionNo("5");
        list5.setCurrect("-1");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list6 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list6.setQuestionNo("6");
        list6.setCurrect("0");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list7 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list7.setQuestionNo("7");
        list7.setCurrect("0");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list8 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list8.setQuestionNo("8");
        list8.setCurrect("0");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list9 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list9.setQuestionNo("9");
        list9.setCurrect("1");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list10 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list10.setQuestionNo("10");
        list10.setCurrect("-1");

        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean list11 = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
        list11.setQuestionNo("11");
        list11.setCurrect("0");

        noList.add(list1);
        noList.add(list2);
        noList.add(list3);
        noList.add(list4);
        noList.add(list5);
        noList.add(list6);
        noList.add(list7);
        noList.add(list8);
        noList.add(list9);
        noList.add(list10);
        noList.add(list11);

        // The items were added after the adapter was attached, so the adapter has to be told to
        // redraw.
        questionNoListAdapter.notifyDataSetChanged();
    }


    private void getData(int position) {

    }

    @OnClick({R.id.ll_header_left, R.id.btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_more:
                // Only GONE counts as closed. A grid that is VISIBLE or INVISIBLE is set to GONE,
                // so the first press opens it only when it starts out GONE.
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }
}
