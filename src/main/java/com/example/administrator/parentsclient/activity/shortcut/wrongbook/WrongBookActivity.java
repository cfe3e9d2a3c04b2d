/*
 * Shows a parent's wrong-question book for one subject as three tabbed pages: homework, exam and
 * class check. The subject is the first entry of the application's subject list. onCreate binds
 * the views, initView sets the header title and the tab indicator, and initData builds the
 * fragments and the pager and opens a loading indicator that badNetwork later closes. Leaving the
 * screen goes through backCheck, which asks first when any fragment's
 * assemblyInfoListBeanArrayList holds entries. sendWrongQuestion posts the questions gathered by
 * updataAddWrongWork as a paper, and on success showMyDialog shows a message and then moves on to
 * the error practice list.
 */
package com.example.administrator.parentsclient.activity.shortcut.wrongbook;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeListActivity;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.error.ErrorBaseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.bean.papers.ExportKnowQuesListBean;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.fragment.home.shortcut.ErrorExamWrongFragment;
import com.example.administrator.parentsclient.fragment.home.shortcut.ErrorHomeworkWrongFragment;
import com.example.administrator.parentsclient.fragment.home.shortcut.ErrorTestingWrongFragment;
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
 * 错题本
 */

public class WrongBookActivity extends BaseActivity {

    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;

    @BindView(R.id.subject_tabLayout)
    TabLayout subjectTabLayout;
    @BindView(R.id.subject_viewPager)
    ViewPager subjectViewPager;
    @BindView(R.id.refresh_ll)
    LinearLayout refreshLl;

    private ShowPopExitWindow alertExitWindow;
    private ErrorHomeworkWrongFragment fragment_homework;
    private ErrorExamWrongFragment fragment_exam;
    private ErrorTestingWrongFragment fragment_classTest;
    /**
     * Pager pages in tab order: index 0 is homework, 1 is exam and 2 is class check, matching the
     * titles in getPageTitle.
     */
    private List<Fragment> list;
    private MySignleViewAdapter adapter;
    /**
     * Selector values passed as leftOrRight or where: LEFT_ONE picks the repeat title and message,
     * and any other value picks the export ones.
     */
    private int LEFT_ONE = 0;
    private int RIGHT_ONE = 1;
    private SelectDialog selectDialog;
    /**
     * Root of the dialog layout, assigned only when SelectDialog.onCreate runs, so it is null
     * until a dialog has first been shown.
     */
    private View conentView;
    /**
     * Both keep their defaults, null and 0, when the application's subject list is null or empty.
     */
    private String subjectName;
    private int subjectId;
    private String paperTitle;


    /**
     * Static handle to the most recently created instance, set in onCreate and never cleared in
     * this class.
     */
    public static WrongBookActivity instance;

    public String getSubjectName() {
        return subjectName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState keeps the framework from restoring saved
        // fragment state, so the pager always starts with the fresh fragments built in initData.
        super.onCreate(null);
        setContentView(R.layout.activity_wrong_topic_book);
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
    }

    private void initView() {
        tvHeaderCenter.setText(getString(R.string.P0000_tv_gv_sc_4));
        subjectTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posted to the view's queue so setIndicator runs after the tab strip has been laid out
        // and its tab widths exist.
        subjectTabLayout.post(new Runnable() {
            @Override
            public void run() {
                //将TabLayout中indicators的宽设置成自己想要的宽度
                setIndicator(subjectTabLayout, 30, 30);
            }
        });
    }


