/*
 * Shows a parent the wrong answers from exam practice as a paged list, filtered by subject, a date
 * range and a difficulty band. onCreateView reads the subject from WrongBookActivity.instance and
 * sets a one-month range. It then calls initView and initData, and initData makes the first
 * refreshData call. Load-more, the subject and month pickers and the difficulty popup each change
 * the shared filter fields (subjectId, frmDate, toDate, minClassDfl, maxClasDfl, pageNum) and call
 * refreshData again, which merges each response into the list field the adapter shows. Tapping a
 * row opens a detail screen, and a dialog path renders a question's answer and analysis as HTML
 * and can preview the images inside them.
 */
package com.example.administrator.parentsclient.fragment.home.shortcut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.shortcut.wrongbook.WrongBookActivity;
import com.example.administrator.parentsclient.activity.shortcut.wrongbook.WrongTopicBookDetailActivity;
import com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook.ErrorExamRecycleWrongAdapter;
import com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook.ErrorHomeworkRecycleWrongAdapter;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.bean.error.ErrorExamFragmentBean;
import com.example.administrator.parentsclient.bean.error.GetSeriousLevelBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.MonthChooseBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.fragment.errorpractice.ErrorHomeworkExamTestingFragment;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.interfaces.IInnerAdapterClick;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.ShowPopChooseMonthWindow;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本考试练习错题页
 */
@SuppressLint("ValidFragment")
public class ErrorExamWrongFragment extends ErrorHomeworkExamTestingFragment implements View.OnClickListener {

    /**
     * Bound in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.timeSelector_tv)
    TextView timeSelectorTv;
    @BindView(R.id.accuracySelector_tv)
    TextView accuracySelectorTv;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;
    @BindView(R.id.wrong_rcy)
    RecyclerView wrongRcy;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    private List<LocalMedia> selectList;
    @BindView(R.id.tv_rehearsal_amount)
    TextView mTvRehearsalAmount;

    /**
     * Reported to the parent class through getChooeseNum; this class never assigns it, so it stays
     * 0.
     */
    private int chooeseNum = 0;

    /**
     * Start and end of the date filter; these initial values are replaced in onCreateView with the
     * one-month range before the first request, and again by timeClickMethod.
     */
    private String frmDate = "2000-1-1";
    private String toDate = "2000-1-1";
    /**
     * 1-based page index sent with every request. Load-more raises it and each filter change sets
     * it back to 1, which refreshData treats as replace rather than append.
     */
    private int pageNum = 1;
    /**
     * Label of the chosen difficulty level; RateRcyAdapter draws in orange the row whose label
     * equals it.
     */
    private String seriousLevelInfo = "";
    /**
     * Lower and upper difficulty bounds passed to getExamWrong; a RateRcyAdapter row click sets
     * both just before its refetch.
     */
    private String minClassDfl = "";
    private String maxClasDfl = "";
    private PopupWindow mPopTop;
    /**
     * Rows loaded so far across all pages; handed to the adapter through setList, and positions
     * reported by the adapter index into this list.
     */
    private List<ErrorExamFragmentBean.DataBean.ListBean> list = new ArrayList<>();
    ErrorExamRecycleWrongAdapter adapter;
    /**
     * The answer/analysis dialog, kept so the confirm button and the edge views can dismiss it.
     */
    private ErrorExamWrongFragment.SelectDialog selectDialog;
    /**
     * HTML last rendered into the dialog's answer and analysis views; onClick scans these copies
     * for image paths.
     */
    private String stringTvAnswer, stringTvAnaly;
    /**
     * Dialog content view, assigned by SelectDialog.onCreate; setContentViewClickListener reads
     * it, so it is usable only after the dialog has been shown.
     */
    private View conentView;
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private int subjectId;
    private String subjectName;
    /**
     * Text of the time label, replaced by the month name chosen in the picker; the initial date
     * range is computed from the literal 一个月 in onCreateView, not from this value.
     */
    private String chooseMonth = UiUtil.getString(R.string.one_month);
    /**
     * Start and end markers of an image tag in question HTML, built in initData from
     * R.string.sympol; onClick cuts image paths out from between them.
     */
    private String img;
    private String imgEnd;

    public List<String> getKnowledgeListBeanList() {
        return knowledgeListBeanList;
    }

    private List<String> knowledgeListBeanList = new ArrayList<>();
    String strings[] = {"http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg",
            "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg"
    };

