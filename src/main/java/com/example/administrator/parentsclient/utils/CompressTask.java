/*
 * Compresses each selected picture on a background thread and hands the resulting files to a
 * callback on the main thread. doInBackground writes every image into a Compressimg folder under
 * external storage and adds only the files that compressed successfully to a shared list.
 * onPostExecute then passes that list to the callback.
 */
package com.example.administrator.parentsclient.utils;

import android.os.AsyncTask;
import android.os.Environment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressTask extends AsyncTask<Void, Integer, Integer> {
    private List<LocalMedia> selectList;
    private List<File> files = new ArrayList<>();
    private String COMPRESS_FILEPATH = Environment.getExternalStorageDirectory() + "/Compressimg/";
    private CompressCallBack callBack;

    public CompressTask(List<LocalMedia> selectList, CompressCallBack callBack) {
        this.selectList = selectList;
        this.callBack = callBack;
    }


    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        System.out.println("doInBackground--》");
        for (LocalMedia localMedia : selectList) {
            // The output name is the current time in milliseconds followed by the type that
            // BitmapUtil derives from the source path.
            String filePathName = COMPRESS_FILEPATH + System.currentTimeMillis() + BitmapUtil.getFileType(localMedia.getPath());
            System.out.println("图片路径: " + filePathName);
            boolean success = BitmapUtil.compressBitmap(localMedia.getPath(), 100, filePathName, COMPRESS_FILEPATH);
            if (success) {
                files.add(new File(filePathName));
            } else {
                System.out.println("压缩失败: " + localMedia.getPath());
            }
        }
        // The result is unused; the files list carries the output to onPostExecute.
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(Integer size) {
        callBack.success(files);
    }

    public interface CompressCallBack {
        void success(List<File> files);
    }
}
