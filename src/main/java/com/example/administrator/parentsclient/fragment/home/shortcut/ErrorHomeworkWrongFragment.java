/*
 * Shows a parent the paged list of wrong questions for one subject, filtered by a date range and a
 * severity level, and opens a question's detail on tap. onCreateView reads the subject from the
 * static WrongBookActivity.instance, computes a one-month range and sends the first request.
 * refreshData then fills the shared list field and the adapter, replacing the rows on page 1 and
 * appending on later pages. The subject, month and severity pickers each rewrite the filter fields
 * and reset pageNum to 1 before calling refreshData again, while load-more only increments
 * pageNum. Loading and network state are reported back through WrongBookActivity.instance, which
 * must be set before this fragment creates its view.
 */
package com.example.administrator.parentsclient.fragment.home.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook.ErrorHomeworkRecycleWrongAdapter;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.error.ErrorHomeworkFragmentBean;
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

/*
 * 错题册
 * */

public class ErrorHomeworkWrongFragment extends ErrorHomeworkExamTestingFragment implements View.OnClickListener {

    @BindView(R.id.subject_tv)
    TextView subjectTv;
    @BindView(R.id.timeSelector_tv)
    TextView timeSelectorTv;
    @BindView(R.id.accuracySelector_tv)
    TextView accuracySelectorTv;
    @BindView(R.id.wrong_rcy)
    RecyclerView wrongRcy;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    public Unbinder unbinder;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;
    @BindView(R.id.tv_rehearsal_amount)
    TextView mTvRehearsalAmount;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;

    /**
     * Popup used by showSelector for the severity list; a new one is built each time the selector
     * opens.
     */
    private PopupWindow mPopTop;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    private int chooeseNum = 0;
    /**
     * Page sent by refreshData; it starts at 1, load-more increments it, and the subject, month
     * and severity pickers reset it to 1 so the list is replaced rather than appended.
     */
    private int pageNum = 1;
    private String subjectName;
    private int subjectId;
    /**
     * Raw HTML of the answer and analysis last put into the detail dialog; onClick scans these for
     * image URLs, so they must be set before those text views are tapped.
     */
    private String stringTvAnswer;
    private String stringTvAnaly;
    private String img;
    private String imgEnd;
    /**
     * Created by each showMyDialog call; dismissed and cleared in onDestroyView.
     */
    private SelectDialog selectDialog;
    /**
     * Filled by SelectDialog.onCreate, so it is null until a dialog has been shown; showSelector
     * uses a local of the same name and does not touch this field.
     */
    private View conentView;

    /**
     * Created once in initView and reused for every page; the rows it shows come from the list
     * field below.
     */
    ErrorHomeworkRecycleWrongAdapter adapter;
    String[] strings = {"http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg", "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg", "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg"};
    /**
     * Rows of every page loaded so far for the current filters; cleared by a page-1 response and
     * by the severity picker.
     */
    private List<ErrorHomeworkFragmentBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Placeholders only: onCreateView replaces both with the one-month range before the first
     * request.
     */
    private String frmDate = "2000-1";
    private String toDate = "2000-1";
    /**
     * Severity filter written by RateRcyAdapter; the label drives the highlight, and the two
     * bounds go out with every request, as empty strings until a level is picked.
     */
    private String seriousLevelInfo = "";
    private String minClassDfl = "";
    private String maxClasDfl = "";
    private List<String> knowledgeListBeanList = new ArrayList<>();

    public List<String> getKnowledgeListBeanList() {
        return knowledgeListBeanList;
    }

    /**
     * Label shown on the time selector; replaced by the month picker.
     */
    private String chooseMonth = UiUtil.getString(R.string.one_month);

    @Override
    public int getChooeseNum() {
        return chooeseNum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_exam_test_wrong, container, false);
        // Binding has to happen before any @BindView field is used below.
        unbinder = ButterKnife.bind(this, view);
        // Reads the static WrongBookActivity.instance, so the fragment works only when that
        // activity has set it; the subject chosen there is the starting filter.
        subjectId = WrongBookActivity.instance.getSubjectId();
        subjectName = WrongBookActivity.instance.getSubjectName();
        // Both bounds come from the same one-month label passed through replaceBlank; index 0 of
        // DateUtil's result is used as the start and index 1 as the end, the same way
        // timeClickMethod does.
        frmDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[1];

