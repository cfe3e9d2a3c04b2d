/*
 * Shows the user's notice list, fetched from the server with HttpImpl and parsed by Gson into
 * NoticeListBean, in a sliding-row ListViewCompat fed by NoticeListAdapter, or shows an empty view
 * when the server returns no items. Tapping a row opens NoticeDetailActivity for that notice. Rows
 * can be deleted in two ways: a long press shows a delete popup, and sliding a row open reveals a
 * delete button. Both paths store the row's check id in the shared checkId field before
 * getNoticeListDeletePost sends it, and a successful delete reloads the list. The list is
 * requested in onCreate and again on every onResume.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.circle.NoticeListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.circle.NoticeListBean;
import com.example.administrator.parentsclient.bean.circle.NoticeListDeleteBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.view.ListViewCompat;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseSlideView;

import java.util.ArrayList;
import java.util.List;

//我的通知列表
public class NoticeListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.ll_error)
    View llNone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.lv)
    ListViewCompat lv;
    private NoticeListAdapter adapter;
    /**
     * Key of the last tapped notice, passed to the detail screen.
     */
    private String noticeId;  //通知唯一标识
    /**
     * Backing rows; click, long-press and slide positions index straight into this list, which is
     * also handed to the adapter.
     */
    private List<NoticeListBean.DataBean> datas;
    /**
     * The row currently slid fully open, so it can be collapsed when another row slides, on long
     * press, after a slide delete and on pause.
     */
    private EaseSlideView mFocusedItemView;  //滑动删除需要
    String checkFlg;                   //查阅标记        0：未查阅，1：已查阅
    /**
     * Shared between the delete entry points and the delete request: it must be set before
     * getNoticeListDeletePost runs.
     */
    private String checkId;    //查阅记录标识，删除时使用


    /**
     * Rebuilt on each showpop call that finds no popup showing.
     */
    private PopupWindow popupwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        ButterKnife.bind(this);
        datas = new ArrayList<>();
        adapter = new NoticeListAdapter(this);
        adapter.setOnSlideListener(mSlideListener);
        lv.setAdapter(adapter);
        getNoticeListPost();

        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                slideViewShrink();
                // Only rows with a check id get the delete popup. Returning true consumes the long
                // press, so onItemClick is not also fired.
                checkId = datas.get(position).getNoticeCheckId();
                if(checkId!=null){
                    showpop(view);
                }
                return true;

            }
        });

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

    //获取通知列表
    private void getNoticeListPost() {
        new HttpImpl().noticeList(new HttpInterface() {
            @Override
            public void success(String response) {
                Log.d(TAG, "success: response" + response);
                Gson gson = new Gson();
                NoticeListBean bean = gson.fromJson(response, NoticeListBean.class);
                // On a failed meta the server's message is toasted and the current rows stay as
                // they are.
                if (bean.getMeta().isSuccess()) {
                    // The list is cleared and refilled in place, so the instance shared with the
                    // adapter keeps its identity.
                    datas.clear();
                    datas.addAll(bean.getData());

                    // With zero items the adapter is not updated; the list is simply hidden behind
                    // the empty view.
                    if(datas.size()==0){
                        llNone.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                    }else{
                        adapter.setDatas(datas);
                        llNone.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        });
    }


    //条目点击
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tap is handled only when isFastClick() returns true.
        if (!isFastClick()) {
            return;
        }

        noticeId = datas.get(position).getNoticeKey();  //查看通知内容

        Intent intent = new Intent(this, NoticeDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the whole row as "clickData", plus its key as "noticeId" and
        // its read flag as "checkFlg".
        bundle.putSerializable("clickData", datas.get(position));
        intent.putExtra("noticeId", noticeId);
        checkFlg = datas.get(position).getCheckFlg();
        intent.putExtra("checkFlg", checkFlg);
        intent.putExtras(bundle);
        startActivity(intent);

    }


    //popupwindow的显示
    private void showpop(View v) {
        // Acts as a toggle: a showing popup is dismissed, otherwise a new one is built and dropped
        // below the pressed row, shifted 15 px left.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        } else {
            initmPopupWindowView();
            popupwindow.showAsDropDown(v, -15, 0);
        }
    }

    @SuppressLint("InlinedApi")
    public void initmPopupWindowView() {
        // 获取自定义布局文件pop_groupdelete.xml的视图
        View customView = getLayoutInflater().inflate(R.layout.pop_groupdelete, null);
        // 创建PopupWindow实例,150,110分别是宽度和高度
        popupwindow = new PopupWindow(customView, 150, 110);
        popupwindow.setAnimationStyle(R.style.Anim_style);
        // A transparent background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        popupwindow.setBackgroundDrawable(dw);
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true);
        popupwindow.setFocusable(true);
        // 整个自定义内容区域
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    // Nulling it forces the next long press to inflate a fresh popup.
                    popupwindow = null;
                }
            }
        });
        RelativeLayout rlDelete = (RelativeLayout) customView.findViewById(R.id.rl_delete);
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the row whose check id was stored by the long press.
                getNoticeListDeletePost();
                popupwindow.dismiss();

            }
        });
    }

    //删除通知
    private void getNoticeListDeletePost() {
        // Sends checkId; on success a toast is shown and the list is fetched again, so the deleted
        // row disappears.
        new HttpImpl().noticeListDelete(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson=new Gson();
                NoticeListDeleteBean bean=gson.fromJson(response,NoticeListDeleteBean.class);
                if(bean.getMeta().isSuccess()){
                    ToastUtil.showText(R.string.delete_success);
                    getNoticeListPost();
                }else{
                    ToastUtil.showText(R.string.delete_fail_please_again);
                }

            }

            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, checkId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including right after onCreate, so the first start
        // issues two list requests.
        getNoticeListPost();

    }


    private EaseSlideView.OnSlideListener mSlideListener = new EaseSlideView.OnSlideListener() {

        @Override
        public void onSlide(View view, int status) {
            // When a different row starts sliding, the previously open row is collapsed, so at
            // most one row stays open.
            if (mFocusedItemView != null && mFocusedItemView != view) {
                mFocusedItemView.shrink();
            }

            // 2：条目已完全滑开
            if (status == 2) {
                // Status 2 means fully open, per the comment above; only then does the row become
                // the focused one.
                mFocusedItemView = (EaseSlideView) view;
            }
        }

        @Override
        public void onSlideDelClick(int position) {
        checkId = datas.get(position).getNoticeCheckId();
        String flag=datas.get(position).getCheckFlg();              //checkFlg  0：未查阅 ，1：已查阅
            // Only read notices ("1") may be deleted by sliding; unread ones only get the
            // delete_fail toast. Either way the open row is collapsed afterwards.
            if("1".equals(flag)) {
                if (checkId != null) {
                    getNoticeListDeletePost();
                }
            }else{
                ToastUtil.showText(R.string.delete_fail);
            }
            slideViewShrink();
        }
    };

    private void slideViewShrink() {
        // The reference is kept after shrinking, so later calls shrink the same row again.
        if (mFocusedItemView != null) {
            mFocusedItemView.shrink();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Collapses any open row when the screen leaves the foreground.
        slideViewShrink();
    }
}
