/*
 * Shows an exam's report split by subject, with a tab strip tied to a paging view and one page per
 * subject returned by the server. initView builds the pager adapter over an initially empty list
 * and passes it the exam id and name from the intent, then requests the subjects. The success
 * callback appends each subject to that list and notifies the adapter. A repeating Timer started
 * in onCreate sets a flag that unlocks the hardware back key, so back presses are swallowed until
 * its first tick. The header back button closes the screen at any time.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.SubjectPagerAdager;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetSubjectBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectResultDataBean;
import com.example.administrator.parentsclient.view.NoScrollViewPager;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SubjectReportActivity extends BaseActivity {
    @BindView(R.id.vp_pager)
    NoScrollViewPager vpPaper;//考试科目的viewpager
    @BindView(R.id.tl_subject)
    TabLayout tlSubject;//Subject考试报告科目列表
    @BindView(R.id.tv_header_center)
    TextView tvTitle;//标题
    @BindView(R.id.ll_header_left)
    public LinearLayout llHeaderLeft;
    /**
     * Subject list shared by reference with the pager adapter; pages appear only as entries are
     * appended here and the adapter is notified.
     */
    private List<GetSubjectResultDataBean> subjectList;
    private SubjectPagerAdager subjectPagerAdager;
    private FragmentManager fm;

    /********************
     * 响应返回按钮的timer
     ******************************/
    private boolean isBackClick;
    /**
     * Started in onCreate and cancelled in onDestroy; after the first tick sets isBackClick, later
     * ticks only set it to true again, so the flag never returns to false.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_report);
        ButterKnife.bind(this);
        initView();
        timer = new Timer();
        // Runs on the Timer's own thread and keeps firing every 700 ms until the Timer is
        // cancelled in onDestroy.
        timer.schedule(new TimerTask() {
            public void run() {
                isBackClick = true;
            }
        }, 0x2bc, 0x2bc);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("exam_name"));

        subjectList = new ArrayList<>();
        fm = getSupportFragmentManager();
        // The adapter receives the exam id and name once here, so every subject page is built for
        // this same exam.
        subjectPagerAdager = new SubjectPagerAdager(fm, subjectList, getIntent().getStringExtra("exam_id"), getIntent().getStringExtra("exam_name"));
        vpPaper.setAdapter(subjectPagerAdager);
        // setupWithViewPager makes the tabs follow the adapter's pages, so tabs are added as the
        // subject list grows.
        tlSubject.setupWithViewPager(vpPaper);
        //当控件在屏幕区域显示不完全时，用MODE_SCROLLABLE
        tlSubject.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Called last because the response callback writes into the list and adapter created
        // above.
        getSubject();
    }

    /*****************************************************************************************
     * 方法名称:onViewClicked
     *
     * @param view - <p>参数说明: 返回按钮的控件
     *****************************************************************************************/
    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    /*********************
     * 获取考试科目
     **************************/
    private void getSubject() {
        GetSubjectBean getSubjectBean = new GetSubjectBean();
        getSubjectBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getSubjectBean.setExamId(getIntent().getStringExtra("exam_id"));

        showLoading();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSubjectResult(new HttpInterface() {
            @Override
            public void success(String data) {
                cancelLoading();
                GetSubjectResultBean getSubjectResultBean = new Gson().fromJson(data, GetSubjectResultBean.class);
                if (getSubjectResultBean.getMeta().isSuccess()) {
                    // Entries are appended to whatever the list already holds, and the adapter is
                    // notified after each one.
                    for (GetSubjectResultDataBean getSubjectResultDataBean : getSubjectResultBean.getData()) {
                        subjectList.add(getSubjectResultDataBean);
                        subjectPagerAdager.notifyDataSetChanged();
                    }
                } else {
                    // When the server reports failure, its message is shown as a toast and no tabs
                    // are added.
                    ToastUtil.showText(getSubjectResultBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String data) {
                // Server failure and network error only dismiss the loader, which leaves the tabs
                // empty.
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getSubjectBean);
    }

    /******************* 重写系统的onKeyDown ****************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //KEYCODE_BACK代表的是返回键, 计时器触发前忽略返回键
        if (!(isBackClick) && keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the activity stays open; other keys, and
            // back once the flag is set, go to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
