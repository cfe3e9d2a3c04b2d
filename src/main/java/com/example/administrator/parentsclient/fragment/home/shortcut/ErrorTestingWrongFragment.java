/*
 * Shows wrong questions as a paged list, filtered by subject, by a date range and by a level range
 * fetched from the server. onCreateView reads the starting subject from WrongBookActivity.instance
 * and computes a starting date range. initView and initData then set up the adapter and issue the
 * first request through refreshData. Each filter change resets pageNum to 1 and calls refreshData
 * again, while pull-up load-more increments pageNum. Results are merged into the list field, which
 * the adapter also displays, and network outcomes are reported back through
 * WrongBookActivity.instance.badNetwork.
 */
package com.example.administrator.parentsclient.fragment.home.shortcut;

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
import com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook.ErrorClassTestRecycleWrongAdapter;
import com.example.administrator.parentsclient.adapter.home.shortcut.wrongbook.ErrorHomeworkRecycleWrongAdapter;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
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

/**
 * Besides showing the list, the fragment is the click listener for the SelectDialog views and the
 * period options, and its onClick dispatches on the view id.
 */
public class ErrorTestingWrongFragment extends ErrorHomeworkExamTestingFragment implements View.OnClickListener {
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * view references.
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
    @BindView(R.id.tv_rehearsal_amount)
    TextView mTvRehearsalAmount;
    private int chooeseNum = 0;
    private List<LocalMedia> selectList;
    ErrorClassTestRecycleWrongAdapter adapter;
    private int subjectId;
    /**
     * One-based page index sent with every request. When it is 1 the response replaces the list,
     * and any higher value appends. Load-more increments it and every filter change sets it back
     * to 1.
     */
    private int pageNum = 1;
    String[] strings = new String[]{
            "http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg",
            "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg"};
    /**
     * The loaded questions. This same instance is handed to adapter.setList, and positions from
     * the item listener and the dialog index into it, so it must stay in step with what the
     * adapter shows.
     */
    private List<ErrorHomeworkFragmentBean.DataBean.ListBean> list = new ArrayList<>();
    private String stringTvAnswer, stringTvAnaly;
    /**
     * The initial value is overwritten in onCreateView before any request reads it, and
     * timeClickMethod rewrites both ends of the range later.
     */
    private String frmDate = "2000-1";
    private String toDate = "2000-1";
    private String subjectName;
    /**
     * Label of the chosen level. RateRcyAdapter compares each row against it to decide which row
     * is drawn in orange.
     */
    private String seriousLevelInfo = "";
    private PopupWindow mPopTop;
    /**
     * Bounds of the chosen level, passed to getHomeworkWrong. Only a row click in RateRcyAdapter
     * assigns them.
     */
    private String minClassDfl = "", maxClasDfl = "";
    private ShowPopChooseMonthWindow mShowPopChooseMonthWindow;
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;
    private List<String> knowledgeListBeanList = new ArrayList<>();
    private SelectDialog selectDialog;
    /**
     * Opening and closing markers built in initData. onClick cuts image paths out of the stored
     * HTML between them.
     */
    private String img, imgEnd;
    /**
     * Layout of the current SelectDialog, assigned in its onCreate and read by showMyDialog after
     * show().
     */
    private View conentView;
    /**
     * Label shown on timeSelectorTv, replaced by the name of the period the user picks.
     */
    private String chooseMonth = UiUtil.getString(R.string.one_month);

