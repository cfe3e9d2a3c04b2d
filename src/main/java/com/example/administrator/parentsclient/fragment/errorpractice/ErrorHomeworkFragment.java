/*
 * Shows a paged list of one subject's wrong homework questions, filtered by a time range and a
 * severity range, and lets the user pick questions for the parent activity's export and repeat
 * buttons. onCreateView reads the subject from SingleSubjectListActivity.instance, works out the
 * default date range, builds the adapter, then calls refreshData, which fetches page pageNum and
 * appends the results to list. The month and rate popups change frmDate/toDate or
 * minClassDfl/maxClasDfl, and each choice resets the page, list, selections and counters before
 * fetching again. Each selection click rebuilds the inherited assemblyInfoListBeanArrayList from
 * the adapter's boolean list and pushes the count to the activity. Tapping a question name opens a
 * dialog with its answer and analysis, and image tags in either can be previewed.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.example.administrator.parentsclient.adapter.errorpractice.ErrorHomeworkRecycleAdapter;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.error.ErrorHomeworkFragmentBean;
import com.example.administrator.parentsclient.bean.error.GetSeriousLevelBean;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.interfaces.IInnerAdapterClick;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.ToastUtils;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the click listener for the dialog views and the month popup items, and
 * onClick dispatches on the view id.
 */
public class ErrorHomeworkFragment extends ErrorHomeworkExamTestingFragment implements View.OnClickListener {
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    @BindView(R.id.timeSelector_tv)
    TextView timeSelectorTv;
    @BindView(R.id.accuracySelector_tv)
    TextView accuracySelectorTv;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    @BindView(R.id.wrong_rcy)
    RecyclerView wrongRcy;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    /**
     * Raw HTML of the answer and analysis of the question last shown in the dialog. onClick reads
     * them to find image URLs; they stay null until a dialog has been shown.
     */
    private String stringTvAnswer;
    private String stringTvAnaly;
    ErrorHomeworkRecycleAdapter adapter;
    /**
     * Assigned by SelectDialog.onCreate, so it only refers to a valid view once a dialog has been
     * shown.
     */
    private View conentView;
    private int subjectId;
    private String subjectName;
    /**
     * Number of selected questions. It is recounted on every selection click and reset to 0 by any
     * filter change.
     */
    private int chooeseNum = 0;
    /**
     * Page number sent with each request, starting at 1. Load-more raises it by one, and any
     * filter change sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Prefix and suffix markers built in initView from R.string.sympol. onClick uses them to cut
     * image URLs out of the HTML.
     */
    private String img;
    private String imgEnd;
    String[] strings = new String[]{"http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg", "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg", "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg"};
    /**
     * Questions gathered from every page loaded so far. Index i here must match index i of the
     * adapter's boolean list, because the selection callback reads both with the same index.
     */
    private List<ErrorHomeworkFragmentBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Both dates are overwritten in onCreateView before the first request.
     */
    private String frmDate = "2000-1";
    private String toDate = "2000-1";
    /**
     * The five month-popup text views, in the same order as timeClickList. The list is rebuilt
     * each time the month popup opens.
     */
    private List<TextView> timeTvList;
    /**
     * Label of the chosen severity level. RateRcyAdapter highlights the item whose label is equal
     * to it; empty means nothing has been chosen.
     */
    private String seriousLevelInfo = "";
    private PopupWindow mPopTop;
    /**
     * Severity bounds passed to getHomeworkWrong. They stay empty until a rate item is tapped.
     */
    private String minClassDfl = "";
    private String maxClasDfl = "";
    private SelectDialog selectDialog;
    /**
     * Five flags, one per time option. The refresh methods leave at most one of them true.
     */
    private List<Boolean> timeClickList;
    /**
     * Knowledge ids of the selected questions, added on select and removed on deselect. If two
     * selected questions share an id it appears twice, and each deselect removes only one
     * occurrence.
     */
    private List<String> knowledgeListBeanList = new ArrayList<>();

