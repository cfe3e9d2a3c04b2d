/*
 * Shows a paged list of wrong test questions for the subject held by
 * SingleSubjectListActivity.instance, filtered by a date window and a difficulty range. The user
 * can select rows and open a dialog with each row's answer and analysis. onCreateView binds the
 * views and sets a one-month window, initView wires the adapter and load-more, and initData builds
 * the image markers and fetches page 1. Each filter change, in timeClickMethod or a RateRcyAdapter
 * click, resets pageNum, clears the rows and selections and fetches again, because refreshData
 * only appends. Selection counts are pushed to the activity's export and repeat labels.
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
import com.example.administrator.parentsclient.adapter.errorpractice.ErrorClassTestRecycleAdapter;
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
 * ErrorTestingFragment
 * 错题管理，测验小G模块
 */


public class ErrorTestingFragment extends ErrorHomeworkExamTestingFragment implements View.OnClickListener
{
    @BindView(R.id.wrong_rcy)
    RecyclerView wrongRcy;
    /**
     * Released in onDestroyView so the bound views are not kept after the view is gone.
     */
    public Unbinder unbinder;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    /**
     * The adapter's boolean list is indexed like list, so entry i says whether row i is selected;
     * the circle-click callback relies on that match.
     */
    ErrorClassTestRecycleAdapter adapter;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;

    /**
     * Returns the live field rather than a copy, so callers see later additions, removals and
     * clears.
     */
    public List<String> getKnowledgeListBeanList() {
        return knowledgeListBeanList;
    }

    /**
     * Number of selected rows: rebuilt from scratch on every circle click and reset to 0 whenever
     * a filter changes.
     */
    private int chooeseNum = 0;

    @Override
    public int getChooeseNum()
    {
        return chooeseNum;
    }

    /**
     * One-based page index sent with each request; load-more increments it and every filter change
     * sets it back to 1.
     */
    private int pageNum = 1;
    String[] strings = {
            "http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg",
            "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg"};

    /**
     * Holds the most recently shown dialog so the confirm button and the edge views can dismiss
     * it.
     */
    private ErrorTestingFragment.SelectDialog selectDialog;
    /**
     * Assigned only inside SelectDialog.onCreate, so it is valid only after the dialog's first
     * show().
     */
    private View conentView;

    private int subjectId;
    private String subjectName;

    /**
     * Rows from every page fetched so far for the current filters, in adapter order; refreshData
     * appends to it and filter changes clear it.
     */
    private List<ErrorHomeworkFragmentBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Overwritten in onCreateView with the one-month window, so this value is never sent unless
     * that step is skipped.
     */
    private String frmDate = "2000-1"; //默认起始时间，（请求区域比较的大小）

    private String toDate = "2000-1"; //默认结束时间，（请求区域比较的大小）

    /**
     * Label of the difficulty level last picked in the rate popup; RateRcyAdapter compares each
     * row with it to decide which one to highlight.
     */
    private String seriousLevelInfo = "";

    /**
     * Both bounds stay empty until a difficulty level is clicked, then take that level's
     * getSeriousMin and getSeriousMax for the next requests.
     */
    private String minClassDfl = "";
    private String maxClasDfl = "";

