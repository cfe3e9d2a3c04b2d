/*
 * Shows the server's paginated list of papers for one subject and marks each with its download
 * state. getData fetches a page through HttpImpl; page 0 replaces list and later pages append to
 * it. checkDownload then compares paths against the service's in-progress set and against local
 * files from FileManager on a worker thread and posts to handler, whose setUI hands list to the
 * adapter and ends the refresh or load-more animation. A broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, updates a single paper's state from download broadcasts
 * or rechecks all papers after deletions.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPaperListAdapter;
import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperBean;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperListResultBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.service.SecretPaperDownloadService;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.example.administrator.parentsclient.view.ShowPopChooseSubjectWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 机密卷
 */
public class SecretPaperListActivity extends BaseActivity {


    @BindView(R.id.lv_papers)
    ListView lvPapers;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String chooseSubject;
    /**
     * Stays 0 when the application has no subjects and the intent supplies no subjectId.
     */
    private int subjectId;

    /**
     * Zero-based page index sent to the server; page 0 means replace list, and any higher page
     * means append.
     */
    private int page;//记录当前是第几页
    private ArrayList<SecretPaperBean> list;//列表资源
    private SecretPaperListAdapter adapter;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;

    private List<SubjectChooseBean> mListSubjects = new ArrayList<>();
    private ShowPopChooseSubjectWindow mShowPopChooseSubjectWindow;

    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            setUI();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_paper_list);
        ButterKnife.bind(this);

        registerDownloadReceiver();
        initData();
        initView();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterDownloadReceiver();
    }

    /**
     * 初始化数据
     */
    private void initData() {


        page = 0;
        // The first subject of the application-wide list is the default choice; the fallback label
        // is used when that list is null or empty.
        mListSubjects = MyApplication.getInstance().getListSubjects();
        if (mListSubjects != null && mListSubjects.size() > 0) {
            chooseSubject = mListSubjects.get(0).getSubjectName();
            subjectId = mListSubjects.get(0).getSubjectId();
        } else {
            chooseSubject = UiUtil.getString(R.string.P064_tv_subject);
        }
        // 从科目选择页 (SubjectChooseActivity) 进来时用选中的科目
        if (getIntent().getStringExtra("chooseSubject") != null) {
            chooseSubject = getIntent().getStringExtra("chooseSubject");
            // When the intent names a subject but carries no subjectId, the id taken from the
            // default subject is kept.
            subjectId = getIntent().getIntExtra("subjectId", subjectId);
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        tvHeaderCenter.setText(UiUtil.getString(R.string.P0000_tv_gv1_10));

        lvPapers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The picture screen opens only when isFastClick returns true; no local path is
                // passed, so it gets just the remote paperPath and paperName.
                if (isFastClick()) {
                    Intent intent = new Intent(SecretPaperListActivity.this, SecretPaperPictureActivity.class);
                    SecretPaperBean paperBeam = (SecretPaperBean) adapter.getItem(position);
                    intent.putExtra("paperPath", paperBeam.paperPath);
                    intent.putExtra("paperName", paperBeam.paperName);
                    startActivity(intent);
                }
            }
        });
        // 加载对话框
        dialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading), true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        // 右上角
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        // 已经下载
        ivHeaderRight.setVisibility(View.VISIBLE);
        ivHeaderRight.setImageResource(R.mipmap.icon_paper_list_download);


        // Created with a null list; setUI supplies the data once the first page arrives.
        adapter = new SecretPaperListAdapter(SecretPaperListActivity.this, list);
        lvPapers.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 0, which makes getData replace list instead
                // of appending.
                page = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, and fail and netError decrement it again: a
                // failed load from page 2 to 3 leaves page at 2, so the next load-more asks for
                // page 3 again.
                page++;
                getData();
            }
        });

        // 隐藏
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    /**
     * 获取数据
     */
    private void getData() {
        new HttpImpl().getSecretPaperList(new HttpInterface() {
            @Override
            public void success(String str) {

                // If the parsed result or its data is null, list is left as it was and
                // checkDownload still runs, so the dialog and refresh indicator still get closed.
                SecretPaperListResultBean resultBean = gson.fromJson(str, SecretPaperListResultBean.class);
                if (resultBean != null && resultBean.data != null) {
                    if (page == 0) {// 下拉刷新的时候,每次都是从第一页开始。
                        list = resultBean.data.list;
                    } else {// 上拉加载的时候
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.addAll(resultBean.data.list);
                    }
                }

                // Download states are recomputed for the whole list on every successful page,
                // including earlier pages that were already marked.
                checkDownload();
            }

            @Override
            public void fail(String str) {
                // fail and netError behave the same: close the dialog, end whichever animation
                // page implies, roll back a load-more page and show the error view, leaving list
                // as it was.
                dialog.cancelDialog();
                if (page == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                    page--;
                }
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                if (page == 0) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                    page--;
                }
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }

        }, subjectId, page);
    }

    /**
     * 检测是否下载
     */
    private void checkDownload() {
        // Each bean is reset to 0, then set to 1 if its path is in
        // SecretPaperDownloadService.downloading and to 2 if a local download record has the same
        // path. The later check wins, so a paper that is both in progress and on disk ends at 2.
        if (list != null && !list.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FileManager fileManager = new FileManager();
                    List<SecretPaperDownloadBean> downloads = fileManager.getFiles();
                    // Matching uses the path field on both sides, not the local filePath that
                    // FileManager filtered on.
                    for (SecretPaperBean bean : list) {
                        bean.downloadState = 0;
                        for (String downloadingPath : SecretPaperDownloadService.downloading) {
                            if (downloadingPath.equals(bean.path)) {
                                bean.downloadState = 1;
                            }
                        }
                        for (SecretPaperDownloadBean downloadBean : downloads) {
                            if (downloadBean.path.equals(bean.path)) {
                                bean.downloadState = 2;
                            }
                        }
                    }
                    handler.sendEmptyMessage(0);
                }
            }).start();
        } else {
            // A null or empty list still goes through the handler, so the loading dialog and
            // refresh animation are closed and the empty view is shown.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 设置UI
     */
    private void setUI() {
        adapter.setData(list);
        dialog.cancelDialog();

        // The animation to finish is chosen from page, so page must still hold the value of the
        // request that just completed.
        if (page == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }

        // 没有数据时，显示无数据界面
        if (list == null || list.isEmpty()) {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_header_left, R.id.tv_header_right, R.id.iv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // Picking a subject updates only the header text and subjectId, not chooseSubject,
                // then reloads from page 0 with the loading dialog shown.
                mShowPopChooseSubjectWindow = new ShowPopChooseSubjectWindow(SecretPaperListActivity.this, new ShowPopChooseSubjectWindow.OnItemChooseSubject() {
                    @Override
                    public void onChoose(SubjectChooseBean bean) {
                        mShowPopChooseSubjectWindow.canclePopUpWindow();
                        tvHeaderRight.setText(bean.getSubjectName());
                        subjectId = bean.getSubjectId();
                        dialog.showDialog();
                        page = 0;
                        getData();
                    }
                });
                mShowPopChooseSubjectWindow.showAtLocationPopupWindow();

                break;
            case R.id.iv_header_right:
                // Opens the downloaded-papers screen, guarded by isFastClick like the item taps.
                if (isFastClick()) {
                    Intent intent = new Intent(SecretPaperListActivity.this, SecretPaperDownloadActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a subject returned from another screen under request code 0; subjectId falls
        // back to 20 when the result lacks it, and the list reloads from page 0.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            subjectId = data.getIntExtra("subjectId", 20);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            dialog.showDialog();
            page = 0;
            getData();
        }
    }

    /**
     * 注册下载广播接收器
     */
    private void registerDownloadReceiver() {
        // Listens both for the plain download action and for the deletion action that
        // SecretPaperDownloadActivity sends.
        IntentFilter filter = new IntentFilter("ACTION_SECRET_PAPER_DOWNLOAD");
        filter.addAction(SecretPaperDownloadActivity.ACTION_SECRET_PAPER_DOWNLOAD_DELETED);
        registerReceiver(downloadReceiver, filter);
    }

    /** 取消下载广播接收器 */
    private void unregisterDownloadReceiver() {
        // Pairs with the registration in onCreate, so no broadcasts reach this screen after it is
        // destroyed.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    /** 下载广播接收器 */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A deletion may have removed any local file, so every paper's state is recomputed
            // from disk rather than patched.
            if (SecretPaperDownloadActivity.ACTION_SECRET_PAPER_DOWNLOAD_DELETED.equals(intent.getAction())) {
                checkDownload();
            } else {
                // Other broadcasts must carry both path and paperName extras; downloadState
                // defaults to 0 when it is absent.
                String path = intent.getStringExtra("path");
                String paperName = intent.getStringExtra("paperName");
                int downloadState = intent.getIntExtra("downloadState", 0);
                if (list != null) {
                    for (SecretPaperBean bean : list) {
                        // Only the first bean matching both path and paperName is updated before
                        // the adapter refreshes. A broadcast for a paper not on screen, or one
                        // arriving before list exists, changes nothing.
                        if (path.equals(bean.path) && paperName.equals(bean.paperName)) {
                            bean.downloadState = downloadState;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                }
            }
        }

    };


}
