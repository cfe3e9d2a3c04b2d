/*
 * Shows a two-column grid of five fixed subjects, each a name with a drawable, and opens
 * SingleSubjectListActivity with the tapped subject's name under the extra "subjectName". onCreate
 * inflates the layout and binds views, then initView builds the grid and its adapter around the
 * shared subjects list and attaches the click listeners, and then initData fills that list.
 * initView must run before initData, because initData calls notifyDataSetChanged on the adapter
 * that initView creates. Tapping the header's left area closes the screen.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.SubjectChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ErrorChooseSubjectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private rather than private because the binding class in the same
     * package assigns them directly when ButterKnife.bind runs.
     */
    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.list_subject)
    RecyclerView listSubject;

    private Context mContext;
    /**
     * Starts empty and changes only when a subject is tapped.
     */
    private String chooseSubject = "";

    private SubjectChooseListAdapter subjectAdapter;
    /**
     * The adapter is given this same list instance, so items added later show up once
     * notifyDataSetChanged is called, without building a new adapter.
     */
    private List<SubjectChooseBean> subjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each id in
        // the view tree that setContentView creates.
        setContentView(R.layout.activity_subject_choose);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getResources().getText(R.string.subject_choose));

        tvheaderCenter.setText(getResources().getText(R.string.subject_choose));

        // Two columns, vertical, not reversed: the five subjects fill three rows, and the last row
        // holds only one item.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        listSubject.setLayoutManager(manager1);
        subjectAdapter = new SubjectChooseListAdapter(mContext, subjects);
        listSubject.setAdapter(subjectAdapter);

        bindListener();
    }

    private void initData() {
        // The order of these adds is the grid order, so position 0 is the top-left cell.
        subjects.add(new SubjectChooseBean("语文", R.drawable.subject_chinese));
        subjects.add(new SubjectChooseBean("数学", R.drawable.subject_matic));
        subjects.add(new SubjectChooseBean("外语", R.drawable.subject_english));
        subjects.add(new SubjectChooseBean("物理", R.drawable.subject_physics));
        subjects.add(new SubjectChooseBean("生物", R.drawable.subject_breature));
        subjectAdapter.notifyDataSetChanged();
    }

    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        subjectAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String subject) {
                // When isFastClick() returns false, the tap is dropped and no screen is opened.
                if (!isFastClick()) {
                    return;
                }
                // The chosen name is kept in a field and handed to SingleSubjectListActivity.
                chooseSubject = subject;
                ToastUtil.showText(subject);
                startActivity(new Intent(ErrorChooseSubjectActivity.this, SingleSubjectListActivity.class)
                        .putExtra("subjectName", chooseSubject));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the header's left area is handled here; any other view routed to this listener does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
