/*
 * Builds the list of downloaded papers by loading every download record from the GreenDao table
 * and keeping only those whose stored filePath names a regular file now present in the
 * secret-paper download directory. Records whose file has been removed from disk are filtered out
 * without touching the database.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import com.example.administrator.parentsclient.bean.home.secretPaper.SecretPaperDownloadBean;
import com.example.administrator.parentsclient.dao.GreenDaoManager;
import com.example.administrator.parentsclient.dao.SecretPaperDownloadBeanDao;
import com.example.administrator.parentsclient.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理
 */
public class FileManager {

    /**
     * 获取 已下载的 文件
     */
    public List<SecretPaperDownloadBean> getFiles() {
        SecretPaperDownloadBeanDao greenDao = GreenDaoManager.getInstance().getmDaoSession().getSecretPaperDownloadBeanDao();
        List<SecretPaperDownloadBean> dbList = greenDao.loadAll();

        List<SecretPaperDownloadBean> list = new ArrayList<>();
        String path = FileUtil.getSecretPaperDownloadPath();
        File files = new File(path);
        // 目录不存在或无法读取时 listFiles 返回 null
        File[] children = files.listFiles();
        // A missing or unreadable directory gives an empty list rather than an error.
        if (children != null) {
            for (File file : children) {
                for (SecretPaperDownloadBean bean : dbList) {
                    // Results follow directory listing order, and two records with the same
                    // filePath are both added.
                    if (file.isFile() && file.getPath().equals(bean.filePath)) {
                        list.add(bean);
                    }
                }
            }
        }

        return list;
    }
}