    @Override
    public int getChooeseNum() {
        return chooeseNum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters here: views are bound before their text is set, and initView must create the
     * adapter before initData registers its click listener and sends the first request. The
     * subject comes from WrongBookActivity.instance, so that activity must exist when this view is
     * built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_exam_test_wrong, container, false);
        unbinder = ButterKnife.bind(this, view);
        subjectId = WrongBookActivity.instance.getSubjectId();
        subjectName = WrongBookActivity.instance.getSubjectName();
        // getDayDateFromStr returns an array whose index 0 is the range start and index 1 the
        // range end; it is called once per bound.
        frmDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[1];
        subjectTv.setText(subjectName);
        timeSelectorTv.setText(chooseMonth);
        initView();
        initData();
        return view;
    }

    /**
     * Builds the adapter with the subject name and a vertical list. Pull-to-refresh is turned off,
     * so the list only grows through load-more.
     */
    private void initView() {
        adapter = new ErrorExamRecycleWrongAdapter(getContext(), subjectName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        wrongRcy.setLayoutManager(linearLayoutManager);
        wrongRcy.setAdapter(adapter);
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNum is raised before the request so that refreshData asks for the next page
                // and appends it.
                pageNum++;
                refreshData();
                // Called right after the request is sent, so the load-more spinner stops before
                // the response arrives.
                refreshlayout.finishLoadmore();
            }
        });
    }

    private void initData() {
        // Both markers are needed by onClick; they are built here, before any dialog can be shown.
        img = "<img src=" + getContext().getString(R.string.sympol);
        imgEnd = getContext().getString(R.string.sympol) + " width=";
        selectRehearsal();
        // 页面初始化加载数据
        refreshData();
        adapter.setiClickNameListener(new ErrorHomeworkRecycleWrongAdapter.IClickNameListener() {
            @Override
            public void onItemNameClick(int position, String name) {
                // isFastClick comes from the parent class and drops repeated taps. The right
                // answer sent to the detail screen joins every option's questionAnswer in order,
                // so options answered A and C give AC.
                if (isFastClick()) {
                    StringBuffer sbRightAnswer = new StringBuffer();
                    for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                        sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer());
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WrongTopicBookDetailActivity.class);
                    intent.putExtra("QuestionName", name);
                    intent.putExtra("RightAnswer", sbRightAnswer.toString());
                    intent.putExtra("analy", list.get(position).getQuestionAnalysisPathStr());
                    intent.putExtra("ksdanr", list.get(position).getKsdanr());
                    intent.putExtra("ksdatplj", String.valueOf(list.get(position).getKsdatplj()));
                    startActivity(intent);
                }
            }
        });

    }

    private void selectRehearsal() {
    }

    private void setActivityCount(int i) {
    }


    /**
     * Sends the current filter fields and page to getExamWrong; the two null arguments are passed
     * as they are. Any success clears WrongBookActivity's bad-network state, while netError and
     * fail both set it.
     */
    public void refreshData() {
        new HttpImpl().getExamWrong(subjectId, frmDate, toDate, null, null, minClassDfl, maxClasDfl, pageNum, new HttpInterface() {
            @Override
            public void success(String response) {
                // A page that comes after the screen was left finds its views unbound.
                if (getView() == null) return;
                WrongBookActivity.instance.badNetwork(false);
                ErrorExamFragmentBean bean = new Gson().fromJson(response, ErrorExamFragmentBean.class);
                // An empty first page clears the list and shows the empty layout. On later pages
                // it keeps the loaded rows and shows a "no more" toast instead.
                if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                    if (pageNum == 1) {
                        list.clear();
                        adapter.setList(list);
                    }
                    if (list.size() == 0) {
                        noData(true);
                    } else {
                        noData(false);
                        ToastUtils.showToast(getString(R.string.no_more));
                    }
                } else {
                    // On page 1 the list is replaced and the adapter is set on the RecyclerView
                    // again, which rebinds from the top; later pages only append to what is
                    // already loaded.
                    if (pageNum == 1) {
                        list.clear();
                        list.addAll(bean.getData().getList());
                        adapter.setList(list);
                        wrongRcy.setAdapter(adapter);
                    } else {
                        list.addAll(bean.getData().getList());
                        adapter.setList(list);
                    }
                    if (list.size() == 0) {
                        noData(true);
                    } else {
                        noData(false);
                    }
                }
            }

            @Override
            public void netError() {
                WrongBookActivity.instance.badNetwork(true);
            }

            @Override
            public void fail(String message) {
                WrongBookActivity.instance.badNetwork(true);
            }
        });
    }

    /**
     * show() must come before setContentViewClickListener, because SelectDialog.onCreate, which
     * runs when the dialog is first shown, is what assigns conentView. position indexes list.
     */
    private void showMyDialog(int position) {
        selectDialog = new ErrorExamWrongFragment.SelectDialog(getContext(), R.style.dialog_grayBackground);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        setContentViewClickListener(conentView, position);
    }

    /**
     * Fills the dialog for list[position]. The title is subjectName plus 题目 and the 1-based
     * number, so position 0 gives 题目1. Each HTML string goes through Html.fromHtml with a
     * URLImageParser bound to its own TextView for inline images, and the raw HTML is kept in
     * stringTvAnswer and stringTvAnaly for onClick.
     */
    private void setContentViewClickListener(View view, int position) {
        TextView totalTitle_tv = (TextView) view.findViewById(R.id.totalTitle_tv);
        TextView tv_answer = (TextView) view.findViewById(R.id.tv_answer);
        TextView analy_tv = (TextView) view.findViewById(R.id.analysis_tv);
        TextView confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        ImageView img_answer = (ImageView) view.findViewById(R.id.img_answer);
        ImageView img_analysis = (ImageView) view.findViewById(R.id.img_analysis);
        View bottom_v = view.findViewById(R.id.bottom_v);
        View left_v = view.findViewById(R.id.left_v);
        View right_v = view.findViewById(R.id.right_v);
        totalTitle_tv.setText(subjectName + "题目" + (position + 1));
        StringBuffer sbRightAnswer = new StringBuffer();
        for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer());
        }
        URLImageParser imageGetter = new URLImageParser(tv_answer);
        URLImageParser imageGetterAnalysis = new URLImageParser(analy_tv);
        stringTvAnswer = String.valueOf(sbRightAnswer);
        tv_answer.setText(Html.fromHtml(stringTvAnswer, imageGetter, null));
        stringTvAnaly = String.valueOf(list.get(position).getQuestionAnalysisPathStr());
        analy_tv.setText(Html.fromHtml(stringTvAnaly, imageGetterAnalysis, null));
        // The check runs on the rendered text after replaceBlank, so an answer or analysis that
        // renders to nothing shows 无 instead.
        if (replaceBlank(tv_answer.getText().toString()).isEmpty()) {
            tv_answer.setText("无");
        }
        if (replaceBlank(analy_tv.getText().toString()).isEmpty()) {
            analy_tv.setText("无");
        }
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });
        // These views route to this fragment's onClick, where the two text views open an image
        // preview and the three edge views close the dialog.
        img_answer.setOnClickListener(this);
        bottom_v.setOnClickListener(this);
        left_v.setOnClickListener(this);
        right_v.setOnClickListener(this);
        tv_answer.setOnClickListener(this);
        analy_tv.setOnClickListener(this);

    }

    /**
     * Inflates resouce into a new full-width PopupWindow kept in mPopTop, 150dp tall for the rate
     * selector and 140dp for any other layout, and drops it below view. The local conentView here
     * is separate from the dialog field of the same name.
     */
    private void showSelector(View view, @LayoutRes int resouce) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = layoutInflater.inflate(resouce, null);
        if (resouce == R.layout.popwindow_rate_selector) {
            mPopTop = new PopupWindow(conentView,
                    WindowManager.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_150dp), true);
        } else {
            mPopTop = new PopupWindow(conentView,
                    WindowManager.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_140dp), true);
        }
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        // A fully transparent background; together with setOutsideTouchable it lets a touch
        // outside the popup close it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopTop.setBackgroundDrawable(dw);

        // Listeners are wired before the content is set and shown; for the rate layout this call
        // also starts the level request.
        setSelectorClickListener(conentView, resouce);
        mPopTop.setContentView(conentView);
        mPopTop.showAsDropDown(view);
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The popup does not record which label opened it, so both labels get the down
                // arrow back whenever it closes.
                Drawable rightDrawable = getResources().getDrawable(R.drawable.down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
                accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });
    }

    /**
     * For the month layout the five range labels are sent to onClick. Any other layout is treated
     * as the rate selector: it shows loading, requests the difficulty levels with the argument "0"
     * and fills rate_rcy from the response.
     */
    private void setSelectorClickListener(View conentView, int resouce) {
        if (resouce == R.layout.popwindow_month_selector) {
            TextView oneM, threeM, halfY, oneY, moreY;
            oneM = (TextView) conentView.findViewById(R.id.oneMonth_tv);
            threeM = (TextView) conentView.findViewById(R.id.threeMonth_tv);
            halfY = (TextView) conentView.findViewById(R.id.halfYear_tv);
            oneY = (TextView) conentView.findViewById(R.id.oneYear_tv);
            moreY = (TextView) conentView.findViewById(R.id.moreYears_tv);
            oneM.setOnClickListener(this);
            threeM.setOnClickListener(this);
            halfY.setOnClickListener(this);
            oneY.setOnClickListener(this);
            moreY.setOnClickListener(this);
        } else {
            WrongBookActivity.instance.showLoading();
            RecyclerView recyclerView = (RecyclerView) conentView.findViewById(R.id.rate_rcy);
            HttpImpl.getSeriousLevel("0", new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    // An empty response and a meta flag of false both set the bad-network state;
                    // only a successful meta clears it and builds the level grid.
                    if (StringUtil.isNotEmpty(response, false)) {
                        GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(response, GetSeriousLevelBean.class);
                        if (getSeriousLevelBean.getMeta().isSuccess()) {
                            WrongBookActivity.instance.badNetwork(false);
                            List<GetSeriousLevelBean.DataBean> listSeriousLevel = getSeriousLevelBean.getData();
                            RateRcyAdapter rateRcyAdapter = new RateRcyAdapter(getContext(), listSeriousLevel, new IInnerAdapterClick() {
                                @Override
                                public void adapterClick(int position) {
                                    // Picking a difficulty level goes back to page 1, empties
                                    // the loaded rows and clears every selection flag, keeping the
                                    // flag list the same length. It then fetches again using the
                                    // min and max bounds that the item click stored just before
                                    // this call.
                                    WrongBookActivity.instance.showLoading();
                                    pageNum = 1;
                                    list.clear();
                                    setActivityCount(0);
                                    List<Boolean> booleans = new ArrayList<>();
                                    for (Boolean b : adapter.getBooleanList()) {
                                        booleans.add(false);
                                    }
                                    adapter.setBooleanList(booleans);
                                    refreshData();
                                }
                            });
                            // Three columns, so the levels read left to right in rows of three.
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(rateRcyAdapter);
                            rateRcyAdapter.notifyDataSetChanged();
                        } else {
                            WrongBookActivity.instance.badNetwork(true);
                        }
                    } else {
                        WrongBookActivity.instance.badNetwork(true);
                    }
                }
            });
        }

    }

    /**
     * true hides the list and shows the empty layout but leaves selectorLl as it is, so the
     * filters stay reachable; false shows the selector row and the list and hides the empty
     * layout.
     */
    private void noData(boolean nodata) {
        if (nodata) {
            smartRefreshRcy.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        } else {
            selectorLl.setVisibility(View.VISIBLE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Varargs overload from the parent class, separate from the no-argument refreshData above that
     * this class calls for every request.
     */
    @Override
    public void refreshData(Object... args) {
    }

    /**
     * After unbinding, a response that still arrives is stopped by the getView() check in
     * refreshData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * For the answer or analysis text, scans the stored HTML for each image marker, turns every
     * path found into a LocalMedia entry and opens the PictureSelector preview at the first one;
     * nothing opens when no path is found. The three edge views close the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer:
                if (stringTvAnswer != null) {
                    String string = stringTvAnswer;
                    List<LocalMedia> selectList = new ArrayList<>();
                    // Each pass cuts the string to begin ten characters after the start of the
                    // match, so a marker at index 4 leaves the text from index 14 onward and the
                    // scan always moves forward. When no end marker follows, that pass keeps
                    // nothing and the loop looks for the next marker.
                    while (string.contains(img)) {
                        int start = string.indexOf(img) + 10;
                        string = string.substring(start, string.length());
                        if (string.indexOf(imgEnd) < 0) continue;
                        // The path is everything before the first end marker in the cut text. This
                        // branch also stores it as the compressed path and marks it compressed;
                        // the analysis branch sets only the path.
                        String ss = string.substring(0, string.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(ss);
                        localMedia.setCompressPath(ss);
                        localMedia.setCompressed(true);
                        selectList.add(localMedia);
                        Log.e("UUU", ss);
                    }
                    if (selectList.size() >= 1) {
                        PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                    }
                }
                break;
            // Touches on the dialog's edges close it like the confirm button.
            case R.id.left_v:
            case R.id.bottom_v:
            case R.id.right_v:
                selectDialog.dismiss();
                break;
            case R.id.analysis_tv:
                if (stringTvAnaly != null) {
                    String string = stringTvAnaly;
                    List<LocalMedia> selectList = new ArrayList<>();
                    while (string.contains(img)) {
                        int start = string.indexOf(img) + 10;
                        string = string.substring(start, string.length());
                        if (string.indexOf(imgEnd) < 0) continue;
                        String ss = string.substring(0, string.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(ss);
                        selectList.add(localMedia);
                        Log.e("UUU", ss);
                    }
                    if (selectList.size() >= 1) {
                        PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                    }
                }

                break;
        }

    }

    /**
     * Turns a range label into start and end dates with the same DateUtil call as onCreateView,
     * shows loading and fetches again. It does not reset pageNum; the month picker sets it to 1
     * before calling.
     */
    private void timeClickMethod(String string) {
        frmDate = DateUtil.getDayDateFromStr(replaceBlank(string))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank(string))[1];
        WrongBookActivity.instance.showLoading();
        setActivityCount(0);
        refreshData();
        selectRehearsal();
    }


    /**
     * Bound by ButterKnife to the three selector labels. The subject and month pickers are new
     * popup objects on each tap, and each choice sets pageNum to 1 before fetching so that the
     * response replaces the list. The accuracy label opens the rate popup under the selector row
     * and turns its arrow up.
     */
    @Override
    @OnClick({R.id.subject_tv, R.id.timeSelector_tv, R.id.accuracySelector_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_tv:
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(getActivity(), new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        pageNum = 1;
                        subjectTv.setText(bean.getSubjectName());
                        subjectId = bean.getSubjectId();
                        refreshData();
                        selectRehearsal();
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();
                break;
            case R.id.timeSelector_tv:
                mShowPopChooseMonthWindow = new ShowPopChooseMonthWindow(getActivity(), new ShowPopChooseMonthWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(MonthChooseBean bean) {
                        pageNum = 1;
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        timeClickMethod(chooseMonth);
                        timeSelectorTv.setText(chooseMonth);
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.accuracySelector_tv:
                // showSelector must run first, because it creates the mPopTop that
                // setTextRightDrawable may dismiss.
                showSelector(selectorLl, R.layout.popwindow_rate_selector);
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_rate_selector);
                break;

        }
    }

    /**
     * Sets resource as the right drawable of the time label when layout is the month selector, and
     * of the accuracy label for any other layout. With the down arrow it also dismisses mPopTop
     * 100 ms later through a Handler on the calling thread's looper.
     */
    private void setTextRightDrawable(@DrawableRes int resource, @LayoutRes int layout) {
        Drawable rightDrawable = getResources().getDrawable(resource);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        if (layout == R.layout.popwindow_month_selector) {
            timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        }
        if (resource == R.drawable.down) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopTop.dismiss();
                }
            }, 100);
        }
    }

    /**
     * Inner dialog that, when first created, inflates dialog_single_item and stores it in the
     * fragment's conentView for the fragment to fill.
     */
    public class SelectDialog extends AlertDialog {

        public SelectDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            conentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_item, null);
            setContentView(conentView);
        }
    }

    /**
     * Grid adapter for the difficulty levels; its own list field hides the fragment's list of
     * wrong questions inside this class.
     */
    public class RateRcyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private Context context;
        private List<GetSeriousLevelBean.DataBean> list;
        private IInnerAdapterClick iInnerAdapterClick;

        public RateRcyAdapter(Context context, List<GetSeriousLevelBean.DataBean> list, IInnerAdapterClick iInnerAdapterClick) {
            this.context = context;
            this.list = list;
            this.iInnerAdapterClick = iInnerAdapterClick;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return BaseViewHolder.creatViewHolder(context, parent, R.layout.popwindow_rate_item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            TextView textView = holder.getView(R.id.rate_item_tv);
            // Text and color are set only when the list has entries; the level whose label equals
            // seriousLevelInfo is orange and every other row is black.
            if (list != null && list.size() != 0) {
                textView.setText(list.get(position).getSeriousLevelInfo());
                if (list.get(position).getSeriousLevelInfo().equals(seriousLevelInfo)) {
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.base_text_black));
                }
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment's fields are written before the callback so that its
                    // refreshData already sends the new bounds. notifyDataSetChanged then rebinds
                    // every row, leaving only the chosen level orange.
                    seriousLevelInfo = list.get(position).getSeriousLevelInfo();
                    minClassDfl = list.get(position).getSeriousMin();
                    maxClasDfl = list.get(position).getSeriousMax();
                    iInnerAdapterClick.adapterClick(position);
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }
    }

}
