/*
 * Shows a paged list of knowledge-point explanations for one subject and report period, fetched
 * from the server. onCreate binds the views, then initView sets the default filters and wires
 * pull-to-refresh and load-more, then initData chooses the subject and requests the first page, so
 * initView must run first. getTextReportDetail sends the subject, the report id, a date range
 * derived from chooseMonth, and pageNum. On success it replaces the shared list when pageNum is 1
 * and appends otherwise, and closeRefresh ends whichever gesture pageNum implies. Changing subject
 * in the popup or returning from the report chooser resets pageNum to 1 before reloading.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.KnowLedgeListAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.KnowledgeParsingBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeParsingActivity extends BaseActivity implements View.OnClickListener
{

    @BindView(R.id.iv_header_left)
    ImageView              ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView               tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout           llHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView               tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView               tvHeaderRight;
    @BindView(R.id.img_next)
    ImageView              imgNext;
    @BindView(R.id.tv_choose)
    RelativeLayout                            tvChoose;
    @BindView(R.id.list_knowledge)
    RecyclerView                              listKnowledge;
    @BindView(R.id.iv_header_center)
    ImageView                                 ivHeaderCenter;
    @BindView(R.id.tv_choose_item)
    TextView                                  tvChooseItem;
    @BindView(R.id.tv_choose_test)
    TextView                                  tvChooseTest;
    private Context                           mContext;
    /**
     * Request code for the report chooser; onActivityResult reads its extras only when this code
     * comes back together with result code 200.
     */
    private final int REQUEST_CODE   = 100;
    private String                            chooseTest;
    private String                            chooseMonth;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private KnowLedgeListAdapter              adapter;

    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the current rows.
     */
    private List<KnowledgeParsingBean.DataBean.ListBean> knowLedgeBeans     = new ArrayList<>();
    @BindView(R.id.ll_header_center)
    LinearLayout         llHeaderCenter;
    @BindView(R.id.iv_header_right)
    ImageView  ivHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    /**
     * Empty until the report chooser returns an id; the subject popup clears it again when the
     * subject changes.
     */
    private String reportId = "";
    private int subjectId;
    private String chooseSubject = "";
    /**
     * Page to request next; 1 means the response replaces the list, larger values append, and
     * closeRefresh also reads it to decide between ending a refresh or a load-more.
     */
    private int pageNum = 1;
    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_parsing);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData()
    {
        // Subjects cached on the application; when this list is null or empty, chooseSubject stays
        // empty and subjectId stays 0 unless intent extras supply them.
        mListSubjects = MyApplication.getInstance().getListSubjects();

        if(mListSubjects!=null && mListSubjects.size()>0){
            chooseSubject = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // If the extra carries no id, the first cached subject's id is kept as the default.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);

        // false shows the loading dialog, since no refresh gesture is running on the first load.
        getTextReportDetail(false);
    }

    private void initView()
    {
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.knowledge_parsing));
        // Default filters are every test and a one-month period; chooseMonth keeps its spaces
        // because DateUtil and the chooser receive it, and only the label shown on screen drops
        // them.
        chooseTest = "全部";
        chooseMonth = UiUtil.getString(R.string.one_month);
        tvChooseTest.setText(chooseTest);
        tvChooseTest.setTextColor(getResources().getColor(R.color.base_orange));
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        listKnowledge.setLayoutManager(manager);
        adapter = new KnowLedgeListAdapter(mContext, knowLedgeBeans);
        listKnowledge.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1 so the success branch clears the list; true skips the
        // dialog because the refresh header already shows progress.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                getTextReportDetail(true);
            }
        });
        // Load-more happens only on an explicit pull, not automatically when the list end is
        // reached.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Advances the page before the request, so the success branch appends the next
                // page and closeRefresh finishes the load-more rather than the refresh.
                pageNum++;
                getTextReportDetail(true);
            }
        });
        bindListener();
    }

    /**
     * 获取文本报告详情
     */
    private void getTextReportDetail(boolean isRefresh) {
        // Only non-gesture loads show the dialog; every callback below calls cancelLoading, so the
        // dialog is closed whatever the outcome.
        if(!isRefresh){
            showLoading();
        }
        String[] ss = {"", ""};
        // date[0] and date[1] are sent as the start and end of the range that DateUtil derives
        // from the chosen period label.
        String[] date =  DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getTextReportDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                KnowledgeParsingBean data = new Gson().fromJson(response, KnowledgeParsingBean.class);
                // A response with a failed meta or no data leaves the list as it was, but the
                // refresh state is still closed below.
                if(data.getMeta().isSuccess() && data.getData() != null){
                    if (pageNum == 1){
                        knowLedgeBeans.clear();
                        knowLedgeBeans.addAll(data.getData().getList());
                        // Setting the adapter again rebinds the list after its rows were replaced;
                        // appended pages use notifyDataSetChanged instead.
                        listKnowledge.setAdapter(adapter);
                    }else {
                        knowLedgeBeans.addAll(data.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                }
                closeRefresh();
                cancelLoading();
            }

            @Override
            public void fail(String message) {
                // finishRefresh(false) marks the refresh as failed; closeRefresh then ends the
                // refresh or the load-more according to pageNum.
                refresh.finishRefresh(false);
                closeRefresh();
                cancelLoading();
            }

            @Override
            public void netError() {
                refresh.finishRefresh(false);
                closeRefresh();
                cancelLoading();
            }
        },reportId,SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),subjectId,date[0],date[1],1,pageNum);
    }

    //刷新状态初始化
    private void closeRefresh() {
        // Guards against the refresh view being unset when a response arrives.
        if (refresh != null) {
            if (pageNum == 1) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadmore();
            }

            // Load-more stays off while the list is empty, so an empty first page cannot be paged
            // further; for example, a refresh that then returns 5 rows turns it back on.
            if (knowLedgeBeans.size() == 0) {
                refresh.setEnableLoadmore(false);
            } else {
                refresh.setEnableLoadmore(true);
            }
        }
    }

    private void bindListener()
    {
        llHeaderLeft.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        llHeaderRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_choose:
                // The chooser opens only when isFastClick() returns true.
                if (isFastClick())
                {
                    // Current period, test and subject go to the chooser; onActivityResult reads
                    // its answer under result code 200.
                    Intent intent = new Intent(mContext, ParsingReportChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    intent.putExtra("chooseTest", chooseTest);
                    intent.putExtra("subjectId",subjectId);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                // A new popup is built on each tap; its callback closes it and reloads only when a
                // different subject was picked, so choosing the current one changes nothing.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        if(bean.getSubjectId()!=subjectId){
                            // The report id and test filter belong to the previous subject, so
                            // both are reset, and page 1 makes the reload replace the list.
                            reportId = "";
                            pageNum = 1;
                            chooseSubject = bean.getSubjectName();
                            subjectId = bean.getSubjectId();
                            tvHeaderRight.setText(chooseSubject);
                            getTextReportDetail(false);

                            chooseTest = "全部";
                            tvChooseTest.setText(chooseTest);
                        }
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch that reloads resets to page 1, so the reload replaces the list rather than
        // appending.
        // The chooser answers with the custom code 200, not RESULT_OK. Both sides must keep using
        // the same value.
        if (requestCode == REQUEST_CODE && resultCode == 200)
        {
            chooseTest = data.getStringExtra("chooseTest");
            chooseMonth = data.getStringExtra("chooseMonth");
            //知识点讲解的报告ID
            reportId = data.getStringExtra("id");
            tvChooseTest.setText(chooseTest);
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            pageNum = 1;
            getTextReportDetail(false);
        }else if(requestCode == 101 && resultCode == RESULT_OK){
            chooseSubject = data.getStringExtra("chooseSubject");
            subjectId = data.getIntExtra("subjectId",0);
            pageNum = 1;
            tvHeaderRight.setText(chooseSubject);
            getTextReportDetail(false);
        }
    }

}
