/*
 * Shows the parent-circle notice list, which is fetched in onCreateView and again on every
 * onResume. Tapping a row opens NoticeDetailActivity with that notice. Long-pressing a row whose
 * checkFlg is "1" and whose check id is non-null opens a small popup. The popup's delete entry
 * sends that check id to the server and reloads the list on success. checkId is the state shared
 * between the long press and the delete request.
 */
package com.example.administrator.parentsclient.fragment.home.notify;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.circle.NoticeDetailActivity;
import com.example.administrator.parentsclient.adapter.circle.NoticeListAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.circle.NoticeListBean;
import com.example.administrator.parentsclient.bean.circle.NoticeListDeleteBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长圈通知
 */
public class GroupNotifyFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_error)
    View llNone;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    private NoticeListAdapter adapter;
    /**
     * Holds the last server list; click handlers index it by the row position.
     */
    private List<NoticeListBean.DataBean> datas;
    private String noticeId;
    /**
     * Written on long press and read by getNoticeListDeletePost, so a delete always targets the
     * most recently long-pressed row.
     */
    private String checkId;
    /**
     * Rebuilt on each show, and set to null when dismissed by tapping the popup body.
     */
    private PopupWindow popupwindow;
    String checkFlg;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_group_notice, container, false);
        unbinder = ButterKnife.bind(this, view);

        datas = new ArrayList<>();
        adapter = new NoticeListAdapter(getActivity());
        lv.setAdapter(adapter);
        // onResume also requests the list, so the first display sends the request twice.
        getNoticeListPost();

        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkId = datas.get(i).getNoticeCheckId();
                String flag = datas.get(i).getCheckFlg();
                // Only flag "1" may be deleted; a null flag fails "1".equals and shows the
                // delete_fail toast.
                if ("1".equals(flag)) {
                    if (checkId != null) {
                        showpop(view);
                    }
                } else {
                    ToastUtil.showText(R.string.delete_fail);
                }

                // Returning true consumes the long press, so onItemClick does not also fire.
                return true;
            }
        });
        return view;
    }


    private void getNoticeListPost() {
        new HttpImpl().noticeList(new HttpInterface() {
            @Override
            public void success(String jsonObject) {
                Gson gson = new Gson();
                NoticeListBean noticeListBean = gson.fromJson(jsonObject, NoticeListBean.class);
                if (noticeListBean.getMeta().isSuccess()) {
                    // The response may arrive after onDestroyView has cleared the bound views, so
                    // it returns before touching them.
                    if (lv == null || llNone == null) {
                        return;
                    }
                    // The list is replaced rather than appended, so repeated loads from onResume
                    // or after a delete do not duplicate rows.
                    datas.clear();
                    datas.addAll(noticeListBean.getData());
                    // An empty result shows the ll_error view and hides the list, without passing
                    // the empty list to the adapter.
                    if (datas.size() == 0) {
                        llNone.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                    } else {
                        adapter.setDatas(datas);
                        llNone.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed meta shows the server's message and leaves the current list as it
                    // is.
                    ToastUtil.showText(noticeListBean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String s) {
            }

            @Override
            public void netError() {
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (isFastClick()) {
            noticeId = datas.get(i).getNoticeKey();
            // Writes "0" under key "msg1" in shared preferences before opening the detail screen.
            SharePreferenceUtil.setValue(getActivity(), "msg1", "0");

            Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
            Bundle bundle = new Bundle();
            // The whole item is serialised under "clickData" and merged into the intent with
            // noticeId and checkFlg.
            bundle.putSerializable("clickData", datas.get(i));
            intent.putExtra("noticeId", noticeId);
            checkFlg = datas.get(i).getCheckFlg();
            intent.putExtra("checkFlg", checkFlg);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    /**
     * Acts as a toggle: a showing popup is dismissed, otherwise a new one is built and shown below
     * the row.
     */
    private void showpop(View v) {
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        } else {
            initmPopupWindowView();
            // Shown under the pressed row, shifted 15 pixels to the left.
            popupwindow.showAsDropDown(v, -15, 0);

        }
    }

    @SuppressLint("InlinedApi")
    public void initmPopupWindowView() {
        // 获取自定义布局的视图
        View customView = getLayoutInflater().inflate(R.layout.pop_groupdelete, null);
        // The PopupWindow constructor takes pixels, so the popup is 150 by 110 pixels on every
        // screen density.
        popupwindow = new PopupWindow(customView, 150, 110);

        popupwindow.setAnimationStyle(R.style.Anim_style);

// 透明背景
        ColorDrawable dw = new ColorDrawable(0x00);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // Android releases.
        popupwindow.setBackgroundDrawable(dw);
        popupwindow.setFocusable(true);
// 点击外部可关闭
        popupwindow.setOutsideTouchable(true);
        popupwindow.setFocusable(true);


        customView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    // Nulling the field makes the next showpop build a fresh popup.
                    popupwindow = null;
                }
            }
        });

        RelativeLayout rlDelete = (RelativeLayout) customView.findViewById(R.id.rl_delete);
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed straight away without waiting for the delete response;
                // the field is not nulled, but showpop rebuilds because it is no longer showing.
                getNoticeListDeletePost();
                popupwindow.dismiss();
            }
        });

    }

    /**
     * On success shows a toast and reloads the list; on a failed meta asks the user to try again;
     * network and request failures show nothing.
     */
    private void getNoticeListDeletePost() {
        new HttpImpl().noticeListDelete(new HttpInterface() {
            @Override
            public void success(String jsonObject) {
                Gson gson = new Gson();
                NoticeListDeleteBean noticeListBean = gson.fromJson(jsonObject, NoticeListDeleteBean.class);
                if (noticeListBean.getMeta().isSuccess()) {
                    ToastUtil.showText(R.string.delete_success);
                    getNoticeListPost();
                } else {
                    ToastUtil.showText(R.string.delete_fail_please_again);
                }
            }

            @Override
            public void fail(String s) {
            }

            @Override
            public void netError() {
            }
        }, checkId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the detail screen shows the current server
        // list.
        getNoticeListPost();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }
}
