/*
 * Shows a list of wrong questions with two drop-down filters, one for time span and one for
 * accuracy, plus a detail dialog for a tapped item. Tapping a filter text view opens a PopupWindow
 * under the selector bar and turns its arrow up. Picking a time option highlights it through the
 * five-entry timeClickList, turns the arrow down and dismisses the popup 100 ms later. Tapping an
 * item name opens SelectDialog, whose content view is wired to this fragment's onClick after
 * show(). Circle clicks on items recount chooeseNum from the adapter's selection flags.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.example.administrator.parentsclient.adapter.errorpractice.ErrorRecycleAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.papers.SendPaperBean;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ErrorHomeworkExamTestingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView; it is the handle that releases the view fields
     * bound there.
     */
    Unbinder unbinder;
    ErrorRecycleAdapter adapter;
    /**
     * The popup currently stored. Each showSelector call replaces it, and the delayed dismiss in
     * setTextRightDrawable acts on whichever popup is stored when it fires.
     */
    private PopupWindow mPopTop;
    /**
     * Set by SelectDialog.onCreate, so it holds a usable view only after that dialog has been
     * shown.
     */
    private View conentView;
    private SelectDialog selectDialog;

    @BindView(R.id.accuracySelector_tv)
    TextView accuracySelectorTv;

    @BindView(R.id.timeSelector_tv)
    TextView timeSelectorTv;

    @BindView(R.id.wrong_rcy)
    RecyclerView wrongRcy;
    @BindView(R.id.selector_ll)
    LinearLayout selectorLl;

    /**
     * Index-aligned with timeClickList, in the order oneMonth_tv, threeMonth_tv, halfYear_tv,
     * oneYear_tv, moreYears_tv.
     */
    private List<TextView> timeTvList;
    /**
     * Five flags with at most one true, marking the chosen time option; the list is rebuilt rather
     * than edited on each change.
     */
    private List<Boolean> timeClickList;

    private List<LocalMedia> selectList;//用于放网络图片集合

    /**
     * Number of true flags in the adapter's selection list, recomputed on every circle click; it
     * stays 0 until the first one.
     */
    private int chooeseNum = 0;

    private int LENGTH = 1;
    private int WIDTH = 1;


    public List<SendPaperBean.TestAssemblyInfoListBean> getAssemblyInfoListBeanArrayList() {
        return assemblyInfoListBeanArrayList;
    }

    //题组信息集合
    public List<SendPaperBean.TestAssemblyInfoListBean> assemblyInfoListBeanArrayList = new ArrayList<>();

    public int getChooeseNum() {
        return chooeseNum;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_exam_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before initData, because initData installs listeners on the adapter
        // that initView creates.
        initView();
        initData();
        return view;
    }

    private void initView() {
        adapter = new ErrorRecycleAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        wrongRcy.setLayoutManager(linearLayoutManager);
        wrongRcy.setAdapter(adapter);
    }

    private void initData() {
        // Starts with no time option highlighted.
        refreshTimeClickList();
        adapter.setiClickListener(new ErrorRecycleAdapter.IClickListener() {
            @Override
            public void onItemCircleClick(int postion) {
                // Recounted from scratch rather than adjusted by the clicked position, so it
                // matches the flag list; for flags true, false, true it ends at 2.
                chooeseNum = 0;
                for (Boolean aBoolean : adapter.getBooleanList()) {
                    if (aBoolean) {
                        chooeseNum++;
                    }
                }
            }
        });
        adapter.setiClickNameListener(new ErrorRecycleAdapter.IClickNameListener() {

            @Override
            public void onItemNameClick(int postion) {
                showMyDialog();
            }
        });
    }

    private void refreshTimeClickList() {
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            timeClickList.add(false);
        }
    }

    /**
     * Builds a one-hot list: for postion 2 it is false, false, true, false, false. A value outside
     * 0 to 4 leaves all five false.
     */
    private void refreshTimeClickList(int postion) {
        timeClickList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            if (i == postion) {
                timeClickList.add(true);
            } else {
                timeClickList.add(false);
            }
        }
    }

    /**
     * Inner rather than static, so onCreate can write the fragment's conentView field.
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

    private void showMyDialog() {
        // A new dialog is built on every name tap, so selectDialog refers to the latest one, which
        // the click handlers dismiss.
        selectDialog = new SelectDialog(getContext(), R.style.dialog_grayBackground);
        //点击空白处可消失
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        // Must follow show(), because show() runs the dialog's onCreate, which inflates and stores
        // conentView. Before that, the field is null or holds the previous dialog's view.
        setContentViewClickListener(conentView);
    }

    private void setContentViewClickListener(View view) {
        TextView view1 = (TextView) view.findViewById(R.id.totalTitle_tv);
        TextView view2 = (TextView) view.findViewById(R.id.tv_answer);
        TextView view3 = (TextView) view.findViewById(R.id.analysis_tv);

        TextView confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
        ImageView img_answer = (ImageView) view.findViewById(R.id.img_answer);
        ImageView view4 = (ImageView) view.findViewById(R.id.img_analysis);
        View bottom_v = view.findViewById(R.id.bottom_v);
        View left_v = view.findViewById(R.id.left_v);
        View right_v = view.findViewById(R.id.right_v);

        // Confirm shows a toast and closes the dialog.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showText("确定");
                selectDialog.dismiss();
            }
        });

        // The answer image and the three margin views all go to the fragment's onClick: the image
        // opens a preview, and the margins dismiss the dialog.
        img_answer.setOnClickListener(this);
        bottom_v.setOnClickListener(this);
        left_v.setOnClickListener(this);
        right_v.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showSelector(View view, @LayoutRes int resouce) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = layoutInflater.inflate(resouce, null);
        // The accuracy layout gets a popup 170dp tall; every other layout gets 140dp.
        if (resouce == R.layout.popwindow_rate_selector) {
            mPopTop = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_170dp), true);
        } else {
            mPopTop = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.param_140dp), true);
        }
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        // A transparent background drawable is set so that touches outside the popup can dismiss
        // it.
        ColorDrawable dw = new ColorDrawable(0);
        mPopTop.setBackgroundDrawable(dw);
        //该方法为popwindow选择设置点击事件
        setSelectorClickListener(conentView, resouce);
        mPopTop.setContentView(conentView);
        mPopTop.showAsDropDown(view);
        // Whichever selector opened the popup, dismissal resets both text views to the down arrow.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //选择器消失设置默认样式
                Drawable rightDrawable = getResources().getDrawable(R.drawable.down);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
                accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
            }
        });
    }

    private void setSelectorClickListener(View conentView, int resouce) {
        // Only the month layout has option views wired here; for the accuracy layout this method
        // does nothing.
        if (resouce == R.layout.popwindow_month_selector) {
            TextView oneM = (TextView) conentView.findViewById(R.id.oneMonth_tv);
            TextView threeM = (TextView) conentView.findViewById(R.id.threeMonth_tv);
            TextView halfY = (TextView) conentView.findViewById(R.id.halfYear_tv);
            TextView oneY = (TextView) conentView.findViewById(R.id.oneYear_tv);
            TextView moreY = (TextView) conentView.findViewById(R.id.moreYears_tv);
            timeTvList = new ArrayList<>();
            timeTvList.add(oneM);
            timeTvList.add(threeM);
            timeTvList.add(halfY);
            timeTvList.add(oneY);
            timeTvList.add(moreY);
            // Reapplies the stored choice, so a reopened popup shows the last picked option in
            // orange and the rest in black.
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
        }
    }

    /**
     * Fixed remote image addresses shown in the answer preview.
     */
    String[] strings = {"http://img5.imgtn.bdimg.com/it/u=314412909,2562380588&fm=27&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=333339615,584153688&fm=214&gp=0.jpg",
            "http://k.zol-img.com.cn/sjbbs/7775/a7774624_s.jpg"};

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_answer:
                // A fresh list on each tap, with one LocalMedia per address, previewed starting at
                // index 0.
                selectList = new ArrayList<>();
                for (String string : strings) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(string);
                    selectList.add(localMedia);
                }
                PictureSelector.create(getActivity()).externalPicturePreview(0, selectList);
                break;
            case R.id.left_v:
            case R.id.bottom_v:
            case R.id.right_v:
                selectDialog.dismiss();
                break;
            // Each option maps to its index in timeTvList and timeClickList.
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

    private void timeClickMethod(int postion) {
        // timeTvList must already exist, and it does once the month popup has been opened; the
        // options can only be tapped from that popup.
        refreshTimeClickList(postion);
        for (int i = 0; i < timeTvList.size(); i++) {
            if (timeClickList.get(i)) {
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_orange));
            } else {
                timeTvList.get(i).setTextColor(getContext().getResources().getColor(R.color.base_text_black));
            }
        }
        // Passing the down arrow both restores the time selector's arrow and schedules the popup's
        // dismissal.
        setTextRightDrawable(R.drawable.down, R.layout.popwindow_month_selector);
    }


    /**
     * Called by the binding classes' debounced listeners. Both cases open the popup anchored below
     * selectorLl and turn the tapped selector's arrow up.
     */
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

    private void setTextRightDrawable(@DrawableRes int resource, @LayoutRes int layout) {
        Drawable rightDrawable = getResources().getDrawable(resource);
        // setCompoundDrawables draws the drawable at its bounds, so the bounds are set to its
        // minimum width and height first.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        // Any layout other than the month selector updates the accuracy text view.
        if (layout == R.layout.popwindow_month_selector) {
            timeSelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            accuracySelectorTv.setCompoundDrawables(null, null, rightDrawable, null);
        }
        // Only the down arrow closes the popup. It does so after 100 ms, posted on a Handler tied
        // to the calling thread's looper.
        if (resource == R.drawable.down) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopTop.dismiss();
                }
            }, 100);
        }
    }
}