    public List<String> getKnowledgeListBeanList() {
        return knowledgeListBeanList;
    }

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
        // Binding must come before the setText calls below, which use the bound TextViews.
        unbinder = ButterKnife.bind(this, view);
        // Subject id and name are read from the static WrongBookActivity.instance, so that
        // activity must already exist when this view is created.
        subjectId = WrongBookActivity.instance.getSubjectId();
        subjectName = WrongBookActivity.instance.getSubjectName();
        // Both ends of the starting range come from the same fixed period label: DateUtil returns
        // a pair of [from, to], and each index is taken from its own call.
        frmDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[1];
        subjectTv.setText(subjectName);
        timeSelectorTv.setText(chooseMonth);
        // initView must run first, because initData attaches a listener to the adapter created
        // there and refreshData's callback fills that adapter.
        initView();
        initData();
        return view;
    }

    /**
     * Builds the adapter with the subject name, uses a vertical list, and turns off pull-down
     * refresh so only pull-up load-more changes pages.
     */
    private void initView() {
        adapter = new ErrorClassTestRecycleWrongAdapter(getContext(), subjectName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        wrongRcy.setLayoutManager(linearLayoutManager);
        wrongRcy.setAdapter(adapter);
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page and the response appends to the list.
                // finishLoadmore runs as soon as the request is issued, not when the response
                // arrives.
                pageNum++;
                refreshData();
                refreshlayout.finishLoadmore();
            }
        });
    }

    private void initData() {
        // Both markers are built around the R.string.sympol resource, so the extraction in onClick
        // depends on that resource matching the HTML the server returns.
        img = "<img src=" + getContext().getString(R.string.sympol);
        imgEnd = getContext().getString(R.string.sympol) + " width=";

        // First request, using page 1 and the range computed in onCreateView.
        refreshData();
        selectRehearsal();


        // The answer passed to the detail screen joins getQuestionAnswer across all options of the
        // tapped item, in option order; options answering "A" and "C" give "AC". The other extras
        // carry the analysis, ksdanr and ksdatplj values from the same list entry.
        adapter.setiClickNameListener(new ErrorHomeworkRecycleWrongAdapter.IClickNameListener() {
            @Override
            public void onItemNameClick(int position, String name) {
                StringBuffer sbRightAnswer = new StringBuffer();
                for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++) {
                    sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).
                            getQuestionAnswer());
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), WrongTopicBookDetailActivity.class);
                intent.putExtra("QuestionName", name);
                intent.putExtra("RightAnswer", String.valueOf(sbRightAnswer));
                intent.putExtra("analy", list.get(position).getQuestionAnalysisPathStr());
                intent.putExtra("ksdanr", list.get(position).getKsdanr());
                intent.putExtra("ksdatplj", String.valueOf(list.get(position).getKsdatplj()));

                startActivity(intent);
            }
        });
    }

    private void selectRehearsal() {
    }

    private void setActivityCount(int chooseNum) {
    }

    /**
     * Requests one page using the current subject, date range, level bounds and pageNum. The
     * response arrives later in success, which chooses between replacing and appending by the
     * value pageNum has at that moment.
     */
    public void refreshData() {
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getHomeworkWrong(subjectId, frmDate, toDate, 2, "", "",
                minClassDfl, maxClasDfl, pageNum, new HttpInterface() {
                    @Override
                    public void success(String data) {
                        try {
                            // Any response first clears the bad-network state. A parse or null
                            // failure inside the try is only logged, and the list keeps its
                            // previous contents.
                            WrongBookActivity.instance.badNetwork(false);
                            ErrorHomeworkFragmentBean fragmentBean = new Gson().fromJson(data, ErrorHomeworkFragmentBean.class);
                            // An empty first page clears the list and shows the empty view. A
                            // later empty page keeps the list and shows a "no more" toast.
                            if (fragmentBean.getData().getList() == null ||
                                    fragmentBean.getData().getList().size() == 0) {
                                if (pageNum == 1) {
                                    list.clear();
                                    adapter.setList(list);
                                }
                                if (list.size() == 0)
                                    noData(true);
                                else {
                                    noData(false);
                                    ToastUtils.showToast(getString(R.string.no_more));
                                }

                            } else {
                                // Page 1 replaces the contents and sets the adapter again, so the
                                // view rebinds from the top. Later pages append: page 1 with 10
                                // items followed by page 2 with 5 leaves 15.
                                if (pageNum == 1) {
                                    list.clear();
                                    list.addAll(fragmentBean.getData().getList());
                                    adapter.setList(list);
                                    wrongRcy.setAdapter(adapter);
                                } else {
                                    list.addAll(fragmentBean.getData().getList());
                                    adapter.setList(list);
                                }
                                if (list.size() == 0)
                                    noData(true);
                                else
                                    noData(false);
                            }

                        } catch (Exception e) {
                            Log.e("ErrorHomeworkFragment", "e:" + e);
                        }

                    }

                    @Override
                    public void fail(String e) {
                        // Both failure paths only flag bad network; list and pageNum are left as
                        // they were.
                        WrongBookActivity.instance.badNetwork(true);
                    }

                    @Override
                    public void netError() {
                        WrongBookActivity.instance.badNetwork(true);
                    }
                });
    }

    /**
     * show() must come before setContentViewClickListener, because the dialog's onCreate, run
     * during the first show(), is what assigns conentView.
     */
    private void showMyDialog(int position) {

        selectDialog = new SelectDialog(getContext(), R.style.dialog_grayBackground);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        setContentViewClickListener(conentView, position);
    }

    /**
     * true hides the list and shows the empty view but leaves the selector row as it is. false
     * also forces the selector row visible.
     */
    private void noData(boolean isShow) {
        if (isShow) {
            smartRefreshRcy.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        } else {
            selectorLl.setVisibility(View.VISIBLE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        }
    }

    /**
     * AlertDialog that inflates its layout in onCreate and publishes it through the fragment's
     * conentView field, so the fragment can look up its views after show().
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
     * Fills the dialog for one list entry. The title is the subject name followed by a one-based
     * number, so position 0 shows 1. The answer is the joined option answers and the analysis
     * comes from getQuestionAnalysisPathStr. Both are rendered as HTML, with a URLImageParser tied
     * to each TextView for the images.
     */
    private void setContentViewClickListener(View contentView, int position) {
        TextView totalTitle_tv = contentView.findViewById(R.id.totalTitle_tv);
        TextView tv_answer = contentView.findViewById(R.id.tv_answer);
        TextView analy_tv = contentView.findViewById(R.id.analysis_tv);
        TextView confirm_tv = contentView.findViewById(R.id.confirm_tv);
        ImageView img_answer = contentView.findViewById(R.id.img_answer);
        ImageView imgAnalysis = contentView.findViewById(R.id.img_analysis);
        View bottom_v = contentView.findViewById(R.id.bottom_v);
        View left_v = contentView.findViewById(R.id.left_v);
        View right_v = contentView.findViewById(R.id.right_v);
        totalTitle_tv.setText(subjectName + "题目" + (position + 1));
        StringBuffer sbRightAnswer = new StringBuffer();
        for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).
                    getQuestionAnswer());
        }
        URLImageParser imageGetter = new URLImageParser(tv_answer);
        URLImageParser imageGetterAnalysis = new URLImageParser(analy_tv);

        // The raw HTML is kept in fields so that a later tap in onClick can pull image paths from
        // the dialog shown last.
        stringTvAnswer = String.valueOf(sbRightAnswer);
        tv_answer.setText(Html.fromHtml(stringTvAnswer, imageGetter, null));
        stringTvAnaly = String.valueOf(list.get(position).getQuestionAnalysisPathStr());
        analy_tv.setText(Html.fromHtml(stringTvAnaly, imageGetterAnalysis, null));
        // If the rendered text is empty after replaceBlank, the R.string.none text is shown in its
        // place.
        if (replaceBlank(tv_answer.getText().toString()).isEmpty()) {
            tv_answer.setText(getString(R.string.none));
        }
        if (replaceBlank(analy_tv.getText().toString()).isEmpty()) {
            analy_tv.setText(getString(R.string.none));
        }

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
            }
        });
        // These views go to the fragment's onClick: the three edge views close the dialog and the
        // two texts open an image preview.
        img_answer.setOnClickListener(this);
        bottom_v.setOnClickListener(this);
        left_v.setOnClickListener(this);
        right_v.setOnClickListener(this);
        tv_answer.setOnClickListener(this);
        analy_tv.setOnClickListener(this);
    }

    /**
     * 显示筛选弹出框
     */
    private void showSelector(View view, @LayoutRes int layoutId) {
        // Builds a focusable popup anchored below view. It is 150dp high for the rate layout and
        // 140dp for any other layout, and setSelectorClickListener fills it before it is shown.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(layoutId, null);
        if (layoutId == R.layout.popwindow_rate_selector) {
            mPopTop = new PopupWindow(conentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_150dp), true);
        } else {
            mPopTop = new PopupWindow(conentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_140dp), true);
        }
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        // ARGB zero, a fully transparent background, so the popup draws nothing behind its own
        // layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);

        mPopTop.setBackgroundDrawable(dw);

        setSelectorClickListener(conentView, layoutId);
        mPopTop.setContentView(conentView);
        mPopTop.showAsDropDown(view);
        // On dismissal both selector arrows return to R.drawable.down, whichever popup was open.
        mPopTop.setOnDismissListener(() -> {
            Drawable rightDrawable = getResources().getDrawable(R.drawable.down);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
            accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        });
    }

    private void setSelectorClickListener(View conentView, int layoutId) {
        // For the month layout, the five period options send their clicks to this fragment's
        // onClick. Any other layout is handled as the rate layout and filled from the server.
        if (layoutId == R.layout.popwindow_month_selector) {
            TextView oneM = conentView.findViewById(R.id.oneMonth_tv);
            TextView threeM = conentView.findViewById(R.id.threeMonth_tv);
            TextView halfY = conentView.findViewById(R.id.halfYear_tv);
            TextView oneY = conentView.findViewById(R.id.oneYear_tv);
            TextView moreY = conentView.findViewById(R.id.moreYears_tv);
            oneM.setOnClickListener(this);
            threeM.setOnClickListener(this);
            halfY.setOnClickListener(this);
            oneY.setOnClickListener(this);
            moreY.setOnClickListener(this);
        } else {
            // Loading is shown before the level request; the grid stays empty until onSuccess
            // fills it.
            WrongBookActivity.instance.showLoading();
            RecyclerView recyclerView = conentView.findViewById(R.id.rate_rcy);
            HttpImpl.getSeriousLevel("0", new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    // An empty response or a meta that is not successful flags bad network and
                    // leaves the grid unfilled.
                    if (StringUtil.isNotEmpty(response, false)) {
                        GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(response, GetSeriousLevelBean.class);
                        if (getSeriousLevelBean.getMeta().isSuccess()) {
                            WrongBookActivity.instance.badNetwork(false);
                            List<GetSeriousLevelBean.DataBean> listSeriousLevelBean = getSeriousLevelBean.getData();
                            RateRcyAdapter rateRcyAdapter = new RateRcyAdapter(getContext(), listSeriousLevelBean, new IInnerAdapterClick() {
                                @Override
                                public void adapterClick(int position) {
                                    // Choosing a level clears the loaded items and all item
                                    // checks, then reloads from page 1.
                                    pageNum = 1;
                                    WrongBookActivity.instance.showLoading();
                                    list.clear();
                                    setActivityCount(0);
                                    List<Boolean> booleans = new ArrayList<>();
                                    // Builds as many false flags as the adapter currently holds,
                                    // so 12 flags become 12 falses and no item stays checked.
                                    for (Boolean b : adapter.getBooleanList())
                                        booleans.add(false);
                                    adapter.setBooleanList(booleans);
                                    refreshData();

                                }
                            });
                            // Levels are laid out three per row in a vertical grid.
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(rateRcyAdapter);
                            rateRcyAdapter.notifyDataSetChanged();
                        } else
                            WrongBookActivity.instance.badNetwork(true);

                    } else
                        WrongBookActivity.instance.badNetwork(true);

                }
            });
        }

    }

    /**
     * Grid of levels. A row click writes the choice into the fragment's fields and then calls
     * back, and the callback reloads the list.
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
            if (list != null && list.size() != 0) {
                textView.setText(list.get(position).getSeriousLevelInfo());
                // The color is set in both branches because holders are reused, and a recycled row
                // must lose an earlier highlight.
                if (list.get(position).getSeriousLevelInfo().equals(seriousLevelInfo))
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                else
                    textView.setTextColor(context.getResources().getColor(R.color.base_text_black));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment fields are set before adapterClick, because that callback calls
                    // refreshData, which reads minClassDfl and maxClasDfl. notifyDataSetChanged
                    // then rebinds every row so only the new choice is drawn in orange.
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
            // A null level list counts as zero rows.
            return (list != null ? list.size() : 0);
        }
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... args) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only once onCreateView has run, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View view) {
        // Shared handler for the dialog views; ids with no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_answer:
                if (stringTvAnswer != null) {
                    String mediaString = stringTvAnswer;

                    List<LocalMedia> selectList = new ArrayList<>();
                    // Each pass drops everything up to 10 characters past the start of the next
                    // img marker, then takes the text before the next imgEnd as a path. The search
                    // goes on in the remainder, so two markers give two entries, in document
                    // order.
                    while (mediaString.contains(img)) {
                        int startLocation = mediaString.indexOf(img) + 10;
                        mediaString = mediaString.substring(startLocation, mediaString.length());
                        // An img marker with no imgEnd after it is skipped.
                        if (mediaString.indexOf(imgEnd) < 0) continue;
                        String finalLocation = mediaString.substring(0, mediaString.indexOf(imgEnd));

                        LocalMedia localMedia = new LocalMedia();

                        localMedia.setPath(finalLocation);
                        localMedia.setCompressPath(finalLocation);
                        // Answer images also get the path as their compress path and are flagged
                        // compressed. Analysis images below set only the path.
                        localMedia.setCompressed(true);
                        selectList.add(localMedia);
                        Log.e("UUU", finalLocation);

                    }
                    // The preview opens at the first image, and only when at least one path was
                    // found.
                    if (selectList.size() >= 1) {
                        PictureSelector.create(getActivity())
                                .externalPicturePreview(0, selectList);
                    }
                }
                break;
            case R.id.bottom_v:
            case R.id.left_v:
            case R.id.right_v:
                // Tapping any of the three edge views closes the dialog.
                selectDialog.dismiss();
                break;
            case R.id.analysis_tv:
                if (stringTvAnaly != null) {
                    String mediaString = stringTvAnaly;
                    List<LocalMedia> selectList = new ArrayList<>();
                    while (mediaString.contains(img)) {
                        int startLocation = mediaString.indexOf(img) + 10;
                        mediaString = mediaString.substring(startLocation, mediaString.length());
                        if (mediaString.indexOf(imgEnd) < 0) continue;
                        String finalLocation = mediaString.substring(0, mediaString.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(finalLocation);
                        selectList.add(localMedia);
                        Log.e("UUU", finalLocation);

                    }
                    if (selectList.size() >= 1) {
                        PictureSelector.create(getActivity())
                                .externalPicturePreview(0, selectList);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes both ends of the date range from the chosen label, then reloads. The caller must
     * set pageNum to 1 first, so the response replaces the list instead of appending to it.
     */
    private void timeClickMethod(String s) {
        frmDate = DateUtil.getDayDateFromStr(replaceBlank(s))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank(s))[1];
        WrongBookActivity.instance.showLoading();
        setActivityCount(0);
        refreshData();
        selectRehearsal();
    }

    @Override
    @OnClick({R.id.subject_tv, R.id.timeSelector_tv, R.id.accuracySelector_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_tv:
                // A new subject popup is built on each tap. Its choice updates the label and
                // subjectId, reloads, and then closes the popup.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(getActivity(), new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean chooseBean) {
                        // A new subject starts again from page 1. The old items are replaced by
                        // the first page's results.
                        pageNum = 1;
                        subjectTv.setText(chooseBean.getSubjectName());
                        subjectId = chooseBean.getSubjectId();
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
                    public void onChoose(MonthChooseBean chooseBean) {
                        // Reset before timeClickMethod, which calls refreshData, so the reload
                        // starts at page 1.
                        pageNum = 1;
                        mShowPopChooseMonthWindow.canclePopUpWindow();
                        chooseMonth = chooseBean.getMonthName();
                        timeClickMethod(chooseMonth);
                        timeSelectorTv.setText(chooseMonth);
                    }
                });
                mShowPopChooseMonthWindow.showAtLocationPopupWindow();
                break;
            case R.id.accuracySelector_tv:
                // The level popup drops below the whole selector row and the arrow turns up; the
                // popup's dismiss listener turns it back down.
                showSelector(selectorLl, R.layout.popwindow_rate_selector);
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_rate_selector);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the arrow on the time label for the month layout and on the level label for any other
     * layout. Bounds must be set first, because setCompoundDrawables draws using the drawable's
     * own bounds.
     */
    private void setTextRightDrawable(@DrawableRes int id, @LayoutRes int layoutId) {
        Drawable rightDrawable = getResources().getDrawable(id);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        if (layoutId == R.layout.popwindow_month_selector) {

            timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        } else {

            accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        }
        // Setting the down arrow also closes mPopTop 100 ms later, posted through a Handler on the
        // calling thread's looper.
        if (id == R.drawable.down) {
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            mPopTop.dismiss();
                        }
                    },
                    100);

        }
    }
}
