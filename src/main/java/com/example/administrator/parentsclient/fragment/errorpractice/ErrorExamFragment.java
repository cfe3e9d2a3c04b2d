/*
 * Shows a paged list of wrongly answered exam questions for one subject, with filters for a time
 * range and an accuracy level, tick boxes for picking questions, and a dialog that shows a
 * question's answer and analysis. The subject, the two count labels and the loading and network
 * state belong to SingleSubjectListActivity's static instance, which this fragment reads and
 * updates. Each filter change resets paging, the loaded list, the tick flags and the collected
 * selections, then calls refreshData. refreshData appends the returned page to list and hands the
 * whole list to the adapter. Ticking a question rebuilds assemblyInfoListBeanArrayList from the
 * adapter's flags and pushes the new count to the activity.
 */
package com.example.administrator.parentsclient.fragment.errorpractice;

import android.annotation.SuppressLint;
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
import com.example.administrator.parentsclient.adapter.errorpractice.ErrorExamRecycleAdapter;
import com.example.administrator.parentsclient.adapter.individualstudy.BaseViewHolder;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.error.ErrorExamFragmentBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the exam tab of the wrong-question screen. It implements View.OnClickListener so
 * that every view in the answer dialog and the time popup sends its clicks to the one onClick
 * switch.
 */
@SuppressLint("ValidFragment")
public class ErrorExamFragment extends ErrorHomeworkExamTestingFragment implements View.OnClickListener {
    /**
     * Created anew on each question-name click. The dismiss paths in onClick and on the confirm
     * button act on whichever dialog was created last.
     */
    private SelectDialog selectDialog;
    /**
     * Set by SelectDialog.onCreate. showSelector declares a local variable with the same name, so
     * this field only ever holds the answer dialog's layout.
     */
    private View conentView;
    public Unbinder unbinder;
    private List<LocalMedia> selectList;
    @BindView(R.id.wrong_rcy)
    RecyclerView wrongRcy;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;//刷新控件
    @BindView(R.id.timeSelector_tv)
    TextView timeSelectorTv;
    @BindView(R.id.accuracySelector_tv)
    TextView accuracySelectorTv;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;
    @BindView(R.id.none_ll)
    LinearLayout noneLl;
    /**
     * The filter popup shown most recently. showSelector replaces it, and setTextRightDrawable
     * dismisses it after a delay.
     */
    private PopupWindow mPopTop;
    /**
     * Five flags, one per time option. Index i matches timeTvList index i, in the order oneMonth,
     * threeMonth, halfYear, oneYear, moreYears.
     */
    private List<Boolean> timeClickList;
    private List<TextView> timeTvList;
    /**
     * The raw HTML of the answer and analysis for the question shown last. onClick scans these
     * strings for image URLs; both stay null until a dialog has been filled.
     */
    private String stringTvAnswer;
    private String stringTvAnaly;
    /**
     * Number of ticked questions. onItemCircleClick recounts it from scratch, and both filter
     * paths reset it to 0.
     */
    private int chooeseNum = 0;
    ErrorExamRecycleAdapter adapter;

    /**
     * Returns the field itself, so callers see any later adds, removes and clears.
     */
    public List<String> getKnowledgeListBeanList() {
        return knowledgeListBeanList;
    }

    @Override
    public int getChooeseNum() {
        return chooeseNum;
    }

