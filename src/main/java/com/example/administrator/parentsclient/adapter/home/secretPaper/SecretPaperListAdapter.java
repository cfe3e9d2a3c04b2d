/*
 * Lists papers available for download, setting the download button's text and enabled state from
 * bean.downloadState on each bind. Tapping the button marks the bean as downloading and redraws.
 * It then starts SecretPaperDownloadService with the path, paper name and paper path as extras.
 * This adapter never sets state 2 itself.
 */
package com.example.administrator.parentsclient.adapter.home.secretPaper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperBean;
import com.example.administrator.parentsclient.service.SecretPaperDownloadService;

import java.util.ArrayList;

/**
 * 密卷列表: 试卷名, 日期, 下载按钮 (downloadState 0 未下载, 1 下载中, 2 已下载);
 * 点下载交给 SecretPaperDownloadService, 结果由列表界面的广播接收器更新
 */
public class SecretPaperListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<SecretPaperBean> list;

    public SecretPaperListAdapter(Activity activity, ArrayList<SecretPaperBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setData(ArrayList<SecretPaperBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_secret_paper, parent, false);
        }
        final SecretPaperBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_paper_name)).setText(bean.paperName);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.createTime);
        TextView tvDownload = (TextView) convertView.findViewById(R.id.tv_download);
        // Any value other than 1 or 2 falls to the last branch and leaves the button enabled.
        if (bean.downloadState == 2) {
            tvDownload.setText(R.string.P064_already_download);
            tvDownload.setEnabled(false);
        } else if (bean.downloadState == 1) {
            tvDownload.setText(R.string.resources_downloading);
            tvDownload.setEnabled(false);
        } else {
            tvDownload.setText(R.string.resources_download);
            tvDownload.setEnabled(true);
        }
        // The handler is attached even when the button is disabled, but a disabled view does not
        // deliver clicks, so only rows not in state 1 or 2 start a download.
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to 1 and redraw before starting the service, so the button turns disabled
                // and reads "downloading" at once, blocking a second tap on the same paper.
                bean.downloadState = 1;
                notifyDataSetChanged();
                Intent intent = new Intent(activity, SecretPaperDownloadService.class);
                intent.putExtra("path", bean.path);
                intent.putExtra("paperName", bean.paperName);
                intent.putExtra("paperPath", bean.paperPath);
                // Each accepted tap starts the service with its own intent carrying that paper's
                // extras.
                activity.startService(intent);
            }
        });
        return convertView;
    }
}