        subjectTv.setText(subjectName);
        timeSelectorTv.setText(chooseMonth);
        // initView must run before initData, since initData registers a listener on the adapter
        // that initView creates and refreshData's callback fills it.
        initView();
        initData();

        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void initView() {
        // The adapter gets the subject name once here; the subject picker later changes only
        // subjectId, so this name stays as first read.
        adapter = new ErrorHomeworkRecycleWrongAdapter(getContext(), subjectName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        wrongRcy.setLayoutManager(linearLayoutManager);
        wrongRcy.setAdapter(adapter);

        // Pull-to-refresh is off; only the load-more footer triggers further requests.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // finishLoadmore is called right after the request is sent, so the footer stops
                // before the next page arrives; the new rows appear when the callback calls
                // adapter.setList.
                pageNum++;
                refreshData();
                refreshlayout.finishLoadmore();
            }
        });
        // img is the text <img src= followed by the R.string.sympol symbol, and imgEnd is that
        // symbol followed by width=; onClick treats the text between the two as an image URL.
        img = "<img src=" + getContext().getString(R.string.sympol);
        imgEnd = getContext().getString(R.string.sympol) + " width=";
    }

    private void initData() {
        refreshData();
        selectRehearsal();
        adapter.setiClickNameListener(new ErrorHomeworkRecycleWrongAdapter.IClickNameListener() {
            @Override
            public void onItemNameClick(int position, String name) {
                // The detail screen opens only when BaseFragment.isFastClick() returns true.
                if (BaseFragment.isFastClick()) {
                    // Joins the answer of each option with no separator; for example option
                    // answers A and C give AC.
                    StringBuffer sbRightAnswer = new StringBuffer();
                    for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                        sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer());
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WrongTopicBookDetailActivity.class);
                    // The row is looked up in the list field by adapter position, so list and
                    // adapter must hold the same rows in the same order; the detail activity reads
                    // these extras by these exact keys.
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

    public void refreshData() {
        // Sends the current subject, date range, severity bounds and pageNum; the fixed 1 and the
        // two empty strings are the same on every call.
        new HttpImpl().getHomeworkWrong(subjectId, frmDate, toDate, 1, "", "", minClassDfl, maxClasDfl, pageNum, new HttpInterface() {
            @Override
            public void success(String response) {
                try {
                    // The network is marked good as soon as any response arrives, before parsing;
                    // a parse error or null data falls into the catch, which only logs and leaves
                    // the list and the empty view unchanged.
                    WrongBookActivity.instance.badNetwork(false);
                    ErrorHomeworkFragmentBean bean = new Gson().fromJson(response, ErrorHomeworkFragmentBean.class);
                    // An empty or null first page clears the list; on later pages it leaves the
                    // current list in place and, with rows shown, a "no more" toast is shown.
                    if (bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                        if (pageNum == 1) {
                            list.clear();
                            list.addAll(bean.getData().getList());
                            adapter.setList(list);
                            // Setting the adapter again on page 1 makes the RecyclerView rebind
                            // from scratch to the replaced rows.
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

                    } else {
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
                    }
                } catch (Exception e) {
                    Log.e("ErrorHomeworkFragment", "e:" + e);
                }
            }

            @Override
            public void fail(String message) {
                // Both failure callbacks only flag the activity's bad-network state; list, adapter
                // and pageNum stay as they were.
                WrongBookActivity.instance.badNetwork(true);
            }

            @Override
            public void netError() {
                WrongBookActivity.instance.badNetwork(true);
            }
        });
    }

    private void showMyDialog(int position) {
        // show() runs SelectDialog.onCreate, which inflates conentView, so the click setup must
        // come after show(); run before it, the view would still be null.
        selectDialog = new SelectDialog(getContext(), R.style.dialog_grayBackground);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        setContentViewClickListener(conentView, position);
    }


    private void setContentViewClickListener(View view, int position) {
        TextView totalTitle_tv = (TextView) view.findViewById(R.id.totalTitle_tv);
        TextView tv_answer = (TextView) view.findViewById(R.id.tv_answer);
        TextView analy_tv = (TextView) view.findViewById(R.id.analysis_tv);
        TextView confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        ImageView img_answer = (ImageView) view.findViewById(R.id.img_answer);
        ImageView analysisImg = (ImageView) view.findViewById(R.id.img_analysis);
        View bottom_v = view.findViewById(R.id.bottom_v);
        View left_v = view.findViewById(R.id.left_v);
        View right_v = view.findViewById(R.id.right_v);
        // Numbering starts at 1: position 0 shows the subject name followed by 题目1.
        totalTitle_tv.setText(subjectName + "题目" + (position + 1));
        /*答案*/
        StringBuffer sbRightAnswer = new StringBuffer();
        for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer());
        }
        // Kept so onClick can pull image URLs out of the raw answer HTML.
        stringTvAnswer = String.valueOf(sbRightAnswer);
        // The parser is given the target TextView so images found in the HTML are loaded for that
        // view.
        URLImageParser myURLImageParser = new URLImageParser(tv_answer);
        tv_answer.setText(Html.fromHtml(stringTvAnswer, myURLImageParser,null));

        /*解析*/
        URLImageParser myURLImageParserAnalysis = new URLImageParser(analy_tv);
        analy_tv.setText(Html.fromHtml(String.valueOf(list.get(position).getQuestionAnalysisPathStr()), myURLImageParserAnalysis,null));

        // String.valueOf turns a null analysis into the text null, which is not empty, so the none
        // fallback below applies only to blank rendered text.
        stringTvAnaly = String.valueOf(list.get(position).getQuestionAnalysisPathStr());
        // Checks the rendered text, after replaceBlank, rather than the HTML, so markup that
        // renders no visible text gets the none label.
        if (replaceBlank(tv_answer.getText().toString()).isEmpty()) {
            tv_answer.setText(getContext().getString(R.string.none));
        }
        if (replaceBlank(analy_tv.getText().toString()).isEmpty()) {
            analy_tv.setText(getContext().getString(R.string.none));
        }
        // The confirm button only closes the dialog.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });

        // These views route to this fragment's onClick, where the answer and analysis open an
        // image preview and the three edge views close the dialog.
        tv_answer.setOnClickListener(this);
        img_answer.setOnClickListener(this);
        bottom_v.setOnClickListener(this);
        left_v.setOnClickListener(this);
        right_v.setOnClickListener(this);
        analy_tv.setOnClickListener(this);
    }


    private void showSelector(View view, @LayoutRes int resouce) {
        // A local with the same name as the field; the dialog's conentView is left alone.
        View conentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resouce, null);
        // The severity popup is 150dp tall and any other layout 140dp, both full width.
        if (resouce == R.layout.popwindow_rate_selector) {
            mPopTop = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_150dp), true);
        } else {
            mPopTop = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_140dp), true);
        }
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        // A transparent background is set so the focusable, outside-touchable popup closes when
        // the user touches outside it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopTop.setBackgroundDrawable(dw);
        // Listeners are attached to the content view before the popup is shown.
        setSelectorClickListener(conentView, resouce);
        mPopTop.setContentView(conentView);
        mPopTop.showAsDropDown(view);
        // On dismiss both the time and severity selectors get the down arrow back, whichever popup
        // was open.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable rightDrawable = getResources().getDrawable(R.drawable.down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
                accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });
    }

    private void setSelectorClickListener(View conentView, int resouce) {
        if (resouce == R.layout.popwindow_month_selector) {
            TextView oneM = (TextView) conentView.findViewById(R.id.oneMonth_tv);
            TextView threeM = (TextView) conentView.findViewById(R.id.threeMonth_tv);
            TextView halfY = (TextView) conentView.findViewById(R.id.halfYear_tv);
            TextView oneY = (TextView) conentView.findViewById(R.id.oneYear_tv);
            TextView moreY = (TextView) conentView.findViewById(R.id.moreYears_tv);
            oneM.setOnClickListener(this);
            threeM.setOnClickListener(this);
            halfY.setOnClickListener(this);
            oneY.setOnClickListener(this);
            moreY.setOnClickListener(this);
        } else {
            // Loading is shown before the severity levels are fetched; the grid is filled only
            // when the request succeeds.
            WrongBookActivity.instance.showLoading();
            RecyclerView recyclerView = (RecyclerView) conentView.findViewById(R.id.rate_rcy);
            HttpImpl.getSeriousLevel("0", new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    if (StringUtil.isNotEmpty(response, false)) {
                        // gson comes from the superclass; an empty response, or one whose meta
                        // reports failure, flags bad network and leaves the grid empty.
                        GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(response, GetSeriousLevelBean.class);
                        if (getSeriousLevelBean.getMeta().isSuccess()) {
                            WrongBookActivity.instance.badNetwork(false);
                            List<GetSeriousLevelBean.DataBean> listSeriousLevelBean = getSeriousLevelBean.getData();
                            RateRcyAdapter rateRcyAdapter = new RateRcyAdapter(getContext(), listSeriousLevelBean, new IInnerAdapterClick() {
                                @Override
                                public void adapterClick(int position) {
                                    // Picking a level starts a fresh first-page load: the shown
                                    // rows are dropped, pageNum goes back to 1, and each flag in
                                    // the wrong-book adapter is set to false while the flag list
                                    // keeps its size.
                                    WrongBookActivity.instance.showLoading();
                                    list.clear();
                                    pageNum = 1;
                                    List<Boolean> booleans = new ArrayList<>();
                                    for (Boolean b : adapter.getBooleanList()) {
                                        booleans.add(false);
                                    }
                                    adapter.setBooleanList(booleans);
                                    refreshData();
                                }
                            });
                            // Levels are laid out three per row.
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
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

    @Override
    public void refreshData(Object... args) {

    }

    private void noData(boolean nodata) {
        // The empty state hides the list but leaves selectorLl as it is; showing rows also makes
        // the selector bar visible.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the dialog window does not outlive the fragment's view; clearing the
        // reference means a new view starts without one.
        if (selectDialog != null) {
            selectDialog.dismiss();
            selectDialog = null;
        }
        if (unbinder != null) {
            // Unbinding after super releases the views bound in onCreateView.
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Collects every image URL in the answer HTML and previews them.
            case R.id.tv_answer:
                if (stringTvAnswer != null) {
                    String mediaString = stringTvAnswer;
                    List<LocalMedia> selectList = new ArrayList<>();
                    // Each pass finds the next img marker, cuts the string to start 10 characters
                    // past where that marker begins, and takes the text up to the next imgEnd as a
                    // URL; for example a marker at index 5 cuts from index 15, and an imgEnd at
                    // index 40 of the rest gives a 40-character URL.
                    while (mediaString.contains(img)) {
                        int start = mediaString.indexOf(img) + 10;
                        mediaString = mediaString.substring(start, mediaString.length());
                        // If imgEnd does not follow the prefix, that tag is skipped.
                        if (mediaString.indexOf(imgEnd) < 0) continue;
                        String url = mediaString.substring(0, mediaString.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        // Answer images carry the URL as both path and compressed path with
                        // compressed set; the analysis images below set only the path.
                        localMedia.setPath(url);
                        localMedia.setCompressPath(url);
                        localMedia.setCompressed(true);
                        selectList.add(localMedia);
                        Log.e("UUU",url);
                    }
                    if (selectList.size() >= 1) {
                        // The preview opens at the first collected image, and only when at least
                        // one was found.
                        PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                    }
                }
                break;
            case R.id.left_v:
            case R.id.bottom_v:
            case R.id.right_v:
                // Tapping any of the three edge views closes the detail dialog.
                selectDialog.dismiss();
                break;
            case R.id.analysis_tv:
                // Same scan as the answer case, run on the analysis HTML.
                if (stringTvAnaly != null) {
                    String mediaString = stringTvAnaly;
                    List<LocalMedia> selectList = new ArrayList<>();
                    while (mediaString.contains(img)) {
                        int start = mediaString.indexOf(img) + 10;
                        mediaString = mediaString.substring(start, mediaString.length());
                        if (mediaString.indexOf(imgEnd) < 0) continue;
                        String url = mediaString.substring(0, mediaString.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        selectList.add(localMedia);
                        Log.e("UUU",url);
                    }
                    if (selectList.size() >= 1) {
                        PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                    }
                }
                break;
        }
    }

    /**
     * Does not reset pageNum itself; callers set it to 1 first so the new range replaces the list
     * instead of appending to it.
     */
    private void timeClickMethod(String month) {
        frmDate = DateUtil.getDayDateFromStr(replaceBlank(month))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank(month))[1];
        WrongBookActivity.instance.showLoading();
        refreshData();
        selectRehearsal();
    }

    @Override
    @OnClick({R.id.subject_tv, R.id.timeSelector_tv, R.id.accuracySelector_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_tv:
                // Only subjectId and the label change here; subjectName keeps the value read in
                // onCreateView, so the adapter and dialog titles still use it.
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
                        // pageNum is reset before timeClickMethod because that method leaves it as
                        // is; the label text changes after the request is sent.
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = bean.getMonthName();
                        timeClickMethod(chooseMonth);
                        timeSelectorTv.setText(chooseMonth);
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.accuracySelector_tv:
                // Opens the severity popup below the selector bar.
                showSelector(selectorLl, R.layout.popwindow_rate_selector);
                break;
        }
    }

    /**
     * Grid adapter for severity levels; its list field hides the fragment's list, while
     * seriousLevelInfo and the bounds it writes belong to the fragment.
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
            TextView textView = (TextView) holder.getView(R.id.rate_item_tv);
            // The row whose label equals the chosen seriousLevelInfo is orange and all others are
            // black.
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
                    // The bounds are stored before adapterClick runs, since that callback starts
                    // refreshData, which reads minClassDfl and maxClasDfl.
                    seriousLevelInfo = list.get(position).getSeriousLevelInfo();
                    minClassDfl = list.get(position).getSeriousMin();
                    maxClasDfl = list.get(position).getSeriousMax();
                    iInnerAdapterClick.adapterClick(position);
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                    // Rebinding every row turns the previous choice black and leaves only the new
                    // one orange.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null level list gives no rows, so onBindViewHolder is never reached with a null
            // list.
            return list != null ? list.size() : 0;
        }
    }

    public class SelectDialog extends AlertDialog {

        public SelectDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // AlertDialog.onCreate runs on the first show(); the inflated view is stored in the
            // fragment's conentView so setContentViewClickListener can find the dialog's views.
            conentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_item, null);
            setContentView(conentView);
        }
    }
}