    /**
     * Start and end markers around an image URL in question HTML. initData builds them from
     * R.string.sympol, and onClick uses them to cut URLs out of the answer and analysis strings.
     */
    private String img;
    private String imgEnd;
    private int subjectId;//科目ID
    private String subjectName;//科目名称

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_exam_test, container, false);
        // Views must be bound before the subject is read and initView runs, because initView uses
        // wrongRcy and smartRefreshRcy.
        unbinder = ButterKnife.bind(this, view);
        // Both subject values must be set before initView, because the adapter takes subjectName
        // and refreshData sends subjectId.
        subjectId = SingleSubjectListActivity.instance.getSubjectId();
        subjectName = SingleSubjectListActivity.instance.getSubjectName();
        // Starting date range. Element 0 of DateUtil's result is the start date and element 1 is
        // the end date, the same convention timeClickMethod uses.
        frmDate = DateUtil.getDayDateFromStr(replaceBlank("\u4e00\u4e2a\u6708"))[0];
        toDate = DateUtil.getDayDateFromStr(replaceBlank("\u4e00\u4e2a\u6708"))[1];
        // initView must run first, because initData registers listeners on the adapter that
        // initView creates.
        initView();
        initData();
        return view;
    }

    private void initView() {
        //数据展示
        adapter = new ErrorExamRecycleAdapter(getContext(), subjectName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        wrongRcy.setLayoutManager(linearLayoutManager);
        wrongRcy.setAdapter(adapter);
        // Pull-down refresh is turned off, so pages come only from the load-more gesture.
        smartRefreshRcy.setEnableRefresh(false);
        //刷新控件
        smartRefreshRcy.setOnLoadmoreListener(refreshlayout -> {
            // Load-more moves to the next page and requests it. finishLoadmore is called right
            // away, not when the response arrives.
            pageNum++;
            refreshData();
            refreshlayout.finishLoadmore();
        });
    }

    private void initData() {
        // If sympol is a single character Q, img is "<img src=Q" and imgEnd is "Q width=". These
        // two markers surround the URL inside a tag.
        img = "<img src=" + getContext().getString(R.string.sympol);
        imgEnd = getContext().getString(R.string.sympol) + " width=";
        // The start range is set in onCreateView, but no time option begins highlighted because
        // all five flags start false.
        refreshTimeClickList();
        refreshData();
        adapter.setiClickListener(new ErrorExamRecycleAdapter.IClickListener() {
            @Override
            public void onItemCircleClick(int postion, boolean selected, List<ErrorExamFragmentBean.DataBean.ListBean.KnowledgeListBean> knowledgeListBeans) {
                // The count and the assembly list are rebuilt from every flag on each tick. For
                // example, flags [true,false,true] give chooeseNum 2 and two entries built from
                // list items 0 and 2. A null score is sent as "0".
                chooeseNum = 0;
                assemblyInfoListBeanArrayList = new ArrayList<>();
                for (int i = 0; i < adapter.getBooleanList().size(); i++) {
                    if (adapter.getBooleanList().get(i)) {
                        chooeseNum++;
                        assemblyInfoListBeanArrayList.add(new SendPaperBean.TestAssemblyInfoListBean(
                                list.get(i).getQuestionBankId() + "",
                                list.get(i).getQuestionSco() == null ? "0" : list.get(i).getQuestionSco()
                        ));
                    }
                }
                // Knowledge IDs are added and removed one step at a time, not rebuilt. If two
                // ticked questions share an ID, it is stored twice, and unticking one question
                // removes only one copy, because List.remove takes out only the first match.
                if (selected) {
                    for (ErrorExamFragmentBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : knowledgeListBeans) {
                        knowledgeListBeanList.add(knowledgeListBean.getKnowledgeId());
                    }
                } else {
                    for (ErrorExamFragmentBean.DataBean.ListBean.KnowledgeListBean knowledgeListBean : knowledgeListBeans) {
                        knowledgeListBeanList.remove(knowledgeListBean.getKnowledgeId());
                    }
                }
                Log.e("ErrorExamFragment", "assemblyInfoListBeanArrayList.size():" + assemblyInfoListBeanArrayList.size());
                // Both activity buttons show the number of assembled questions, which equals
                // chooeseNum.
                setActivityCount(assemblyInfoListBeanArrayList.size());
            }
        });
        adapter.setiClickNameListener(new ErrorExamRecycleAdapter.IClickNameListener() {
            @Override
            public void onItemNameClick(int postion) {
                // The dialog opens only when BaseFragment.isFastClick() returns true; otherwise
                // the click is ignored.
                if (!BaseFragment.isFastClick()) {
                    return;
                }
                showMyDialog(postion);
            }
        });
    }

    private void setActivityCount(int count) {
        SingleSubjectListActivity.instance.getWrongExportTv().setText(getString(R.string.wrongExport) + " (" + count + ")");
        SingleSubjectListActivity.instance.getWrongRepeatTv().setText(getString(R.string.wrongRepeat) + " (" + count + ")");
        SingleSubjectListActivity.instance.getWrongExportTv().invalidate();
        SingleSubjectListActivity.instance.getWrongRepeatTv().invalidate();
    }

    public void refreshData() {
        // Sends the current subject, date range, accuracy bounds and pageNum. The two null
        // arguments are passed as they are.
        new HttpImpl().getExamWrong(subjectId, frmDate, toDate, null, null, minClassDfl, maxClasDfl, pageNum, new HttpInterface() {
            @Override
            public void success(String response) {
                SingleSubjectListActivity.instance.badNetwork(false);
                ErrorExamFragmentBean bean = new Gson().fromJson(response, ErrorExamFragmentBean.class);
                // An empty page shows the empty-state view only when nothing has been loaded yet.
                // If earlier pages exist, those stay visible and a no-more toast appears. pageNum
                // has already been advanced either way.
                if (bean.getData().getList() == null ||
                        bean.getData().getList().size() == 0) {
                    if (list.size() == 0) {
                        noData(true);
                    } else {
                        noData(false);
                        ToastUtils.showToast(getString(R.string.no_more));
                    }
                    return;
                }
                // Pages are appended, so filter changes must clear list first. The adapter always
                // receives the whole accumulated list.
                list.addAll(bean.getData().getList());
                adapter.setList(list);
                if (list.size() == 0) {
                    noData(true);
                } else {
                    noData(false);
                }
            }

            @Override
            public void netError() {
                // Network errors and server failures both raise the activity's bad-network state
                // and leave the loaded list as it is.
                SingleSubjectListActivity.instance.badNetwork(true);
            }

            @Override
            public void fail(String str) {
                SingleSubjectListActivity.instance.badNetwork(true);
            }
        });
    }

    private void refreshTimeClickList() {
        // Five entries, one per time option, all false.
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            timeClickList.add(false);
        }
    }

    /**
     * Example: position 2 gives [false,false,true,false,false]. A position outside 0 to 4 leaves
     * all five false.
     */
    private void refreshTimeClickList(int postion) {
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (i == postion) {
                timeClickList.add(true);
                continue;
            }
            timeClickList.add(false);
        }
    }

    private void showMyDialog(int position) {
        // The order matters. show() runs SelectDialog.onCreate, which inflates conentView, so the
        // click setup must come after show() or it would get a view that does not exist yet.
        selectDialog = new SelectDialog(getContext(), R.style.dialog_grayBackground);
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        //设置按钮监听器
        setContentViewClickListener(conentView, position);
    }

    String[] strings = new String[]{
            "http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg",
            "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg",};

    private void setContentViewClickListener(View view, int position) {
        TextView totalTitle_tv = view.findViewById(R.id.totalTitle_tv);
        TextView tv_answer = view.findViewById(R.id.tv_answer);
        TextView analy_tv = view.findViewById(R.id.analysis_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        ImageView img_answer = view.findViewById(R.id.img_answer);
        ImageView imgAnalysis = view.findViewById(R.id.img_analysis);
        View bottom_v = view.findViewById(R.id.bottom_v);
        View left_v = view.findViewById(R.id.left_v);
        View right_v = view.findViewById(R.id.right_v);
        // The title shows the one-based question number, position + 1.
        totalTitle_tv.setText(subjectName + "\u9898\u76ee" + (position + 1));
        StringBuffer sbRightAnswer = new StringBuffer();
        // Joins every option's questionAnswer in order, with no separator, to form the answer
        // HTML.
        for (int i = 0; i < list.get(position).getOptionsInfoWithBLOBs().size(); i++) {
            sbRightAnswer.append(list.get(position).getOptionsInfoWithBLOBs().get(i).getQuestionAnswer());
        }
        // Each TextView gets its own image getter, so images in the HTML load into the view that
        // shows them.
        URLImageParser imageGetter = new URLImageParser(tv_answer);
        URLImageParser imageGetterAnalysis = new URLImageParser(analy_tv);
        stringTvAnswer = String.valueOf(sbRightAnswer);
        tv_answer.setText(Html.fromHtml(stringTvAnswer,
                imageGetter,
                null));
        stringTvAnaly = String.valueOf(list.get(position).getQuestionAnalysisPathStr());

        analy_tv.setText(Html.fromHtml(stringTvAnaly,
                imageGetterAnalysis,
                null));
        // When the rendered text is empty after replaceBlank, a fixed placeholder string is shown
        // instead.
        if (replaceBlank(tv_answer.getText().toString()).isEmpty()) {
            tv_answer.setText("\u65e0");
        }
        if (replaceBlank(analy_tv.getText().toString()).isEmpty()) {
            analy_tv.setText("\u65e0");
        }
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });

        // These views send clicks to onClick. The answer and analysis texts open the image
        // preview, and the three edge views close the dialog.
        img_answer.setOnClickListener(this);
        bottom_v.setOnClickListener(this);
        left_v.setOnClickListener(this);
        right_v.setOnClickListener(this);
        tv_answer.setOnClickListener(this);
        analy_tv.setOnClickListener(this);
    }

    private void showSelector(View view, @LayoutRes int resouce) {
        // Local variable, separate from the conentView field. The popup's layout is never stored
        // on the fragment.
        View conentView = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(resouce, null);
        //最后一个true表示设置popupwindow可以主动获取焦点
        if (resouce == R.layout.popwindow_rate_selector)
            mPopTop = new PopupWindow(conentView, -1, getResources().getDimensionPixelSize(R.dimen.param_150dp), true);
        else
            mPopTop = new PopupWindow(conentView, -1, getResources().getDimensionPixelSize(R.dimen.param_140dp), true);
        // 设置弹出窗体可点击
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        // 点按外部自动消失处理
        ColorDrawable dw = new ColorDrawable(0);
        // Gives the popup a fully transparent background so that outside touches can close it.
        mPopTop.setBackgroundDrawable(dw);
        //设置按钮监听器
        setSelectorClickListener(conentView, resouce);
        mPopTop.setContentView(conentView);
        mPopTop.showAsDropDown(view);
        // On any dismiss, both filter labels go back to the down arrow, whichever popup was open.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Drawable rightDrawable = getResources().getDrawable(R.drawable.down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                //监听popupWindow关闭事件，两个选择框都恢复为向下箭头
                timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
                accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });
    }

    private void setSelectorClickListener(View conentView, int resouce) {
        // The month layout is built from local views. Any other layout is treated as the rate
        // popup, whose items come from the server.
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
            // Colours come from timeClickList, so reopening the popup shows the last chosen range
            // in orange.
            for (int i = 0; i < timeClickList.size(); i++) {
                if (timeClickList.get(i)) {
                    timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_orange));
                } else {
                    timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_text_black));
                }
            }
            oneM.setOnClickListener(this);
            threeM.setOnClickListener(this);
            halfY.setOnClickListener(this);
            oneY.setOnClickListener(this);
            moreY.setOnClickListener(this);
        } else {
            // The serious-level list is fetched again each time the rate popup opens, with a
            // loading indicator shown first.
            SingleSubjectListActivity.instance.showLoading();
            RecyclerView recyclerView = conentView.findViewById(R.id.rate_rcy);
            HttpImpl.getSeriousLevel("0", new HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    if (StringUtil.isNotEmpty(data, false)) {
                        GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(data, GetSeriousLevelBean.class);
                        // badNetwork(false) is set only when the body is non-empty and meta
                        // reports success. Any other result sets badNetwork(true).
                        if (getSeriousLevelBean.getMeta().isSuccess()) {
                            SingleSubjectListActivity.instance.badNetwork(false);
                            List<GetSeriousLevelBean.DataBean> listSeriousLevel = getSeriousLevelBean.getData();
                            RateRcyAdapter rateRcyAdapter =
                                    new RateRcyAdapter(getContext(), listSeriousLevel, new IInnerAdapterClick() {
                                        @Override
                                        public void adapterClick(int position) {
                                            // Same reset as timeClickMethod: first page, empty
                                            // list, zero count, no assembled questions or
                                            // knowledge IDs. Then the request runs with the bounds
                                            // the item click has just stored.
                                            pageNum = 1;
                                            SingleSubjectListActivity.instance.showLoading();
                                            list.clear();
                                            chooeseNum = 0;
                                            setActivityCount(0);
                                            assemblyInfoListBeanArrayList.clear();
                                            knowledgeListBeanList.clear();
                                            // Builds a new list of all-false flags the same length
                                            // as the old one, so no question stays ticked.
                                            List<Boolean> booleans = new ArrayList<>();
                                            for (Boolean b : adapter.getBooleanList()) {
                                                booleans.add(false);
                                            }
                                            adapter.setBooleanList(booleans);
                                            refreshData();
                                            // Puts the down arrow back on the accuracy label and
                                            // closes the popup after a short delay.
                                            setTextRightDrawable(R.drawable.down, R.layout.popwindow_rate_selector);
                                        }
                                    });
                            // Shows the levels in a three-column vertical grid.
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(rateRcyAdapter);
                            rateRcyAdapter.notifyDataSetChanged();
                        } else {
                            SingleSubjectListActivity.instance.badNetwork(true);
                        }
                    } else {
                        SingleSubjectListActivity.instance.badNetwork(true);
                    }
                }
            });
        }
    }

    /**
     * True hides the list and shows the empty view. False shows the list and also makes selectorLl
     * visible.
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
     * This varargs override does nothing. Calls written as refreshData() reach the public
     * no-argument method above, because Java matches fixed-arity methods before varargs ones.
     */
    @Override
    public void refreshData(Object... data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers a view destroyed before binding set unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer:
                if (stringTvAnswer != null) {
                    String mediaString = stringTvAnswer;
                    List<LocalMedia> selectList = new ArrayList<>();
                    while (mediaString.contains(img)) {
                        // Skips 10 characters from the start of the tag: the 9 in "<img src=" plus
                        // one sympol character. For example, with sympol Q, "<img src=Qa.pngQ
                        // width=9>" leaves "a.pngQ width=9>", and end 5 gives the URL "a.png".
                        // Each pass trims the string, so the while loop moves through one tag at a
                        // time.
                        int start = mediaString.indexOf(img) + 10;
                        mediaString = mediaString.substring(start, mediaString.length());
                        // Takes the URL as the text before the closing quote plus " width=". If a
                        // tag has no width attribute, that tag is skipped.
                        int end = mediaString.indexOf(imgEnd);
                        if (end < 0) continue;
                        String url = mediaString.substring(0, end);//第一个所需要的网络连接
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        localMedia.setCompressPath(url);
                        // Answer images are also marked as compressed, with the URL as the
                        // compressed path. The analysis branch sets only the path.
                        localMedia.setCompressed(true);
                        selectList.add(localMedia);
                        Log.e("UUU", url);
                    }
                    // The preview opens at the first image, and only when at least one URL was
                    // found.
                    if (selectList.size() >= 1)
                        PictureSelector.create(ErrorExamFragment.this.getActivity()).externalPicturePreview(0, selectList);
                }
                break;
            case R.id.left_v:
            case R.id.bottom_v:
            case R.id.right_v:
                // Taps on the three edge views close the dialog, as the confirm button does.
                selectDialog.dismiss();
                break;
            case R.id.analysis_tv:
                if (stringTvAnaly != null) {
                    String mediaString = stringTvAnaly;
                    List<LocalMedia> selectList = new ArrayList<>();
                    while (mediaString.contains(img)) {
                        int start = mediaString.indexOf(img) + 10;
                        mediaString = mediaString.substring(start, mediaString.length());
                        // Like the answer branch, this skips a tag that has no " width=" after its
                        // URL.
                        int end = mediaString.indexOf(imgEnd);
                        if (end < 0) continue;
                        String url = mediaString.substring(0, end);//第一个所需要的网络连接
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        selectList.add(localMedia);
                        Log.e("UUU", url);
                    }
                    if (selectList.size() >= 1)
                        PictureSelector.create(ErrorExamFragment.this.getActivity()).externalPicturePreview(0, selectList);
                }
                break;
            case R.id.oneMonth_tv:
                // Each option passes its index in timeTvList and timeClickList.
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

    private void timeClickMethod(int postion) {
        // A new range starts again from page 1.
        pageNum = 1;
        refreshTimeClickList(postion);
        for (int i = 0; i < timeTvList.size(); i++) {
            if (timeClickList.get(i)) {
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_orange));
                // The start and end dates come from the text of the chosen option. If position
                // matches no entry, the previous dates stay.
                frmDate = DateUtil.getDayDateFromStr(replaceBlank(timeTvList.get(i).getText().toString()))[0];
                toDate = DateUtil.getDayDateFromStr(replaceBlank(timeTvList.get(i).getText().toString()))[1];
            } else {
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_text_black));
            }
        }
        // Puts the down arrow back on the time label, which also schedules the popup to close.
        setTextRightDrawable(R.drawable.down, R.layout.popwindow_month_selector);
        SingleSubjectListActivity.instance.showLoading();
        // The list is cleared before the request because refreshData appends. Without this, the
        // new range's results would be added after the old ones.
        list.clear();
        chooeseNum = 0;
        setActivityCount(0);
        List<Boolean> booleans = new ArrayList<>();
        for (Boolean b : adapter.getBooleanList()) {
            booleans.add(false);
        }
        adapter.setBooleanList(booleans);
        assemblyInfoListBeanArrayList.clear();
        knowledgeListBeanList.clear();
        refreshData();
    }

    @Override
    @OnClick({R.id.timeSelector_tv, R.id.accuracySelector_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeSelector_tv:
                showSelector(selectorLl, R.layout.popwindow_month_selector);
                // An up arrow does not dismiss the popup; setTextRightDrawable dismisses only for
                // the down arrow.
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_month_selector);
                break;
            case R.id.accuracySelector_tv:
                showSelector(selectorLl, R.layout.popwindow_rate_selector);
                setTextRightDrawable(R.drawable.up, R.layout.popwindow_rate_selector);
                break;
        }
    }

    private void setTextRightDrawable(@DrawableRes int resource, @LayoutRes int layout) {
        Drawable rightDrawable = getResources().getDrawable(resource);
        // setCompoundDrawables draws using the drawable's bounds, so they are set here from its
        // minimum size.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        // The month layout picks the time label; any other layout picks the accuracy label.
        if (layout == R.layout.popwindow_month_selector) {
            timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        }
        // Only the down arrow closes mPopTop, after a 100 ms delay through a new Handler.
        if (resource == R.drawable.down) {
            //延时关闭弹窗
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mPopTop.dismiss();
                }
            }, 100);
        }
    }

    //dialog
    public class SelectDialog extends AlertDialog {

        /**
         * Alert dialog that uses the given style.
         */
        public SelectDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Inflates the answer layout into the fragment's conentView field, so showMyDialog can
            // read it after show().
            conentView = LayoutInflater.from(getContext()).inflate(
                    R.layout.dialog_single_item, null);
            this.setContentView(conentView);
        }
    }

    /**
     * Grid adapter for the serious-level choices in the rate popup. A tap stores that level's
     * label and bounds on the fragment, then calls the callback that reloads the list.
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
            // With an empty or null list the item keeps its default text, and only the click
            // listener is set.
            if (list != null && list.size() != 0) {
                textView.setText(list.get(position).getSeriousLevelInfo());
                // The item whose label equals the stored seriousLevelInfo is shown in orange, and
                // the rest in black.
                if (list.get(position).getSeriousLevelInfo().equals(seriousLevelInfo)) {
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.base_text_black));
                }
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label and the min and max bounds are stored before adapterClick, because
                    // that callback calls refreshData, which reads minClassDfl and maxClasDfl.
                    seriousLevelInfo = list.get(position).getSeriousLevelInfo();
                    minClassDfl = list.get(position).getSeriousMin();
                    maxClasDfl = list.get(position).getSeriousMax();
                    iInnerAdapterClick.adapterClick(position);
                    textView.setTextColor(context.getResources().getColor(R.color.base_orange));
                    // Rebinding every item moves the orange highlight to the item just tapped.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero items.
            return list != null ? list.size() : 0;
        }
    }

    //页码
    private int pageNum = 1;
    //开始时间
    private String frmDate = "2000-1-1";
    //结束时间
    private String toDate = "2000-1-1";
    //当前精度
    private String seriousLevelInfo = "";
    //难易度min
    private String minClassDfl = "";
    //难易度max
    private String maxClasDfl = "";
    /**
     * All loaded pages, appended in order. Indexes here match the adapter's flag list and the
     * dialog's position argument.
     */
    private List<ErrorExamFragmentBean.DataBean.ListBean> list = new ArrayList<>();
    //知识点列表
    private List<String> knowledgeListBeanList = new ArrayList<>();

}