    private void initData() {
        List<SubjectChooseBean> subject = MyApplication.getInstance().getListSubjects();
        if (subject != null && subject.size() > 0) {
            subjectName = subject.get(0).getSubjectName();
            subjectId = subject.get(0).getSubjectId();
        }
        // The loading indicator opened here is closed in badNetwork.
        showLoading();
        fragment_homework = new ErrorHomeworkWrongFragment();
        fragment_exam = new ErrorExamWrongFragment();
        fragment_classTest = new ErrorTestingWrongFragment();

        list = new ArrayList<>();
        list.add(fragment_homework);
        list.add(fragment_exam);
        list.add(fragment_classTest);

        adapter = new MySignleViewAdapter(getSupportFragmentManager());
        if (subjectViewPager.getAdapter() == null) {
            subjectViewPager.setAdapter(adapter);
        }
        // A limit of 3 is more than the two neighbours any of the three pages can have, so every
        // fragment stays alive while the user switches tabs.
        subjectViewPager.setOffscreenPageLimit(3);
        // Once the pager is linked, the tab titles come from the adapter's getPageTitle.
        subjectTabLayout.setupWithViewPager(subjectViewPager);
        // The listener does nothing in any of its callbacks.
        subjectViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @SuppressLint("NewApi")
    private void showMyDialog(int where) {
        String content;
        // Any value other than LEFT_ONE, such as RIGHT_ONE, gets the export message.
        if (where == LEFT_ONE) {
            content = getString(R.string.wrongRepeatShow);
        } else {
            content = getString(R.string.wrongExportShow);
        }

        selectDialog = new SelectDialog(this, R.style.dialog);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        // This call must come after show(), because show() runs SelectDialog.onCreate, which is
        // where conentView is inflated; before that it is null.
        setContentViewClickListener(conentView, content);
        // After 1000 ms the dialog closes, the current ErrorPracticeListActivity instance is
        // finished, a new one is started for the same subject id and name, and then this screen
        // finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectDialog.dismiss();
                ErrorPracticeListActivity.instance.finish();
                startActivity(new Intent(WrongBookActivity.this, ErrorPracticeListActivity.class)
                        .putExtra("subjectId", subjectId)
                        .putExtra("subjectName", subjectName));
                finish();
            }
        }, 1000);
    }

    /**
     * Serves the fragments in list by position; after initData getCount is 3.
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
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are picked by position, so their order must match the order in which
            // fragments were added to list.
            String[] array = new String[]{getString(R.string.homework), getString(R.string.exam), getString(R.string.classCheck)};
            return array[position];
        }
    }

    //显示对话框
    public class SelectDialog extends AlertDialog {
        public SelectDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflates the layout with no parent and stores its root in the activity's conentView,
            // where setContentViewClickListener reads it.
            conentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_show, null);
            setContentView(conentView);
        }
    }

    /**
     * Writes content into the view's content_tv; view must already be inflated, so the dialog has
     * to be shown first.
     */
    private void setContentViewClickListener(View view, String content) {
        TextView content_tv = view.findViewById(R.id.content_tv);
        content_tv.setText(content);
    }

    /**
     * Passing true hides the tabs and the pager behind the refresh panel, and false brings them
     * back; either way the loading indicator is closed.
     */
    public void badNetwork(boolean net) {
        if (net) {
            refreshLl.setVisibility(View.VISIBLE);
            subjectTabLayout.setVisibility(View.GONE);
            subjectViewPager.setVisibility(View.GONE);
        } else {
            refreshLl.setVisibility(View.GONE);
            subjectTabLayout.setVisibility(View.VISIBLE);
            subjectViewPager.setVisibility(View.VISIBLE);
        }
        cancelLoading();
    }


    /**
     * Returns true when no dialog exists yet or the last one is no longer showing.
     */
    private boolean isShowSelectDialog() {
        return selectDialog == null || !selectDialog.isShowing();
    }

    @OnClick({R.id.ll_header_left, R.id.refresh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The refresh button reloads only the homework fragment.
            case R.id.refresh_tv:
                fragment_homework.refreshData();
                break;
            case R.id.ll_header_left:
                backCheck();
                break;
        }
    }

    private List<SendPaperBean.TestAssemblyInfoListBean> listWrongQuestions = new ArrayList<>();

    /**
     * Fills listWrongQuestions from response. The list is cleared first, so a second call replaces
     * the entries instead of appending to them. Each option under each data entry becomes one
     * entry with its question bank id and its score as a string; for example, two data entries
     * with options scoring 5, and 3 and 2, give three entries. Nothing is added when meta is
     * missing or not successful.
     */
    private void updataAddWrongWork(String response) {
        listWrongQuestions.clear();
        ExportKnowQuesListBean bean = new Gson().fromJson(response, ExportKnowQuesListBean.class);
        if (bean.getMeta() != null && bean.getMeta().isSuccess()) {
            if (bean.getData() != null) {
                List<ExportKnowQuesListBean.DataBean> list = bean.getData();
                for (ExportKnowQuesListBean.DataBean data : list) {
                    if (data.getOptionsInfoWithBLOBs() != null) {
                        for (ExportKnowQuesListBean.OptionsInfoWithBLOBsBean optionsInfoWithBLOBsBean : data.getOptionsInfoWithBLOBs()) {
                            SendPaperBean.TestAssemblyInfoListBean beanWrongQuestions = new SendPaperBean.TestAssemblyInfoListBean();
                            beanWrongQuestions.setQuestionBankId(optionsInfoWithBLOBsBean.getQuestionBankId());
                            beanWrongQuestions.setFullMarks(optionsInfoWithBLOBsBean.getQuestionSco() + "");
                            listWrongQuestions.add(beanWrongQuestions);
                        }
                    }
                }
            }

        }

    }


    /**
     * Leaves at once when all three fragments' assemblyInfoListBeanArrayList are empty; otherwise
     * it shows ShowPopExitWindow and finishes only when that window's exit callback fires.
     */
    private void backCheck() {
        if (fragment_homework.assemblyInfoListBeanArrayList.size() <= 0 &&
                fragment_exam.assemblyInfoListBeanArrayList.size() <= 0 &&
                fragment_classTest.assemblyInfoListBeanArrayList.size() <= 0) {
            finish();

        } else {
            alertExitWindow = new ShowPopExitWindow(getActivity(), 8,
                    UiUtil.getString(R.string.is_give_up_make_out_questions),
                    new ShowPopExitWindow.ExitInterface() {
                        @Override
                        public void exit() {
                            finish();
                        }
                    });
            alertExitWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * Builds a paper from listWrongQuestions and posts it with a uid header. The loading indicator
     * is closed on every path, including the early return for an empty list.
     */
    private void sendWrongQuestion(final int leftOrRight, final String type) {
        showLoading(UiUtil.getString(R.string.sending));
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("uid", SharePreferenceUtil.getUid());

        // The title is the repeat or export prefix, followed by subjectName and the current time
        // formatted by DateUtil.
        String paperTitle;
        if (leftOrRight == LEFT_ONE) {
            paperTitle = getString(R.string.wrongRepeat) + subjectName + DateUtil.longToYyyyMMddHHmmStr(System.currentTimeMillis());
        } else {
            paperTitle = getString(R.string.wrongExport) + subjectName + DateUtil.longToYyyyMMddHHmmStr(System.currentTimeMillis());
        }

        List<SendPaperBean.TestAssemblyInfoListBean> assemblyInfoListBeanList = new ArrayList<>();
        assemblyInfoListBeanList.addAll(listWrongQuestions);

        if (assemblyInfoListBeanList == null || assemblyInfoListBeanList.size() == 0) {
            cancelLoading();
            ToastUtils.showSingleToast(getString(R.string.chooseFirst));
            return;
        }
        // Each full mark string is parsed as a float and added up; for example, "5" and "3.5" give
        // 8.5, which is sent as "8.5". A mark that is not a number makes parseFloat throw.
        Float fullScore = 0.0f;
        for (SendPaperBean.TestAssemblyInfoListBean testAssemblyInfoListBean : assemblyInfoListBeanList) {
            fullScore += Float.parseFloat(testAssemblyInfoListBean.getFullMarks());//获取本套试卷题组的总分数
        }

        HttpImpl mHttpImpl = new HttpImpl();
        mHttpImpl.sendPaper(paperTitle,
                SharePreferenceUtil.getLoginInfo().getSchoolId(),
                SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),
                subjectId + "",
                fullScore + "",
                assemblyInfoListBeanList, type, headerMap, new HttpInterface() {
                    @Override
                    public void success(String result) {
                        cancelLoading();
                        ErrorBaseBean baseBean = new Gson().fromJson(result, ErrorBaseBean.class);
                        // Only a successful meta leads to the dialog and the move to the practice
                        // list; any other reply gives the same send-failed toast as fail and
                        // netError.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still open as the activity goes away, so it does not outlive the
        // activity's window.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with a repeat count of 0 goes through backCheck, so the user may be asked
        // before leaving. Held-down repeats and other keys get no handling here, because neither
        // branch calls super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            backCheck();
            return false;
        } else
            return false;
    }
}