    public List<String> getKnowledgeListBeanList() {
        return knowledgeListBeanList;
    }

    @Override
    public int getChooeseNum() {
        return chooeseNum;
    }

    public ErrorHomeworkFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_exam_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on the activity having set its static instance before this view is created.
        subjectId = SingleSubjectListActivity.instance.getSubjectId();
        subjectName = SingleSubjectListActivity.instance.getSubjectName();
        // The default range is computed from the same kind of label the month popup items carry:
        // element 0 is the start date and element 1 the end date.
        frmDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[1];

        initView();
        //处理业务
        initData();
        return view;
    }

    private void initView() {
        //configure the adapter of the recycleView
        adapter = new ErrorHomeworkRecycleAdapter(getContext(), subjectName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        wrongRcy.setLayoutManager(linearLayoutManager);
        wrongRcy.setAdapter(adapter);
        // Pull-to-refresh is off, so the only way to get more data is load-more paging.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. finishLoadmore runs at once instead of
                // when the response arrives, because refreshData returns before the request
                // completes.
                pageNum++;
                refreshData();
                refreshlayout.finishLoadmore();
            }
        });
        // Built here rather than in a field initializer because it needs a Context.
        img = "<img src=" + getContext().getString(R.string.sympol);
        imgEnd = getContext().getString(R.string.sympol) + " width=";
    }

    private void initData() {

        //create the timeClickList
        refreshTimeClickList();

        //refreshData wrong questions
        refreshData();
        /*Callback to get the selection from the adapter*/
        adapter.setiClickListener(new ErrorHomeworkRecycleAdapter.IClickListener() {
            @Override
            public void onItemCircleClick(int postion, boolean selected, List<ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeListBeans) {
                //clean previous questions for add
                chooeseNum = 0;
                assemblyInfoListBeanArrayList = new ArrayList<>();

                //refresh knowledge list for add
                if (selected)
                    for (ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : knowledgeListBeans)
                        knowledgeListBeanList.add(knowledgeListBean.getKnowledgeId());
                else
                    for (ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : knowledgeListBeans)
                        knowledgeListBeanList.remove(knowledgeListBean.getKnowledgeId());

                // Walks the adapter's boolean list by index and reads list at the same index.
                for (int i = 0; i < adapter.getBooleanList().size(); i++) {
                    if (adapter.getBooleanList().get(i)) {
                        chooeseNum++;
                        assemblyInfoListBeanArrayList.add(new SendPaperBean.TestAssemblyInfoListBean(list.get(i).getQuestionBankId(), list.get(i).getQuestionSco() == null ? "0" : list.get(i).getQuestionSco()));
                    }
                }
                // The size passed here equals chooeseNum.
                setActivirtyCount(assemblyInfoListBeanArrayList.size());
            }
        });
        adapter.setiClickNameListener(new ErrorHomeworkRecycleAdapter.IClickNameListener() {
            @Override
            public void onItemNameClick(int postion) {
                // The dialog only opens when BaseFragment.isFastClick returns true.
                if (BaseFragment.isFastClick())
                    showMyDialog(postion);
            }
        });
    }

    /**
     * Writes the count into both activity buttons: for example, a size of 3 gives the wrongExport
     * string followed by " (3)".
     */
    private void setActivirtyCount(int size) {
        SingleSubjectListActivity.instance.getWrongExportTv().setText(getString(R.string.wrongExport) + " (" + size + ")");
        SingleSubjectListActivity.instance.getWrongRepeatTv().setText(getString(R.string.wrongRepeat) + " (" + size + ")");
        SingleSubjectListActivity.instance.getWrongExportTv().invalidate();
        SingleSubjectListActivity.instance.getWrongRepeatTv().invalidate();
    }

    /**
     * refreshData the data via http
     */
    public void refreshData() {
        // Sends the subject, the date range, the severity bounds and the page number. The fixed
        // arguments 1, "" and "" are passed as they stand.
        new HttpImpl()
                .getHomeworkWrong(subjectId, frmDate, toDate, 1, "", "", minClassDfl, maxClasDfl, pageNum, new HttpInterface() {
                    @Override
                    public void success(String response) {
                        try {

                            // Any success response clears the activity's bad-network state before
                            // parsing.
                            SingleSubjectListActivity.instance.badNetwork(false);
                            final ErrorHomeworkFragmentBean bean = new Gson().fromJson(response, ErrorHomeworkFragmentBean.class);
                            // For an empty page, the empty view is shown only if nothing has been
                            // loaded yet. Otherwise the loaded rows stay and a no_more toast
                            // appears.
                            if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                                if (list.size() == 0) {
                                    noData(true);
                                } else {
                                    noData(false);
                                    ToastUtils.showToast(getString(R.string.no_more));
                                }
                            } else {
                                // New rows are appended, and the adapter is handed this same list
                                // object.
                                list.addAll(bean.getData().getList());
                                adapter.setList(list);
                                if (list.size() == 0) {
                                    noData(true);
                                } else {
                                    noData(false);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("ErrorHomeworkFragment", "e:" + e);
                        }

                    }

                    @Override
                    public void fail(String msg) {
                        // Both fail and netError switch the activity into its bad-network state.
                        SingleSubjectListActivity.instance.badNetwork(true);
                    }

                    @Override
                    public void netError() {
                        SingleSubjectListActivity.instance.badNetwork(true);
                    }
                });

    }

    /**
     * refresh the timeClickList for start
     */
    private void refreshTimeClickList() {
        // Five entries, one per option in the month popup.
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++)
            timeClickList.add(false);

    }

    /**
     * refresh the timeClickList
     *
     * @param postion select the postion
     */
    private void refreshTimeClickList(int postion) {
        // Only the given position is true; a position outside 0 to 4 leaves all five false.
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++)
            if (i == postion)
                timeClickList.add(true);
            else
                timeClickList.add(false);

    }

    /**
     * show the dialog by position
     */
    private void showMyDialog(int position) {
        // show() must run before setContentViewClickListener, because conentView is assigned in
        // SelectDialog.onCreate, which runs during the first show.
        selectDialog = new SelectDialog(getContext(), R.style.dialog_grayBackground);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        setContentViewClickListener(conentView, position);
    }

    /**
     * set ContentView ClickListener
     */
    private void setContentViewClickListener(View view, int position) {
        TextView totalTitle_tv = view.findViewById(R.id.totalTitle_tv);
        TextView tv_answer = view.findViewById(R.id.tv_answer);
        TextView analy_tv = view.findViewById(R.id.analysis_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        ImageView img_answer = view.findViewById(R.id.img_answer);
        ImageView img_analysis = view.findViewById(R.id.img_analysis);
        View bottom_v = view.findViewById(R.id.bottom_v);
        View left_v = view.findViewById(R.id.left_v);
        View right_v = view.findViewById(R.id.right_v);
        // The title numbers questions from 1, so position 0 shows number 1.
        totalTitle_tv.setText(subjectName + "题目" + (position + 1));
        StringBuffer sbRightAnswer = new StringBuffer();
        // The questionAnswer of every option is joined into one HTML string.
        for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++)
            sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer());
        stringTvAnswer = String.valueOf(sbRightAnswer);
        // URLImageParser is the image getter that Html.fromHtml uses for img tags in this
        // TextView.
        URLImageParser imageGetter = new URLImageParser(tv_answer);
        tv_answer.setText(Html.fromHtml(stringTvAnswer, imageGetter, null));
        URLImageParser imageGetterAnalysis = new URLImageParser(analy_tv);
        analy_tv.setText(Html.fromHtml(String.valueOf(list.get(position).getQuestionAnalysisPathStr()), imageGetterAnalysis, null));
        stringTvAnaly = String.valueOf(list.get(position).getQuestionAnalysisPathStr());
        // If the rendered text is blank after replaceBlank, R.string.none is shown in its place.
        if (replaceBlank(tv_answer.getText().toString()).isEmpty())
            tv_answer.setText(getContext().getString(R.string.none));
        if (replaceBlank(analy_tv.getText().toString()).isEmpty())
            analy_tv.setText(getContext().getString(R.string.none));
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });

        // All remaining dialog taps go to this fragment's onClick.
        tv_answer.setOnClickListener(this);
        img_answer.setOnClickListener(this);
        bottom_v.setOnClickListener(this);
        left_v.setOnClickListener(this);
        right_v.setOnClickListener(this);
        analy_tv.setOnClickListener(this);

    }


    /**
     * Builds a full-width popup from the given layout and shows it under the anchor view,
     * replacing mPopTop.
     */
    private void showSelector(View view, @LayoutRes int resouce) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
