/*
 * Maps one row of a greenDAO table. The five-argument constructor builds a new row whose key the
 * database assigns, while the six-argument one rebuilds a row that already has its key.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 已下载的密卷 (数据库一行): 网络地址, 本地文件, 试卷名, 试卷图片的地址, 下载时间
 */
@Entity
public class SecretPaperDownloadBean {
    /**
     * A nullable Long rather than long, so null can stand for a row not yet inserted and let the
     * autoincrement pick the key.
     */
    @Id(autoincrement = true)
    public Long id;
    public String path;
    public String filePath;
    public String paperName;
    public String paperPath;
    public long time;
    /**
     * 编辑时是否选中, 不存数据库
     */
    @Transient
    public boolean selected;

    public SecretPaperDownloadBean(Long id, String path, String filePath, String paperName, String paperPath, long time) {
        this.id = id;
        this.path = path;
        this.filePath = filePath;
        this.paperName = paperName;
        this.paperPath = paperPath;
        this.time = time;
    }

    public SecretPaperDownloadBean(String path, String filePath, String paperName, String paperPath, long time) {
        // Passes a null id, so an insert gets a fresh autoincrement key instead of reusing an
        // existing one.
        this(null, path, filePath, paperName, paperPath, time);
    }
}
