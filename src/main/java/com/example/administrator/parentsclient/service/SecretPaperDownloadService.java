/*
 * Downloads a secret paper in the background, started through startService with path, paperName
 * and paperPath extras. A static list of in-flight source paths makes a repeat request for the
 * same path report "downloading" instead of fetching twice. The file is written to a temp
 * subfolder; on success it is moved into the secret-paper folder and recorded in the
 * SecretPaperDownloadBean table, and on failure it is deleted. Each outcome is broadcast under
 * ACTION_SECRET_PAPER_DOWNLOAD with path, paperName and downloadState: 0 failed, 1 already
 * downloading, 2 done.
 */
package com.example.administrator.parentsclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.dao.GreenDaoManager;
import com.example.administrator.parentsclient.dao.SecretPaperDownloadBeanDao;
import com.example.administrator.parentsclient.http.HttpCallback;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.utils.FileUtil;
import com.example.administrator.parentsclient.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 密卷预览 下载
 */

public class SecretPaperDownloadService extends Service {
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
    /**
     * Shared by all starts: holds the source path of each download in progress, added before the
     * request and removed in both callbacks.
     */
    public static ArrayList<String> downloading = new ArrayList<>();
    public static final String ACTION_SECRET_PAPER_DOWNLOAD = "ACTION_SECRET_PAPER_DOWNLOAD";
    public SecretPaperDownloadService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no extras, so nothing is downloaded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        final String path = intent.getStringExtra("path");
        final String paperName = intent.getStringExtra("paperName");
        final String paperPath = intent.getStringExtra("paperPath");
        // The saved name is paperName followed by whatever StringUtil.getFileType returns for the
        // source path.
        final String fileName = paperName + StringUtil.getFileType(path);
        if (downloading.contains(path)) {
            Intent intent2 = new Intent(ACTION_SECRET_PAPER_DOWNLOAD);
            intent2.putExtra("path", path);
            intent2.putExtra("paperName", paperName);
            intent2.putExtra("downloadState", 1);
            sendBroadcast(intent2);
        } else {
            downloading.add(path);
            HttpImpl httpimpl = new HttpImpl();
            httpimpl.downloadAsyncFile(path, FileUtil.getSecretPaperDownloadPath() + "/temp", fileName, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    Intent intent = new Intent(ACTION_SECRET_PAPER_DOWNLOAD);
                    intent.putExtra("path", path);
                    intent.putExtra("paperName", paperName);
                    String filePath = FileUtil.getSecretPaperDownloadPath() + "/" + fileName;
                    // Only a finished download is moved to the final path, so a partial file never
                    // sits where completed papers are kept.
                    FileUtil.rename(FileUtil.getSecretPaperDownloadPath() + "/temp/" + fileName, filePath);
                    downloading.remove(path);

                    intent.putExtra("downloadState", 2);
                    SecretPaperDownloadBeanDao secretPaperDownloadBeanDao = GreenDaoManager.getInstance().getmDaoSession().
                            getSecretPaperDownloadBeanDao();
                    List<SecretPaperDownloadBean> list = secretPaperDownloadBeanDao.queryBuilder().
                            where(SecretPaperDownloadBeanDao.Properties.Path.eq(path)).build().list();
                    // Insert only when no row has this path, so downloading the same paper again
                    // does not duplicate its record.
                    if (list.isEmpty()) {
                        secretPaperDownloadBeanDao.insert(new SecretPaperDownloadBean(path, filePath, paperName, paperPath, System.currentTimeMillis()));
                    }
                    sendBroadcast(intent);
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    Intent intent = new Intent(ACTION_SECRET_PAPER_DOWNLOAD);
                    intent.putExtra("path", path);
                    intent.putExtra("paperName", paperName);
                    // Removes the partial temp file so a retry starts fresh.
                    FileUtil.deleteFile(FileUtil.getSecretPaperDownloadPath() + "/temp/" + fileName);
                    downloading.remove(path);

                    intent.putExtra("downloadState", 0);
                    sendBroadcast(intent);
                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
