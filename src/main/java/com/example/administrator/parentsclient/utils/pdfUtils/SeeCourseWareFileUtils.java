/*
 * Downloads a course file on a new thread and reports back on the UI thread. The file name is cut
 * from fileName, the request goes through Retrofit's LoadFileApi, and the body is streamed to
 * disk. The listener gets the local path and a flag that is true only when a successful response
 * body was fully written. Any exception is printed and leaves the flag false, and the listener is
 * still called once.
 */
package com.example.administrator.parentsclient.utils.pdfUtils;

import android.app.Activity;

import com.example.administrator.parentsclient.activity.home.resourceRecommend.PdfActivity;
import com.example.administrator.parentsclient.constant.Constants;
import com.example.administrator.parentsclient.interfaces.LoadFileApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 查看课件文件: 用 retrofit (LoadFileApi) 把文件下载到 Constants.PDF_FILEPATH, 下载完在界面线程回调
 */
public class SeeCourseWareFileUtils {

    /**
     * @param url      文件地址
     * @param fileName 文件名 (取最后一个 "/" 后面的部分)
     * @param listner  回调本地文件路径; isNormal 为 false 表示没有取到文件
     */
    public static void courseWareItemClick(final Activity activity, final String url, String fileName, final PdfActivity.PdfListner listner) {
        // Example: fileName "docs/unit1.pdf" gives PDF_FILEPATH/unit1.pdf; a name with no slash is
        // used whole, since lastIndexOf gives -1 and the cut starts at 0.
        final File file = new File(Constants.PDF_FILEPATH, fileName == null ? "" : fileName.substring(fileName.lastIndexOf("/") + 1));
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isNormal = false;
                try {
                    LoadFileApi api = new Retrofit.Builder().baseUrl(url.substring(0, url.lastIndexOf("/") + 1)).build().create(LoadFileApi.class);
                    // execute() blocks until the answer arrives, which is why this runs off the UI
                    // thread.
                    Response<ResponseBody> response = api.loadPdfFile(url).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        isNormal = writeFile(response.body(), file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied to a final local so the inner Runnable can read it.
                final boolean normal = isNormal;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listner.showListner(file.getAbsolutePath(), normal);
                    }
                });
            }
        }).start();
    }

    /**
     * Creates missing parent folders, then copies the body in 4 KB chunks and closes both streams
     * in the finally block. Returns true once the copy finishes; a read or write failure throws
     * instead.
     */
    private static boolean writeFile(ResponseBody body, File file) throws Exception {
        file.getParentFile().mkdirs();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of stream; only the bytes read are written, because the last
            // chunk is usually shorter than the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
        return true;
    }
}
