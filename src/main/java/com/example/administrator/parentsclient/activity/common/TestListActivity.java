/*
 * Shows a list of exams built from two hard-coded entries, and opens a follow-up screen when one
 * is tapped. onCreate binds the views, and initView then fills the list and attaches the adapter
 * and item listener. The screen that opens depends on the "type" extra this activity was started
 * with, and the tapped row's tag is passed on as "id". The header's back area closes the screen.
 */
package com.example.administrator.parentsclient.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.previousExam.CheckOriginalItemActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.TestListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Response.TestListBean;
import com.example.administrator.parentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class TestListActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;

    @BindView(R.id.lv_test)
    ListView lvTest;

    /**
     * The adapter is given this same list instance, so the list is the adapter's data.
     */
    private List<TestListBean> list;
    private TestListAdapter testListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0201_title_test_list));
        list = new ArrayList<>();
        // The list is filled before the adapter is attached, so the first layout already shows
        // both entries without a change notification.
        testData();

        testListAdapter = new TestListAdapter(this, list);
        lvTest.setAdapter(testListAdapter);
        lvTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The launching intent's "type" picks the target screen. For example, 1 opens
                // SubjectChooseActivity with isHaveTime set to true, and 2 opens
                // CheckOriginalItemActivity.
                if (getIntent().getIntExtra("type", 0) == 1) {
                    intent.setClass(TestListActivity.this, SubjectChooseActivity.class);
                    intent.putExtra("isHaveTime", true);
                } else if (getIntent().getIntExtra("type", 0) == 2) {
                    intent.setClass(TestListActivity.this, CheckOriginalItemActivity.class);
                }
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                // Each row view must carry a non-null tag, and its string form becomes the "id"
                // extra for the next screen.
                intent.putExtra("id", view.getTag().toString());
                startActivity(intent);

            }
        });

    }

    /**
     * Builds two sample exams, each with a name, a date and a score string, and adds them in
     * display order: first the midterm, then the final.
     */
    private void testData() {
        TestListBean testListBean = new TestListBean();
        testListBean.setName("2017年11月11日期中考试");
        testListBean.setDate("2017/11/11");
        testListBean.setPoint("456");

        TestListBean testListBean2 = new TestListBean();
        testListBean2.setName("2017年1月1日期末考试");
        testListBean2.setDate("2018/1/1");
        testListBean2.setPoint("567");
        list.add(testListBean);
        list.add(testListBean2);
    }

    /**
     * Only the header's left area is routed here, and it closes this screen.
     */
    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:

                finish();
                break;
        }
    }
}
