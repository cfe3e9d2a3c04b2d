/*
 * Lists the papers saved on this device and lets the user open or delete them. Loading runs
 * getFiles on a worker thread, stores the result in list and posts to handler, which calls setUI
 * on the thread that created the activity. The header-right button toggles an edit mode held by
 * the adapter, in which taps flip each bean's selected flag. Confirming a delete removes the
 * selected files on a worker thread, broadcasts ACTION_SECRET_PAPER_DOWNLOAD_DELETED and reloads
 * the list.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPaperDownloadAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.utils.FileUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.example.administrator.parentsclient.view.ShowPopDeleteWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储的试卷
 */
public class SecretPaperDownloadActivity extends BaseActivity {


    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.lv_papers)
    ListView lvPapers;
    @BindView(R.id.btn_delete)
    Button btnDelete;


    private List<SecretPaperDownloadBean> list;
    private SecretPaperDownloadAdapter adapter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_line)
    ImageView ivLine;


    private ShowPopDeleteWindow showPopDeleteWindow;
    /**
     * Sent after a deletion; SecretPaperListActivity listens for it to recompute the download
     * states of its papers.
     */
    public static final String ACTION_SECRET_PAPER_DOWNLOAD_DELETED = "ACTION_SECRET_PAPER_DOWNLOAD_DELETED";

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so every message runs setUI there whatever thread sends it; the message content is ignored.
     */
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
        setContentView(R.layout.activity_secret_paper_download);
        // Order matters: initData creates the adapter that setEditUI in initView reads, and
        // getData comes last so the loading dialog already exists when setUI cancels it.
        ButterKnife.bind(this);

        initData();

        initView();

        getData();
    }


    /**
     * 初始化数据
     */
    private void initData() {

        // list is still null here; the data reaches the adapter later through setData in setUI.
        adapter = new SecretPaperDownloadAdapter(SecretPaperDownloadActivity.this, list);
        lvPapers.setAdapter(adapter);

        lvPapers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 编辑模式,点击选中或反选
                if (adapter.getEdit()) {
                    // The delete button is enabled only while at least one bean is selected, e.g.
                    // selecting two papers and then deselecting both disables it again.
                    list.get(position).selected = !list.get(position).selected;
                    if (getDeleteFiles().isEmpty()) {
                        btnDelete.setEnabled(false);
                    } else {
                        btnDelete.setEnabled(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // 非编辑模式，点击跳转
                    Intent intent = new Intent(SecretPaperDownloadActivity.this, SecretPaperPictureActivity.class);
                    // Unlike the online list, this passes the local file path as well as the
                    // remote paperPath and paperName.
                    intent.putExtra("path", list.get(position).filePath);// 本地地址
                    intent.putExtra("paperPath", list.get(position).paperPath);
                    intent.putExtra("paperName", list.get(position).paperName);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvHeaderCenter.setText(UiUtil.getString(R.string.P064_already_download));

        // Stays up until setUI runs after the first load, and is shown again while a deletion
        // runs.
        dialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading), true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        tvHeaderRight.setVisibility(View.VISIBLE);
        setEditUI();
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    /**
     * 设置编辑状态下的UI
     */
    private void setEditUI() {
        // Entering edit mode always starts with delete disabled, since onViewClicked clears all
        // selections before toggling.
        if (adapter.getEdit()) {
            ivLine.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            btnDelete.setEnabled(false);
            tvHeaderRight.setText(UiUtil.getString(R.string.P064_tv_cancel));
        } else {
            ivLine.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            tvHeaderRight.setText(UiUtil.getString(R.string.P064_tv_edit));
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileManager fileManager = new FileManager();
                // list is replaced wholesale from the worker thread; the screen only picks it up
                // when setUI hands it to the adapter.
                list = fileManager.getFiles();
                handler.sendEmptyMessage(0);
            }
        }).start();
    }

    /**
     * 删除文件
     */
    private void deleteFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The selected flags must be read here, before getData replaces list with freshly
                // loaded beans.
                ArrayList<String> files = getDeleteFiles();
                for (String filePath : files) {
                    FileUtil.deleteFile(filePath);
                }
                // The broadcast follows the deletions so listening screens recheck the disk after
                // the files are gone; getData then reloads this screen.
                sendBroadcast(new Intent(ACTION_SECRET_PAPER_DOWNLOAD_DELETED));// 发送删除广播
                getData();
            }
        }).start();
    }

    /**
     * 获取删除的文件
     */
    private ArrayList<String> getDeleteFiles() {
        ArrayList<String> files = new ArrayList<>();
        // Returns an empty list before the first load or when nothing is selected.
        if (list != null) {
            for (SecretPaperDownloadBean paperInfo : list) {
                if (paperInfo.selected) {
                    files.add(paperInfo.filePath);
                }
            }
        }
        return files;
    }

    /**
     * 设置UI
     */
    private void setUI() {
        adapter.setData(list);
        dialog.cancelDialog();
        // 没有数据时，显示无数据界面
        if (list == null || list.isEmpty()) {
            // A null or empty result shows the error view as the empty state and keeps the
            // no-network view hidden.
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_delete, R.id.ll_header_right, R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:// 编辑和取消
                // Selections are cleared on both entering and leaving edit mode, so a stale
                // selection never carries into the next edit session.
                if (list != null) {
                    for (SecretPaperDownloadBean paperInfo : list) {
                        paperInfo.selected = false;
                    }
                }
                adapter.setEdit(!adapter.getEdit());
                setEditUI();
                break;
            case R.id.btn_delete:// 删除按钮

                showPopDeleteWindow = new ShowPopDeleteWindow(getActivity(), UiUtil.getString(R.string.P064_sure_delete), 8, new ShowPopDeleteWindow.IsDeleteOrNotInterface() {
                    @Override
                    public void isDeleteOrNot() {
                        dialog.showDialog();
                        // Leaving edit mode here does not clear the selected flags, which
                        // deleteFile still needs to find the files to remove.
                        adapter.setEdit(false);
                        setEditUI();
                        deleteFile();
                    }
                });
                showPopDeleteWindow.showAtLocationPopupWindow(view);
                break;
        }
    }
}
