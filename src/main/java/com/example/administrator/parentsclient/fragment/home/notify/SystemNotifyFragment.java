/*
 * Shows the system notice list, loaded once each time the view is created. Tapping a row tells the
 * server the notice was viewed, marks it read locally and on the row's status label, then opens
 * CommonWebViewActivity with the notice content as the url. An empty list, failed meta or any
 * request failure shows the error view instead of the list.
 */
package com.example.administrator.parentsclient.fragment.home.notify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.my.CommonWebViewActivity;
import com.example.administrator.parentsclient.adapter.my.SystemNotifyAdapter;
import com.example.administrator.parentsclient.base.BaseFragment;
import com.example.administrator.parentsclient.bean.common.SystemNotifyBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.ActivityUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */
public class SystemNotifyFragment extends BaseFragment {


    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    public Unbinder unbinder;
    /**
     * The same list object is given to the adapter, so appending to it and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<SystemNotifyBean.DataBean.ListBean> notifyArray;
    private SystemNotifyAdapter notifyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_system_notify, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initView runs first so the list and adapter exist before the request's callback can use
        // them.
        initView();
        initData();
        return view;
    }

    private void initView() {
        tvHeaderCenter.setText(UiUtil.getString(R.string.system_notify));
        notifyArray = new ArrayList<>();
        notifyAdapter = new SystemNotifyAdapter(getActivity(), notifyArray);
        dataList.setAdapter(notifyAdapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isFastClick()) {
                    // 查看信息后改变状态
                    new HttpImpl().systemInfoViewStatus(notifyArray.get(position).getNoticeId());
                    notifyArray.get(position).setNoticeRead(1);

                    // The visible row's label is changed directly instead of notifying the
                    // adapter; the null check covers a row layout without that view.
                    TextView tvCheckStatus = (TextView) view.findViewById(R.id.tv_check_status);
                    if (tvCheckStatus != null) {
                        tvCheckStatus.setText("已读");
                    }
                    Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    // The notice content is passed as the url the web view loads, with the title
                    // as the page title.
                    intent.putExtra("url", notifyArray.get(position).getNoticeContent());
                    intent.putExtra("title", notifyArray.get(position).getNoticeTitle());
                    ActivityUtil.toActivity(getActivity(), intent);
                }
            }
        });
    }

    private void initData() {
        getNotifyList();
    }

    private void getNotifyList() {
        // Every outcome of the request below calls cancelLoading, so the spinner always closes.
        showLoading();
        new HttpImpl().getSystemNoticeList(new HttpInterface() {
            @Override
            public void success(String response) {
                SystemNotifyBean basicInfoBean = new Gson().fromJson(response, SystemNotifyBean.class);
                // Any missing piece, whether a failed meta, null data, null list or empty list,
                // falls through to the no-data view.
                if (basicInfoBean.getMeta().isSuccess() && basicInfoBean.getData() != null && basicInfoBean.getData().getList() != null && basicInfoBean.getData().getList().size() > 0) {
                    setNoData(false);
                    // Appends to a list that initView creates fresh for each view, so a re-created
                    // view does not show duplicates.
                    notifyArray.addAll(basicInfoBean.getData().getList());
                    notifyAdapter.notifyDataSetChanged();
                } else {
                    setNoData(true);
                }
                cancelLoading();
            }

            @Override
            public void fail(String s) {
                setNoData(true);
                cancelLoading();
            }

            @Override
            public void netError() {
                setNoData(true);
                cancelLoading();
            }
        });
    }

    /**
     * Returns early when the views were cleared by onDestroyView before the response arrived.
     */
    private void setNoData(boolean flad) {
        if (llError == null || dataList == null) {
            return;
        }
        if (flad) {
            llError.setVisibility(View.VISIBLE);
            dataList.setVisibility(View.GONE);
        } else {
            llError.setVisibility(View.GONE);
            dataList.setVisibility(View.VISIBLE);
        }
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