    /**
     * Knowledge ids of the selected rows, one entry per knowledge item and duplicates allowed. If
     * two selected rows share id K, the list holds K twice, and deselecting one row removes only
     * the first copy, so the other stays.
     */
    private List<String> knowledgeListBeanList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Binding must happen before initView because it uses wrongRcy and smartRefreshRcy.
        View view = inflater.inflate(R.layout.fragment_homework_exam_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The subject must be known before initData, because refreshData sends subjectId and the
        // adapter shows subjectName.
        subjectId = SingleSubjectListActivity.instance.getSubjectId();
        subjectName = SingleSubjectListActivity.instance.getSubjectName();
        //默认选择的时间为一个月内的
        frmDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank("一个月"))[1];
        initView();
        initData();
        return view;
    }

    private void initView()
    {
        adapter = new ErrorClassTestRecycleAdapter(getContext(), subjectName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        wrongRcy.setLayoutManager(linearLayoutManager);
        wrongRcy.setAdapter(adapter);
        // Pull-to-refresh is off; only load-more fetches data, and filter changes reload through
        // their own paths.
        smartRefreshRcy.setEnableRefresh(false);
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener()

        {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout)
            {
                // The page is advanced before the request so the new page is appended.
                // finishLoadmore runs at once and does not wait for the async reply.
                pageNum++;
                refreshData();
                refreshlayout.finishLoadmore();

            }
        });
    }

    private List<Boolean> timeClickList;

    private void initData()
    {
        // img and imgEnd bracket an image URL inside the answer and analysis HTML; onClick uses
        // them to cut out URLs for preview.
        img = "<img src=" + getContext().getString(R.string.sympol);                    //规定标签
        imgEnd = getContext().getString(R.string.sympol) + " width=";                   //规定标签
        // All five time flags start false, so no option is highlighted in the month popup even
        // though the one-month window is in effect.
        refreshTimeClickList();
        refreshData();
        adapter.setiClickListener(new ErrorClassTestRecycleAdapter.IClickListener()

        {

            @Override
            public void onItemCircleClick(int postion, boolean selected, List<ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeListBeans)
            {
                // The count and the assembly list are rebuilt on each click rather than adjusted,
                // so they always match the adapter's current booleans.
                chooeseNum = 0;
                assemblyInfoListBeanArrayList = new ArrayList<>();
                if (selected)
                {
                    for (ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : knowledgeListBeans)
                    {
                        knowledgeListBeanList.add(knowledgeListBean.getKnowledgeId());
                    }

                } else
                {
                    for (ErrorHomeworkFragmentBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : knowledgeListBeans)
                    {
                        knowledgeListBeanList.remove(knowledgeListBean.getKnowledgeId());
                    }
                }

                // For each selected row i1, records its question bank id and score. A null score
                // is sent as "0", so a selected row whose score is null adds (id, "0").
                for (int i1 = 0; i1 < adapter.getBooleanList().size(); i1++)
                {
                    if (adapter.getBooleanList().get(i1))
                    {
                        chooeseNum++;
                        assemblyInfoListBeanArrayList.add(
                                new SendPaperBean.TestAssemblyInfoListBean(list.get(i1).getQuestionBankId(),
                                        list.get(i1).getQuestionSco() == null ? "0" : list.get(i1).getQuestionSco()));
                    }

                }

                // The count shown is the number of selected rows. The knowledge id list is tracked
                // separately and can be longer.
                setActivityCount(assemblyInfoListBeanArrayList.size());


            }
        });
        adapter.setiClickNameListener(new ErrorClassTestRecycleAdapter.IClickNameListener()

        {
            @Override
            public void onItemNameClick(int postion)
            {
                // Repeated clicks are dropped whenever BaseFragment.isFastClick() returns false,
                // so only one dialog opens per burst.
                if (!BaseFragment.isFastClick())
                {
                    return;
                }
                showMyDialog(postion);
            }
        });

    }

    /**
     * 设置Activity中变化的数量
     *
     * @param count
     */
    private void setActivityCount(int count)
    {
        // Writes the count into both of the activity's action labels; a count of 3 shows each
        // label's text followed by " (3)".
        SingleSubjectListActivity.instance.getWrongExportTv().setText(getString(R.string.wrongExport) + " (" + count + ")");
        SingleSubjectListActivity.instance.getWrongRepeatTv().setText(getString(R.string.wrongRepeat) + " (" + count + ")");
        SingleSubjectListActivity.instance.getWrongExportTv().invalidate();
        SingleSubjectListActivity.instance.getWrongRepeatTv().invalidate();
    }

    private String img;
    private String imgEnd;
    private String stringTvAnswer;
    private String stringTvAnaly;
    /**
     * Fetches page pageNum for the current subject, date window and difficulty range, and appends
     * the rows to list. It never clears list, so callers that change filters clear it first. An
     * empty page shows the no-data view when nothing is loaded, and a "no more" toast otherwise.
     */
    public void refreshData()
    {

        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getHomeworkWrong(subjectId,
                frmDate                                             //时间框架      默认起始时间
                , toDate                                               //时间框架      默认结束时间
                , 2                                                 //单选类型      默认2，非单选
                , ""                                                //试卷类型      默认空
                , ""                                                //难度系数      默认空
                , minClassDfl                                            //难度系数最小比较区域
                , maxClasDfl                                            //难度系数最大比较区域
                , pageNum                                                   //分页参数
                , new HttpInterface()
        {
            @Override
            public void success(String s)
            {
                try
                {
                    // The bad-network flag is cleared before parsing, so a parse failure caught
                    // below is only logged and leaves the flag off.
                    SingleSubjectListActivity.instance.badNetwork(false);
                    Gson gson = new Gson();
                    ErrorHomeworkFragmentBean bean = gson.fromJson(s, ErrorHomeworkFragmentBean.class);
                    // A page counts as empty when its list is null or has no elements.
                    if (bean.getData().getList() != null && bean.getData().getList().size() != 0)
                    {
                        list.addAll(bean.getData().getList());
                        adapter.setList(list);
                        // After a non-empty page is appended, list cannot be empty, so this branch
                        // always ends with the list visible.
                        if (list.size() == 0)
                        {
                            noData(true);
                        } else
                        {
                            noData(false);
                        }

                    } else
                    {
                        if (list.size() == 0)
                        {
                            noData(true);
                        } else
                        {
                            noData(false);
                            ToastUtils.showToast(getString(R.string.no_more));
                        }

                    }
                }
                catch (Exception e)
                {
                    Log.e("ErrorHomeworkFragment", "e:" + e);
                }

            }

            @Override
            public void fail(String s)
            {
                // Both server failure and network error only raise the activity's bad-network
                // state; pageNum keeps any increment made by load-more.
                SingleSubjectListActivity.instance.badNetwork(true);
            }

            @Override
            public void netError()
            {
                SingleSubjectListActivity.instance.badNetwork(true);
            }
        });
    }


    /**
     * Five flags, one per time option in popup order: one month, three months, half year, one
     * year, more years.
     */
    private void refreshTimeClickList()
    {
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++)
        {
            timeClickList.add(false);
        }
    }
    /**
     * Marks only the chosen index; position 2 gives [false, false, true, false, false]. An index
     * outside 0–4 leaves every flag false.
     */
    private void refreshTimeClickList(int postion)
    {
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++)
        {
            if (i == postion)
            {
                timeClickList.add(true);
            } else
            {
                timeClickList.add(false);
            }
        }

    }

    /**
     * show() must come first, because conentView is only assigned in SelectDialog.onCreate during
     * the first show; filling the view earlier would find it unset.
     */
    private void showMyDialog(int position)
    {
        selectDialog = new ErrorTestingFragment.SelectDialog(getContext(),
                R.style.dialog_grayBackground);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        setContentViewClickListener(conentView, position);
    }

    /**
     * Showing data also makes the filter bar visible again, while the no-data case leaves the bar
     * as it is.
     */
    private void noData(boolean nodata)
    {
        if (nodata)
        {
            smartRefreshRcy.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        } else
        {
            selectorLl.setVisibility(View.VISIBLE);
            smartRefreshRcy.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the dialog for row position: the title is the subject name, "题目" and the row number,
     * so position 0 gives "题目1". The answer joins every option's questionAnswer in order. The raw
     * HTML is kept in stringTvAnswer and stringTvAnaly so onClick can pull image URLs from it.
     */
    private void setContentViewClickListener(View view, int position)
    {

        TextView totalTitle_tv = view.findViewById(R.id.totalTitle_tv);
        TextView tv_answer = view.findViewById(R.id.tv_answer);
        TextView analy_tv = view.findViewById(R.id.analysis_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        ImageView img_answer = view.findViewById(R.id.img_answer);
        ImageView imgAnalysis = view.findViewById(R.id.img_analysis);
        View bottom_v = view.findViewById(R.id.bottom_v);
        View left_v = view.findViewById(R.id.left_v);
        View right_v = view.findViewById(R.id.right_v);
        totalTitle_tv.setText(subjectName + "题目" + (position + 1));
        StringBuffer sbRightAnswer = new StringBuffer();
        for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++)
        {
            sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer());
        }
        URLImageParser mImgGetter;
        URLImageParser mImgGetterAnalysis;

        // Each TextView gets its own URLImageParser so images inside the HTML are loaded into the
        // view that displays them.
        mImgGetter = new URLImageParser(tv_answer);
        mImgGetterAnalysis = new URLImageParser(analy_tv);

        stringTvAnswer=String.valueOf(sbRightAnswer);
        tv_answer.setText(Html.fromHtml(stringTvAnswer, mImgGetter, null));
        stringTvAnaly=String.valueOf(list.get(position).getQuestionAnalysisPathStr());
        analy_tv.setText(Html.fromHtml(stringTvAnaly,
                mImgGetterAnalysis, null));

        // The "none" text is shown only when the rendered text is empty after replaceBlank, not
        // merely when the HTML string is empty.
        if (replaceBlank(tv_answer.getText().toString()).isEmpty())
        {
            tv_answer.setText(getString(R.string.none));
        }
        if (replaceBlank(analy_tv.getText().toString()).isEmpty())
        {
            analy_tv.setText(getString(R.string.none));
        }

        confirm_tv.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v)
            {
                selectDialog.dismiss();
            }
        });
        // Answer and analysis clicks open image previews, and the three edge views close the
        // dialog; all are routed to this fragment's onClick.
        img_answer.setOnClickListener(this);
        bottom_v.setOnClickListener(this);
        left_v.setOnClickListener(this);
        right_v.setOnClickListener(this);
        tv_answer.setOnClickListener(this);
        analy_tv.setOnClickListener(this);

    }

    @Override
    protected void lazyLoad()
    {

    }

    @Override
    public void refreshData(Object... objects)
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (unbinder != null)
        {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Scans the answer HTML for img markers. Each match skips ten characters from the
            // marker's start, and the URL runs up to the next imgEnd. The scan continues from the
            // URL, so later images are found in order; it stops when no marker or no closing
            // imgEnd remains.
            case R.id.tv_answer:
                if (stringTvAnswer!=null)
                {
                    String mediaString=stringTvAnswer;
                    List<LocalMedia> selectList = new ArrayList<LocalMedia>();
                    while (mediaString.contains(img)) {
                        int st = mediaString.indexOf(img);
                        int start = st + 10;
                        //去掉不要的字符串
                        String defaultUrl = mediaString.substring(start, mediaString.length());
                        //拿到url地址
                        if (defaultUrl.indexOf(imgEnd) < 0) break;
                        String url = defaultUrl.substring(0, defaultUrl.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        // Answer images are flagged as compressed with the URL as compress path,
                        // while the analysis branch below sets only the path.
                        localMedia.setCompressPath(url);
                        localMedia.setCompressed(true);
                        selectList.add(localMedia);
                        Log.e("UUU", url);
                        mediaString=defaultUrl;

                    }
                    // The preview opens at the first image and is skipped when the HTML contained
                    // none.
                    if (selectList.size()>=1)
                    {
                        PictureSelector.create(getActivity())
                                .externalPicturePreview(0, selectList);
                    }
                }

                break;
            // The left, bottom and right views act as an outside-tap area that closes the dialog.
            case R.id.left_v:
            case R.id.bottom_v:
            case R.id.right_v:
                selectDialog.dismiss();
                break;
            case R.id.analysis_tv:
                if (stringTvAnaly!=null)
                {
                    String mediaString=stringTvAnaly;
                    List<LocalMedia> selectList = new ArrayList<LocalMedia>();
                    while (mediaString.contains(img)) {
                        int st = mediaString.indexOf(img);
                        int start = st + 10;
                        //去掉不要的字符串
                        String defaultUrl = mediaString.substring(start, mediaString.length());
                        //拿到url地址
                        if (defaultUrl.indexOf(imgEnd) < 0) break;
                        String url = defaultUrl.substring(0, defaultUrl.indexOf(imgEnd));
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        selectList.add(localMedia);
                        Log.e("UUU", url);
                        mediaString=defaultUrl;

                    }
                    if (selectList.size()>=1)
                    {
                        PictureSelector.create(getActivity())
                                .externalPicturePreview(0, selectList);
                    }
                }

                break;
            // The five time options map to indexes 0–4, matching the order of timeClickList and
            // timeTvList.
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
            default:
                break;
        }
    }

    /**
     * 时间框架选择点击方法
     *
     * @param postion
     */
    private void timeClickMethod(int postion)
    {
        pageNum = 1;
        refreshTimeClickList(postion);
        for (int i = 0; i < timeTvList.size(); i++)
        {
            if (timeClickList.get(i))
            {
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_orange));
                // The window is computed from the option's visible text, so the label strings must
                // be ones DateUtil.getDayDateFromStr understands.
                frmDate = DateUtil.getDayDateFromStr(replaceBlank(timeTvList.get(i).getText().toString()))[0];
                toDate=DateUtil.getDayDateFromStr(replaceBlank(timeTvList.get(i).getText().toString()))[1];
            } else
            {
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_text_black));
            }
        }

        setTextRightDrawable(R.drawable.down, R.layout.popwindow_month_selector);
        SingleSubjectListActivity.instance.showLoading();
        chooeseNum = 0;
        setActivityCount(0);
        // Replaces the selection with an all-false list of the same length, so indexes stay valid
        // until new rows arrive.
        List<Boolean> booleans = new ArrayList<>();
        for (Boolean b : adapter.getBooleanList())
        {
            booleans.add(false);
        }
        adapter.setBooleanList(booleans);
        list.clear();
        assemblyInfoListBeanArrayList.clear();
        knowledgeListBeanList.clear();
        refreshData();
    }

    private List<TextView> timeTvList;

    /**
     * Opens the chosen popup below the filter bar and flips that label's arrow to point up.
     */
    @OnClick({R.id.timeSelector_tv, R.id.accuracySelector_tv})
    @Override
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.timeSelector_tv:
                showSelector(selectorLl, R.layout.popwindow_month_selector);
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_month_selector);
                break;
            case R.id.accuracySelector_tv:
                showSelector(selectorLl, R.layout.popwindow_rate_selector);
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_rate_selector);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the arrow on the time label for the month layout and on the accuracy label otherwise.
     * setBounds is required because setCompoundDrawables draws using the drawable's bounds. The
     * down arrow also means the popup should close, which happens 100 ms later on the Handler's
     * looper.
     */
    private void setTextRightDrawable(@DrawableRes int resource, @LayoutRes int layout)
    {
        Drawable rightDrawable = getResources().getDrawable(resource);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        if (layout == R.layout.popwindow_month_selector)
        {
            timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        } else
        {
            accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        }
        if (resource == R.drawable.down)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    mPopTop.dismiss();
                }
            }, 100);
        }

    }

    /**
     * Dialog that inflates dialog_single_item in onCreate and publishes it through the fragment's
     * conentView field.
     */
    public class SelectDialog extends AlertDialog
    {


        public SelectDialog(Context context, int theme)
        {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Inflated with no parent, so the layout's root size parameters are not applied from a
            // container.
            conentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_item, null);
            setContentView(conentView);
        }
    }

    private PopupWindow mPopTop;
    @BindView(R.id.timeSelector_tv)
    TextView timeSelectorTv;
    @BindView(R.id.accuracySelector_tv)
    TextView accuracySelectorTv;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;

    /**
     * Builds a fresh popup on each call, full width (-1 is MATCH_PARENT), with height from the
     * rate or month dimension. Listeners are attached before showing, and dismissing resets both
     * arrows to down.
     */
    private void showSelector(View view, @LayoutRes int resouce)
    {
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = mLayoutInflater.inflate(resouce, null);
        if (resouce == R.layout.popwindow_rate_selector)
        {
            mPopTop = new PopupWindow(conentView, -1, getResources().getDimensionPixelSize(R.dimen.param_150dp), true);
        } else
        {
            mPopTop = new PopupWindow(conentView, -1, getResources().getDimensionPixelSize(R.dimen.param_140dp), true);
        }

        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup; 0x0000000 is
        // fully transparent.
        ColorDrawable dw = new ColorDrawable(0x0000000);
        mPopTop.setBackgroundDrawable(dw);
        setSelectorClickListener(conentView, resouce);
        mPopTop.setContentView(conentView);
        mPopTop.showAsDropDown(view);
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                Drawable rightDrawable = getResources().getDrawable(R.drawable.down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
                accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });

    }

    /**
     * For the month popup, collects the five option views in flag order, colours the current
     * choice and routes their clicks to onClick. Otherwise it loads the difficulty levels and
     * fills a three-column grid with them.
     */
    private void setSelectorClickListener(View conentView, int resouce)
    {
        if (resouce == R.layout.popwindow_month_selector)
        {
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
            for (int i = 0; i < timeClickList.size(); i++)
            {
                if (timeClickList.get(i))
                {
                    timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_orange));
                } else
                {
                    timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_text_black));
                }
            }

            oneM.setOnClickListener(this);
            threeM.setOnClickListener(this);
            halfY.setOnClickListener(this);
            oneY.setOnClickListener(this);
            moreY.setOnClickListener(this);

        } else
        {
            SingleSubjectListActivity.instance.showLoading();
            RecyclerView recyclerView = conentView.findViewById(R.id.rate_rcy);
            // Levels are requested with "0"; a blank reply or an unsuccessful meta raises the
            // bad-network state and leaves the grid empty.
            HttpImpl.getSeriousLevel("0", new HttpCallback()
            {
                @Override
                public void onSuccess(String t)
                {
                    if (StringUtil.isNotEmpty(t, false))
                    {

                        GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(t, GetSeriousLevelBean.class);
                        if (getSeriousLevelBean.getMeta().isSuccess())
                        {
                            SingleSubjectListActivity.instance.badNetwork(false);
                            List<GetSeriousLevelBean.DataBean> listSeriousLevelBean = getSeriousLevelBean.getData();
                            RateRcyAdapter rateRcyAdapter = new RateRcyAdapter(getContext(), listSeriousLevelBean, new IInnerAdapterClick()
                            {
                                @Override
                                public void adapterClick(int position)
                                {
                                    // Same reset as timeClickMethod: page 1, no rows, no
                                    // selections, count 0, then a new fetch with the range the
                                    // adapter just stored.
                                    pageNum = 1;
                                    SingleSubjectListActivity.instance.showLoading();
                                    list.clear();
                                    chooeseNum = 0;
                                    knowledgeListBeanList.clear();
                                    setActivityCount(0);
                                    List<Boolean> booleans = new ArrayList<>();
                                    for (Boolean b : adapter.getBooleanList())
                                    {
                                        booleans.add(false);
                                    }
                                    adapter.setBooleanList(booleans);
                                    assemblyInfoListBeanArrayList.clear();
                                    refreshData();
                                    setTextRightDrawable(R.drawable.down, R.layout.popwindow_rate_selector);

                                }
                            });
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(rateRcyAdapter);
                            rateRcyAdapter.notifyDataSetChanged();
                        } else
                        {
                            SingleSubjectListActivity.instance.badNetwork(true);
                        }
                    } else
                    {
                        SingleSubjectListActivity.instance.badNetwork(true);
                    }
                }
            });

        }
    }

    /**
     * Lists difficulty levels and highlights the one whose label equals seriousLevelInfo. A click
     * stores its label and bounds in the fragment before calling adapterClick, so the following
     * refreshData already uses the new range.
     */
    public class RateRcyAdapter extends RecyclerView.Adapter<BaseViewHolder>
    {

        private Context context;
        private List<GetSeriousLevelBean.DataBean> list;
        private IInnerAdapterClick iInnerAdapterClick;

        public RateRcyAdapter(Context context, List<GetSeriousLevelBean.DataBean> list, IInnerAdapterClick iInnerAdapterClick)
        {
            this.context = context;
            this.list = list;
            this.iInnerAdapterClick = iInnerAdapterClick;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return BaseViewHolder.creatViewHolder(context, parent, R.layout.popwindow_rate_item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position)
        {
            final TextView textView = (TextView) holder.getView(R.id.rate_item_tv);
            // Text and colour are only set when levels exist; the click listener is attached in
            // every case.
            if (list != null && list.size() != 0)
            {
                textView.setText(list.get(position).getSeriousLevelInfo());
                if (list.get(position).getSeriousLevelInfo().equals(seriousLevelInfo))
                {
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                } else
                {
                    textView.setTextColor(context.getResources().getColor(R.color.base_text_black));
                }
            }

            textView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    seriousLevelInfo = list.get(position).getSeriousLevelInfo();
                    minClassDfl = list.get(position).getSeriousMin();
                    maxClasDfl = list.get(position).getSeriousMax();
                    iInnerAdapterClick.adapterClick(position);
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                    // Rebinds every row so the previously highlighted level returns to black and
                    // only the new one stays orange.
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        public int getItemCount()
        {
            // A null level list shows as zero rows instead of failing.
            return list != null ? list.size() : 0;
        }
    }
}