// 引入窗口配置文件
        View conentView = inflater.inflate(resouce, null);
        // The rate popup is param_150dp tall and the month popup param_140dp.
        if (resouce == R.layout.popwindow_rate_selector)
            mPopTop = new PopupWindow(
                    conentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.param_150dp), true);
        else
            mPopTop = new PopupWindow(
                    conentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.param_140dp), true);
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        // A transparent background is set together with outside-touchable so that taps outside the
        // popup dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopTop.setBackgroundDrawable(dw);
        // Listeners and highlight colours are wired before the popup is shown.
        setSelectorClickListener(conentView, resouce);
        mPopTop.setContentView(conentView);
        mPopTop.showAsDropDown(view);
        // Whichever popup is dismissed, both selector arrows are reset to the down icon.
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


    /**
     * The month layout wires the local time options; any other layout is treated as the rate popup
     * and loads its items from the server.
     */
    private void setSelectorClickListener(View conentView, int resouce) {
        if (resouce == R.layout.popwindow_month_selector) {
            TextView oneM = conentView.findViewById(R.id.oneMonth_tv);
            TextView threeM = conentView.findViewById(R.id.threeMonth_tv);
            TextView halfY = conentView.findViewById(R.id.halfYear_tv);
            TextView oneY = conentView.findViewById(R.id.oneYear_tv);
            TextView moreY = conentView.findViewById(R.id.moreYears_tv);
            timeTvList = new ArrayList<>();
            timeTvList.add(oneM);
            timeTvList.add(threeM);
            timeTvList.add(halfY);
            timeTvList.add(oneY);
            timeTvList.add(moreY);
            // Restores the orange highlight of the previous time choice each time the popup opens.
            for (int i = 0; i < timeClickList.size(); i++) {
                if (timeClickList.get(i))
                    timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_orange));
                else
                    timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_text_black));
            }
            oneM.setOnClickListener(this);
            threeM.setOnClickListener(this);
            halfY.setOnClickListener(this);
            oneY.setOnClickListener(this);
            moreY.setOnClickListener(this);
        } else {
            // Shows loading, fetches the severity levels, then fills the grid.
            SingleSubjectListActivity.instance.showLoading();
            RecyclerView recyclerView = conentView.findViewById(R.id.rate_rcy);
            HttpImpl.getSeriousLevel("0", new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    if (StringUtil.isNotEmpty(response, false)) {
                        // gson is a field inherited from the base class.
                        GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(response, GetSeriousLevelBean.class);
                        if (getSeriousLevelBean.getMeta().isSuccess()) {
                            SingleSubjectListActivity.instance.badNetwork(false);
                            List<GetSeriousLevelBean.DataBean> listSeriousLevelBean = getSeriousLevelBean.getData();
                            // A rate item tap resets paging, the loaded list, the selections and
                            // the counters, then fetches again. RateRcyAdapter has already stored
                            // the new bounds by this point.
                            RateRcyAdapter rateRcyAdapter = new RateRcyAdapter(getContext(), listSeriousLevelBean, new IInnerAdapterClick() {
                                @Override
                                public void adapterClick(int position) {
                                    pageNum = 1;
                                    SingleSubjectListActivity.instance.showLoading();
                                    list.clear();
                                    setActivirtyCount(0);
                                    // Builds a new boolean list of the same length, all false, so
                                    // that no row stays selected.
                                    List<Boolean> booleans = new ArrayList<>();
                                    for (Boolean bool : adapter.getBooleanList())
                                        booleans.add(false);
                                    adapter.setBooleanList(booleans);
                                    chooeseNum = 0;
                                    assemblyInfoListBeanArrayList.clear();
                                    knowledgeListBeanList.clear();
                                    refreshData();
                                    // Swaps in the down arrow, which also schedules the popup's
                                    // dismissal.
                                    setTextRightDrawable(R.drawable.down, R.layout.popwindow_rate_selector);
                                }
                            });
                            // Shows the severity levels in a three-column vertical grid.
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(rateRcyAdapter);
                            rateRcyAdapter.notifyDataSetChanged();
                        } else
                            SingleSubjectListActivity.instance.badNetwork(true);
                    } else
                        SingleSubjectListActivity.instance.badNetwork(true);
                }
            });

        }
    }

    /**
     * whether the list is empty
     */
    private void noData(boolean nodata) {
        // true hides the list and shows the empty view; false shows the list and the selector bar
        // and hides the empty view.
        if (nodata) {
            smartRefreshRcy.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        } else {
            selectorLl.setVisibility(View.VISIBLE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        }

    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * This varargs overload does nothing; all fetching goes through the no-argument refreshData.
     */
    @Override
    public void refreshData(Object... args) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed and cleared before the views are unbound.
        if (selectDialog != null) {
            selectDialog.dismiss();
            selectDialog = null;
        }
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer:
                // Scans the answer HTML for every image marker and collects each URL for preview.
                if (stringTvAnswer != null) {
                    String mediaString = stringTvAnswer;
                    List<LocalMedia> selectList = new ArrayList<>();
                    while (mediaString.contains(img)) {
                        // The start point is the marker's index plus a fixed 10 characters, and
                        // the rest of the string is kept for the next pass.
                        int start = mediaString.indexOf(img) + 10;
                        mediaString = mediaString.substring(start, mediaString.length());
                        // If imgEnd does not follow the URL, that tag is skipped. The loop cuts
                        // mediaString past each match, so each pass consumes one image tag and the
                        // loop ends.
                        if (mediaString.indexOf(imgEnd) < 0) continue;
                        // The URL runs up to imgEnd: if the remaining text is "a.png" followed by
                        // imgEnd, the URL is "a.png".
                        String url = mediaString.substring(0, mediaString.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        localMedia.setCompressPath(url);
                        localMedia.setCompressed(true);
                        selectList.add(localMedia);
                        Log.e("UUU", url);
                    }
                    // The preview opens at index 0, and only when at least one URL was found.
                    if (selectList.size() >= 1)
                        PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                }
                break;
            // A tap on a margin around the dialog closes it.
            case R.id.left_v:
            case R.id.bottom_v:
            case R.id.right_v:
                selectDialog.dismiss();
                break;
            // Same scan over the analysis HTML, but the compress path fields are not set.
            case R.id.analysis_tv:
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
                        Log.e("UUU", url);
                    }
                    if (selectList.size() >= 1)
                        PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                }
                break;
        /////-----------------month-------------------------------/////////////
            case R.id.oneMonth_tv:
                timeClickMethod(0);
                break;
            case R.id.threeMonth_tv:
                timeClickMethod(1);
                break;
            case R.id.halfYear_tv:
                timeClickMethod(2);
                break;
            case R.id.oneYear_tv:
                timeClickMethod(3);
                break;
            case R.id.moreYears_tv:
                timeClickMethod(4);
                break;
        }
    }

    /**
     * Needs the month popup to have been opened, since timeTvList is only set there. Recolours the
     * items and takes the new range from the tapped item's text.
     */
    private void timeClickMethod(int postion) {
        pageNum = 1;
        refreshTimeClickList(postion);
        for (int i = 0; i < timeTvList.size(); i++)
            if (timeClickList.get(i)) {
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_orange));
                // The same label is parsed twice: element 0 gives the start date and element 1 the
                // end date.
                frmDate = DateUtil.getDayDateFromStr(replaceBlank(timeTvList.get(i).getText().toString()))[0];
                toDate = DateUtil.getDayDateFromStr(replaceBlank(timeTvList.get(i).getText().toString()))[1];
            } else
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_text_black));
        // The down arrow also dismisses the popup after 100 ms.
        setTextRightDrawable(R.drawable.down, R.layout.popwindow_month_selector);
        SingleSubjectListActivity.instance.showLoading();
        // Clears the loaded rows, the selection flags, the counters and the knowledge ids before
        // fetching page 1 again.
        list.clear();
        List<Boolean> booleans = new ArrayList<>();
        for (Boolean bool : adapter.getBooleanList())
            booleans.add(false);
        adapter.setBooleanList(booleans);
        chooeseNum = 0;
        setActivirtyCount(0);
        assemblyInfoListBeanArrayList.clear();
        knowledgeListBeanList.clear();
        refreshData();
    }


    /**
     * Opens the matching popup under the selector bar and switches that selector's arrow to up.
     * Passing up does not schedule a dismissal.
     */
    @Override
    @OnClick({R.id.timeSelector_tv, R.id.accuracySelector_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeSelector_tv:
                showSelector(selectorLl, R.layout.popwindow_month_selector);
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_month_selector);
                break;
            case R.id.accuracySelector_tv:
                showSelector(selectorLl, R.layout.popwindow_rate_selector);
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_rate_selector);

                break;
        }
    }

    /**
     * The arrow goes on the time selector for the month layout and on the accuracy selector
     * otherwise. Passing down also posts a dismissal of mPopTop 100 ms later.
     */
    private void setTextRightDrawable(@DrawableRes int resource, @LayoutRes int layout) {
        Drawable rightDrawable = getResources().getDrawable(resource);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        if (layout == R.layout.popwindow_month_selector)
            timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        else
            accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        if (resource == R.drawable.down)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopTop.dismiss();
                }
            }, 100);
    }

    /**
     * An inner class, so that item taps can write the fragment's seriousLevelInfo, minClassDfl and
     * maxClasDfl.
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
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            final TextView textView = (TextView) holder.getView(R.id.rate_item_tv);
            /////--------------- check the rate select myself--------------///////
            if (list != null && list.size() != 0) {
                textView.setText(list.get(position).getSeriousLevelInfo());
                // The item whose label equals the current seriousLevelInfo is drawn orange; all
                // others are black.
                if (list.get(position).getSeriousLevelInfo().equals(seriousLevelInfo))
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                else
                    textView.setTextColor(context.getResources().getColor(R.color.base_text_black));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label and bounds are stored before adapterClick so that its refreshData
                    // sends the new bounds.
                    seriousLevelInfo = list.get(position).getSeriousLevelInfo();
                    minClassDfl = list.get(position).getSeriousMin();
                    maxClasDfl = list.get(position).getSeriousMax();
                    iInnerAdapterClick.adapterClick(position);
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                    // Rebinding every item leaves only the new choice orange.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null level list gives no items.
            return list != null ? list.size() : 0;
        }
    }

    /**
     * An inner class, so that onCreate can assign the fragment's conentView.
     */
    public class SelectDialog extends AlertDialog {

        public SelectDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The inflated layout is also stored in conentView, where setContentViewClickListener
            // finds its child views.
            conentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_item, null);
            setContentView(conentView);
        }

    }
}
