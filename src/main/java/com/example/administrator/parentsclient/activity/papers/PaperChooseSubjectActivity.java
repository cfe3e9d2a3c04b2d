/*
 * Lets the user pick a subject, then either returns it to the calling screen or opens a screen for
 * that subject, depending on the from and target intent extras. When isJumpPage is set, onCreate
 * sets no layout and acts at once on the subject named in the intent. Otherwise it binds the
 * views, fetches the subject list over HTTP and shows it as a two-column grid. Tapping a subject
 * calls startActivity(name, id, false). badNetwork switches between the grid and a retry panel
 * whose refresh button fetches again.
 */
package com.example.administrator.parentsclient.activity.papers;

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
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.SubjectChooseListAdapter;
import com.example.administrator.parentsclient.activity.individualstudy.ErrorExportReportAct;
import com.example.administrator.parentsclient.activity.individualstudy.MyselfDetectionReportAct;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.SubjectBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PaperChooseSubjectActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.refresh_tv)
    TextView refreshTv;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;


    private Context mContext;
    private String chooseSubject = "";
    private List<SubjectChooseBean> subjects = new ArrayList<>();
    private SubjectChooseListAdapter subjectAdapter;
    /**
     * Name of the screen that launched this one. It selects the branch taken in startActivity.
     */
    private String from = "";
    /**
     * A second selector, used by some from values to choose between returning a result and opening
     * a screen.
     */
    private String target = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In jump mode no views are bound and only startActivity runs, with isSubject true so this
        // screen always closes. The subject id defaults to 20 when the intent has no
        // KEY_SUBJECT_ID.
        boolean isJumpPage = getIntent().getBooleanExtra("isJumpPage", false);
        if (isJumpPage) {
            String name = getIntent().getStringExtra("KEY_SUBJECT_NAME");
            int id = getIntent().getIntExtra("KEY_SUBJECT_ID", 20);
            startActivity(name, id, true);
        } else {
            setContentView(R.layout.activity_subject_choose);
            ButterKnife.bind(this);
            initView();
            initData();
        }
    }


    //找控件
    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getResources().getText(R.string.subject_choose));


        // Two columns, scrolling vertically.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        listSubject.setLayoutManager(manager1);

        bindListener();
    }

    //设置数据
    private void initData() {
        from = getIntent().getStringExtra("from");
        target = getIntent().getStringExtra("target");
        getSubjectList();
    }

    //设置监听
    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        refreshTv.setOnClickListener(this);//刷新
    }

    /**
     * Builds either a reply or the intent for the next screen, based on from. Report and list
     * callers get subjectId and subjectName back with result code 200, and this screen closes. The
     * want... callers get the matching list activity started instead. For IndividualStudyActivity,
     * target chooses between two report screens.
     */
    private void startActivity(String name, int id, boolean isSubject) {
        // The extras are read again here because in jump mode initData never ran.
        from = getIntent().getStringExtra("from");
        target = getIntent().getStringExtra("target");
        Intent intent = new Intent();
        // A String switch needs from to be non-null. The grid tap handler only calls this method
        // when from is set.
        switch (from) {
            case "ParentTestReportAct":
            case "ReportPublicFragment":
                intent.putExtra("subjectId", id);
                intent.putExtra("subjectName", name);
                // Callers read result code 200 together with these two extras. The early return
                // skips the launch logic below.
                setResult(200, intent);
                finish();
                return;

            case "ErrorExportReportAct":
                intent.putExtra("subjectId", id);
                intent.putExtra("subjectName", name);
                setResult(200, intent);
                finish();
                return;

            case "MyselfDetectionReportAct":
                intent.putExtra("subjectId", id);
                intent.putExtra("subjectName", name);
                setResult(200, intent);
                finish();
                return;
            case "ErrorPracticeListActivity": {
                // A result is returned only when target names the caller itself. Otherwise the
                // switch breaks with no class set.
                if (target != null && target.equals("ErrorPracticeListActivity")) {
                    intent.putExtra("subjectId", id);
                    intent.putExtra("subjectName", name);
                    setResult(200, intent);
                    finish();
                    return;
                }
                break;
            }
            case "TestPaperListActivity": {
                if (target != null && target.equals("TestPaperListActivity")) {
                    intent.putExtra("subjectId", id);
                    intent.putExtra("subjectName", name);
                    setResult(200, intent);
                    finish();
                    return;
                }
                break;
            }
            // If target matches neither report, the intent has no class set and nothing is
            // started below.
            case "IndividualStudyActivity": {
                //个性学习的列表
                if (target != null && target.equals("MyselfDetectionReportAct")) {
                    intent.setClass(this, MyselfDetectionReportAct.class);
                } else if (target != null && target.equals("ErrorExportReportAct")) {
                    intent.setClass(this, ErrorExportReportAct.class);
                }
                break;
            }
            case "wantToTestPaperListActivity": {
                intent.setClass(this, TestPaperListActivity.class);
                break;
            }
            case "wantToErrorPracticeListActivity": {
                intent.setClass(this, ErrorPracticeListActivity.class);
                break;
            }
            case "wantToSingleSubjectListActivity": {
                intent.setClass(this, SingleSubjectListActivity.class);
                break;
            }
        }
        // These extras are added on every path that reaches this point, but they only matter when
        // a class was chosen above.
        intent.putExtra("subjectId", id);
        intent.putExtra("subjectName", name);
        // getComponent is non-null only after one of the setClass calls, so unmatched from or
        // target values start nothing.
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
        // For example, from wantToSingleSubjectListActivity opens that list and closes the
        // chooser. From wantToTestPaperListActivity opens its list but keeps the chooser open
        // after a grid tap, where isSubject is false.
        if (from.equals("wantToSingleSubjectListActivity") || from.equals("TestPaperListActivity")) {
            finish();
        }
        // Jump mode passes true, so the chooser closes after handing off, since it never showed
        // its own layout.
        if (isSubject) {
            finish();
        }
    }


    /**
     * Fetches the subjects for the logged-in user. A response whose meta reports failure is
     * handled like a network failure and shows the retry panel.
     */
    public void getSubjectList() {
        new HttpImpl().getSubjectList(new HttpInterface() {
            @Override
            public void success(String result) {
                SubjectBean subjectBean = new Gson().fromJson(result, SubjectBean.class);
                if (subjectBean.getMeta().isSuccess()) {
                    // Clearing first stops a refresh from adding the subjects a second time on top
                    // of the earlier ones.
                    subjects.clear();
                    for (SubjectBean.DataBean data : subjectBean.getData()) {
                        subjects.add(new SubjectChooseBean(data.getExamSubjectName(), data.getFileBefor(), data.getSubjectId()));
                    }
                    // Each successful load builds a new adapter and click listener, replacing the
                    // previous ones.
                    subjectAdapter = new SubjectChooseListAdapter(mContext, subjects);
                    listSubject.setAdapter(subjectAdapter);
                    // The adapter takes the listener interface declared in MonthChooseListAdapter;
                    // each tap passes the subject's id and name.
                    subjectAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
                        @Override
                        public void onClick(int id, String name) {
                            // isFastClick filters out repeat taps. Passing false leaves closing
                            // the chooser to startActivity's rules for each caller.
                            if (isFastClick() && from != null) startActivity(name, id, false);
                        }
                    });
                    badNetwork(false);
                } else {
                    badNetwork(true);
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
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), null);
    }

    //坏网
    private void badNetwork(boolean bad) {
        if (bad) {
            refreshLl.setVisibility(View.VISIBLE);
            listSubject.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            listSubject.setVisibility(View.VISIBLE);
        }
        // Hides any loading indicator, whichever way the load ended.
        cancelLoading();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_tv://刷新
                // Refresh simply runs the same fetch again, and its result decides which panel is
                // shown.
                getSubjectList();
                break;
            case R.id.ll_header_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
