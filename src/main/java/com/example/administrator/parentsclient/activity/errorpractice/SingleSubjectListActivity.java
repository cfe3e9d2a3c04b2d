/*
 * Shows one subject's questions in three tabs (homework, exam and class test), each a fragment in
 * a ViewPager, and turns them into a paper sent to the server. The subject name and id arrive as
 * intent extras, and the two bottom buttons show the size of the current tab's list, refreshed on
 * each page change. The repeat button sends the current fragment's list directly as paper type 3.
 * The export button first posts the tab's knowledge codes, builds a question list from the reply,
 * and then sends it as type 4. A successful send shows a dialog for one second, then restarts
 * ErrorPracticeListActivity for the same subject and closes this screen.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.ExportKnowBean;
import com.example.administrator.parentsclient.bean.error.ErrorBaseBean;
import com.example.administrator.parentsclient.bean.papers.ExportKnowQuesListBean;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorExamFragment;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorHomeworkExamTestingFragment;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorHomeworkFragment;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorTestingFragment;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopExitWindow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the three tab fragments both in a list, for the pager and index lookups, and in typed
 * fields, for direct calls; the adapter keeps the two in step.
 */
public class SingleSubjectListActivity extends BaseActivity {
    @BindView(R.id.subject_tabLayout)
    TabLayout subjectTabLayout;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.wrong_repeat_tv)
    TextView wrongRepeatTv;
    @BindView(R.id.wrong_export_tv)
    TextView wrongExportTv;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.subject_viewPager)
    ViewPager subjectViewPager;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;
    @BindView(R.id.refresh_tv)
    TextView refreshTv;

    private MySignleViewAdapter adapter;
    /**
     * Pager pages in tab order: index 0 is homework, 1 is exam and 2 is class test. getItem,
     * setCount and the casts in instantiateItem all rely on this order.
     */
    private List<Fragment> list;
    private ErrorHomeworkFragment fragment_homework;
    private ErrorExamFragment fragment_exam;
    private ErrorTestingFragment fragment_classTest;
    /**
     * Set to the newest instance in onCreate and not cleared anywhere in this class.
     */
    public static SingleSubjectListActivity instance;
    private int subjectId;
    /**
     * Selects the button: LEFT_ONE for direct practice (repeat) and RIGHT_ONE for export. It is
     * compared in showMyDialog and sendWrongQuestion.
     */
    private int LEFT_ONE = 0, RIGHT_ONE = 1;
    /**
     * Filled by updataAddWrongWork from the export reply and copied by sendWrongQuestion for paper
     * type 4. It is reused across exports, so it is cleared before each fill.
     */
    private List<SendPaperBean.TestAssemblyInfoListBean> listWrongQuestions = new ArrayList<>();
    private String paperTitle;
    private ShowPopExitWindow alertExitWindow;
    private SelectDialog selectDialog;
    /**
     * Set by SelectDialog.onCreate when the dialog is first shown; null before that.
     */
    private View conentView;
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    /**
     * Exposes the bottom buttons so their labels can be set from outside this activity.
     */
    public TextView getWrongRepeatTv() {
        return wrongRepeatTv;
    }

    public TextView getWrongExportTv() {
        return wrongExportTv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState, so the superclass restores nothing from a
        // previous instance and initData builds the fragments anew.
        super.onCreate(null);
        setContentView(R.layout.activity_singlesubjectlist);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.singleErrorList));
        // Counts start at (0); setCount replaces them only when a page is selected.
        wrongExportTv.setText(getString(R.string.wrongExport) + " (0)");
        wrongRepeatTv.setText(getString(R.string.wrongRepeat) + " (0)");
        subjectTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Queued with post, so setIndicator runs after the current setup pass instead of inside
        // initView.
        subjectTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(subjectTabLayout, 30, 30);
            }
        });
    }

    private void initData() {
        subjectName = getIntent().getStringExtra("subjectName");
        tvHeaderRight.setText(subjectName);
        tvHeaderRight.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is absent.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        // This loading indicator is cancelled by badNetwork or by the cancelLoading calls in
        // sendWrongQuestion.
        showLoading();
        fragment_homework = new ErrorHomeworkFragment();
        fragment_exam = new ErrorExamFragment();
        fragment_classTest = new ErrorTestingFragment();
        list = new ArrayList<>();
        list.add(fragment_homework);
        list.add(fragment_exam);
        list.add(fragment_classTest);
        adapter = new MySignleViewAdapter(getSupportFragmentManager());
        // Sets the adapter only if the pager has none, so an adapter that is already attached is
        // kept.
        if (subjectViewPager.getAdapter() == null) {
            subjectViewPager.setAdapter(adapter);
        }
        // A limit of 3 exceeds the two neighbours any of the three pages can have, so no page is
        // torn down while switching tabs.
        subjectViewPager.setOffscreenPageLimit(3);
        // Tab titles come from the adapter's getPageTitle.
        subjectTabLayout.setupWithViewPager(subjectViewPager);
        subjectViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes the button counts for the newly selected tab; the listener does not
                // fire for the initial page.
                setCount(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Writes the size of the selected fragment's assembly list into both button labels. For
     * example, 4 items on the exam tab (position 1) give "label (4)" on each button. Positions
     * outside 0 to 2 leave the text as it is but still invalidate.
     */
    private void setCount(int position) {
        switch (position) {
            case 0:
                wrongExportTv.setText(getString(R.string.wrongExport) + " (" + fragment_homework
                        .assemblyInfoListBeanArrayList.size() + ")");
                wrongRepeatTv.setText(getString(R.string.wrongRepeat) + " (" + fragment_homework
                        .assemblyInfoListBeanArrayList.size() + ")");
                break;
            case 1:
                wrongExportTv.setText(getString(R.string.wrongExport) + " (" + fragment_exam
                        .assemblyInfoListBeanArrayList.size() + ")");
                wrongRepeatTv.setText(getString(R.string.wrongRepeat) + " (" + fragment_exam
                        .assemblyInfoListBeanArrayList.size() + ")");
                break;
            case 2:
                wrongExportTv.setText(getString(R.string.wrongExport) + " (" + fragment_classTest
                        .assemblyInfoListBeanArrayList.size() + ")");
                wrongRepeatTv.setText(getString(R.string.wrongRepeat) + " (" + fragment_classTest
                        .assemblyInfoListBeanArrayList.size() + ")");
                break;
            default:
                break;
        }
        wrongRepeatTv.invalidate();
        wrongExportTv.invalidate();
    }

    /**
     * 提示弹窗
     */
    @SuppressLint("NewApi")
    private void showMyDialog(int where) {

        // LEFT_ONE picks the repeat message; any other value, including RIGHT_ONE, picks the
        // export message.
        String content;
        if (where == LEFT_ONE) {
            content = getString(R.string.wrongRepeatShow);
        } else {
            content = getString(R.string.wrongExportShow);
        }

        selectDialog = new SelectDialog(SingleSubjectListActivity.this,
                R.style.dialog);
        selectDialog.setCanceledOnTouchOutside(true);
        // show() triggers SelectDialog.onCreate, which inflates conentView. The text can only be
        // set after this call, because conentView is null before the first show.
        selectDialog.show();
        setContentViewClickListener(conentView, content);

        // After 1000 ms the dialog closes and the activity held in
        // ErrorPracticeListActivity.instance is finished. A new one is then started with the same
        // subjectId and subjectName, and this activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectDialog.dismiss();
                ErrorPracticeListActivity.instance.finish();
                startActivity(new Intent(SingleSubjectListActivity.this, ErrorPracticeListActivity.class)
                        .putExtra("subjectId", subjectId)
                        .putExtra("subjectName", subjectName));
                finish();
            }
        }, 1000);

    }

    /**
     * Looks up content_tv inside the inflated dialog layout and sets the message; the view passed
     * in must be non-null.
     */
    private void setContentViewClickListener(View view, String content) {
        TextView content_tv = (TextView) view.findViewById(R.id.content_tv);
        content_tv.setText(content);
    }


    /**
     * 断网 状态
     */
    public void badNetwork(boolean net) {
        // true hides the tabs, pager and buttons and shows the refresh row; false does the
        // reverse. In both cases the loading indicator from initData is cancelled.
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            subjectTabLayout.setVisibility(View.GONE);
            subjectViewPager.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            subjectTabLayout.setVisibility(View.VISIBLE);
            subjectViewPager.setVisibility(View.VISIBLE);
            bottomLl.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }

    /**
     * 弹窗是否消失
     */
    private boolean isShowSelectDialog() {
        // Returns true when no dialog is on screen (none created yet, or dismissed), so the button
        // handlers act only while the success dialog is not showing.
        if (selectDialog != null && selectDialog.isShowing()) {
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.ll_header_left, R.id.wrong_repeat_tv, R.id.wrong_export_tv, R.id.refresh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The refresh row asks only the homework fragment to reload.
            case R.id.refresh_tv:
                fragment_homework.refreshData();
                break;
            case R.id.ll_header_left:
                backCheck();
                break;
            case R.id.wrong_repeat_tv:
                // Both checks must pass; then the current tab's list is sent as paper type 3
                // without a server export step.
                if (isFastClick1500() && isShowSelectDialog()) {

                    sendWrongQuestion(LEFT_ONE, "3");// 3:直接做题
                }
                break;
            case R.id.wrong_export_tv:
                if (isFastClick1500() && isShowSelectDialog()) {
                    // The three cases differ only in which fragment supplies the knowledge codes.
                    // Each request carries subjectId, a question count of 3, the login's school id
                    // and one KnowledgeListParamsBean per code, so two codes give two entries. On
                    // success the reply fills listWrongQuestions and the paper is sent as type 4.
                    switch (subjectViewPager.getCurrentItem()) {
                        case 0:
                            ExportKnowBean exportKnowBean = new ExportKnowBean();
                            exportKnowBean.setSubjectId(subjectId);
                            exportKnowBean.setQuestionCount(3);
                            exportKnowBean.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
                            List<ExportKnowBean.KnowledgeListParamsBean> knowledgeListParamsBeanList = new ArrayList<>();
                            for (String s : fragment_homework.getKnowledgeListBeanList()) {
                                ExportKnowBean.KnowledgeListParamsBean knowledgeListParamsBean = new ExportKnowBean.KnowledgeListParamsBean();
                                knowledgeListParamsBean.setKnowledgeCode(s);
                                knowledgeListParamsBeanList.add(knowledgeListParamsBean);
                            }
                            exportKnowBean.setKnowledgeListParams(knowledgeListParamsBeanList);
                            new HttpImpl().exportKnowQues(exportKnowBean, new HttpInterface() {
                                @Override
                                public void success(String response) {
                                    updataAddWrongWork(response);

                                    sendWrongQuestion(RIGHT_ONE, "4");//4：导出
                                }

                                // Failure and network error do nothing here; no loading indicator
                                // has been shown yet for this request, so there is nothing to
                                // cancel.
                                @Override
                                public void fail(String error) {

                                }

                                @Override
                                public void netError() {

                                }
                            });
                            break;
                        case 1:
                            ExportKnowBean exportKnowBean1 = new ExportKnowBean();
                            exportKnowBean1.setSubjectId(subjectId);
                            exportKnowBean1.setQuestionCount(3);
                            exportKnowBean1.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
                            List<ExportKnowBean.KnowledgeListParamsBean> knowledgeListParamsBeanList1 = new ArrayList<>();
                            for (String s : fragment_exam.getKnowledgeListBeanList()) {
                                ExportKnowBean.KnowledgeListParamsBean knowledgeListParamsBean = new ExportKnowBean.KnowledgeListParamsBean();
                                knowledgeListParamsBean.setKnowledgeCode(s);
                                knowledgeListParamsBeanList1.add(knowledgeListParamsBean);
                            }
                            exportKnowBean1.setKnowledgeListParams(knowledgeListParamsBeanList1);
                            new HttpImpl().exportKnowQues(exportKnowBean1, new HttpInterface() {
                                @Override
                                public void success(String response) {
                                    updataAddWrongWork(response);

                                    sendWrongQuestion(RIGHT_ONE, "4");//4：导出
                                }

                                @Override
                                public void fail(String error) {

                                }

                                @Override
                                public void netError() {

                                }
                            });
                            break;
                        case 2:

                            ExportKnowBean exportKnowBean2 = new ExportKnowBean();
                            exportKnowBean2.setSubjectId(subjectId);
                            exportKnowBean2.setQuestionCount(3);
                            exportKnowBean2.setSchoolId(SharePreferenceUtil.getLoginInfo().getSchoolId());
                            List<ExportKnowBean.KnowledgeListParamsBean> knowledgeListParamsBeanList2 = new ArrayList<>();
                            for (String s : fragment_classTest.getKnowledgeListBeanList()) {
                                ExportKnowBean.KnowledgeListParamsBean knowledgeListParamsBean = new ExportKnowBean.KnowledgeListParamsBean();
                                knowledgeListParamsBean.setKnowledgeCode(s);
                                knowledgeListParamsBeanList2.add(knowledgeListParamsBean);
                            }
                            exportKnowBean2.setKnowledgeListParams(knowledgeListParamsBeanList2);
                            new HttpImpl().exportKnowQues(exportKnowBean2, new HttpInterface() {
                                @Override
                                public void success(String response) {
                                    updataAddWrongWork(response);

                                    sendWrongQuestion(RIGHT_ONE, "4");//4：导出
                                }

                                @Override
                                public void fail(String error) {

                                }

                                @Override
                                public void netError() {

                                }
                            });
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds listWrongQuestions from an export reply. The list is cleared first, so a reply that
     * is not successful or has no data leaves it empty, and the following send then shows the
     * chooseFirst toast.
     */
    private void updataAddWrongWork(String response) {
        listWrongQuestions.clear();
        ExportKnowQuesListBean exportKnowQuesListBean = new Gson().fromJson(response, ExportKnowQuesListBean.class);
        if(exportKnowQuesListBean.getMeta()!=null&&exportKnowQuesListBean.getMeta().isSuccess()&& exportKnowQuesListBean.getData()!=null){
            List<ExportKnowQuesListBean.DataBean> list = exportKnowQuesListBean.getData();
            for (ExportKnowQuesListBean.DataBean data:list) {
                // Entries whose useFlag is the string 0 are skipped; any other value, including
                // null, is exported.
                if("0".equals(data.getUseFlag())){
                    continue;//不导出
                }
                // Each option of a kept entry becomes one paper item carrying its question bank id
                // and score. The score becomes a string by concatenation, so sendWrongQuestion can
                // parse it back as a float.
                for(ExportKnowQuesListBean.OptionsInfoWithBLOBsBean optionsInfoWithBLOBsBean :data.getOptionsInfoWithBLOBs()){
                    SendPaperBean.TestAssemblyInfoListBean beanWrongQuestions = new SendPaperBean.TestAssemblyInfoListBean();
                    beanWrongQuestions.setQuestionBankId(optionsInfoWithBLOBsBean.getQuestionBankId());
                    beanWrongQuestions.setFullMarks(optionsInfoWithBLOBsBean.getQuestionSco()+"");
                    listWrongQuestions.add(beanWrongQuestions);
                }
            }
        }
    }

    /**
     * 返回检测
     */
    private void backCheck() {
        // Leaves at once only when all three fragments' assembly lists are empty. Otherwise a
        // popup asks first and finishes only through its exit callback.
        if (fragment_homework.assemblyInfoListBeanArrayList.size() <= 0
                && fragment_exam.assemblyInfoListBeanArrayList.size() <= 0
                && fragment_classTest.assemblyInfoListBeanArrayList.size() <= 0) {
            finish();
        } else {
            alertExitWindow = new ShowPopExitWindow(getActivity(), 8, UiUtil.getString(R.string
                    .is_give_up_make_out_questions), new ShowPopExitWindow.ExitInterface() {
                @Override
                public void exit() {
                    finish();
                }
            });
            alertExitWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * @param leftOrRight LEFT_ONE：直接做题  RIGHT_ONE：导出
     * @param paperType   paperType :   3:直接做题， 4：导出
     */
    private void sendWrongQuestion(final int leftOrRight, String paperType) {
        // Shows the sending indicator; every branch below cancels it, either in a callback or
        // directly for an empty list.
        showLoading(UiUtil.getString(R.string.sending));
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        //直接做题和导出的试卷名要作区分
        /**
         * #wrongRepeat#subjectName#time 直接做题
         * #wrongExport#subjectName#time 导出
         */
        String paperTitle;
        // Titles follow the pattern label（subject）time with full-width brackets. The label tells
        // repeat and export papers apart, and DateUtil formats the time from the current clock.
        if (leftOrRight == LEFT_ONE) {
            paperTitle = getString(R.string.wrongRepeat) + "（" + subjectName + "）" +
                    DateUtil.longToYyyyMMddHHmmStr(System.currentTimeMillis());
        } else {
            paperTitle = getString(R.string.wrongExport) + "（" + subjectName + "）" +
                    DateUtil.longToYyyyMMddHHmmStr(System.currentTimeMillis());
        }

        List<SendPaperBean.TestAssemblyInfoListBean> assemblyInfoListBeanList;
        // Type 3 reads the current tab's list directly, which requires every pager fragment to be
        // an ErrorHomeworkExamTestingFragment. Any other type sends a copy of listWrongQuestions.
        if ("3".equals(paperType)) {
            assemblyInfoListBeanList = ((ErrorHomeworkExamTestingFragment) list.get(subjectViewPager.getCurrentItem
                    ())).getAssemblyInfoListBeanArrayList();
        } else {
            assemblyInfoListBeanList = new ArrayList<>();
            assemblyInfoListBeanList.addAll(listWrongQuestions);
        }
        // A null or empty list sends nothing and shows the chooseFirst toast.
        if (assemblyInfoListBeanList != null && assemblyInfoListBeanList.size() != 0) {
            // Sums each item's fullMarks as a float: marks of 5 and 2.5 give 7.5, sent as the
            // string 7.5, while whole totals keep a trailing .0, as in 10.0. A non-numeric or null
            // mark throws before any request is made.
            Float fullScore = 0F;  //满分
            for (SendPaperBean.TestAssemblyInfoListBean testAssemblyInfoListBean : assemblyInfoListBeanList) {
                fullScore += Float.parseFloat(testAssemblyInfoListBean.getFullMarks());
            }
            // Sends the title, the school and studentTeacher ids from the login info, the subject
            // id and total as strings, the items, the paper type and the uid header.
            new HttpImpl().sendPaper(paperTitle, SharePreferenceUtil.getLoginInfo().getSchoolId(),
                    SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),
                    subjectId + "", fullScore + "", assemblyInfoListBeanList, paperType,
                    headers, new HttpInterface() {
                        @Override
                        public void success(String response) {
                            cancelLoading();
                            ErrorBaseBean baseBean = new Gson().fromJson(response, ErrorBaseBean.class);
                            // On a successful meta, the dialog flow in showMyDialog closes this
                            // screen; otherwise a sendFail toast is shown and the screen stays.
                            if (baseBean.getMeta().isSuccess()) {
                                showMyDialog(leftOrRight);
                            } else {
                                ToastUtils.showSingleToast(getString(R.string.sendFail));
                            }
                        }

                        @Override
                        public void fail(String error) {
                            cancelLoading();
                            ToastUtils.showSingleToast(getString(R.string.sendFail));
                        }

                        @Override
                        public void netError() {
                            cancelLoading();
                            ToastUtils.showSingleToast(getString(R.string.sendFail));
                        }
                    });
        } else {
            cancelLoading();
            ToastUtils.showSingleToast(getString(R.string.chooseFirst));

        }
    }

    /**
     * Serves the pages from list. instantiateItem writes back whatever fragment the manager
     * returns, so list and the typed fields point at the fragments actually displayed.
     */
    class MySignleViewAdapter extends FragmentPagerAdapter {

        public MySignleViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may hand back a fragment restored after recreation; keep the fields on it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list.set(position, fragment);
            // The casts assume the tab order of list: 0 is homework, 1 is exam, and any other
            // position is class test.
            if (position == 0) {
                fragment_homework = (ErrorHomeworkFragment) fragment;
            } else if (position == 1) {
                fragment_exam = (ErrorExamFragment) fragment;
            } else {
                fragment_classTest = (ErrorTestingFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 3 after initData, since list.set in instantiateItem never changes the size.
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are rebuilt on each call in the same order as list; a position above 2 would
            // throw.
            String[] titles = new String[]{
                    getString(R.string.homework),
                    getString(R.string.exam),
                    getString(R.string.classCheck)
            };
            return titles[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window is not left attached to the
        // destroyed activity.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //需要屏蔽back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down event of a press runs backCheck, so holding the key does not
            // open the popup repeatedly. super is never called, and false is returned for every
            // key.
            if (event.getRepeatCount() == 0) {
                backCheck();
            }
            return false;
        }
        return false;
    }

    /**
     * A non-static inner class, so onCreate can store the inflated view in the activity's
     * conentView; onCreate runs on the first show().
     */
    public class SelectDialog extends AlertDialog {

        public SelectDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            conentView = LayoutInflater.from(getContext()).inflate(R.layout
                    .dialog_single_show, null);
            setContentView(conentView);
        }
    }
}
