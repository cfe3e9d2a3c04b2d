/*
 * Sends HTTP requests through one shared OkHttpClient and hands every result back on the main
 * thread. Each public method builds a Request.Builder. Some add a uid header from the stored login
 * info through userHeaders. The builder then goes to enqueue, which returns the body as text, or
 * to download, which writes the body to a file. Both tag the request and run it on OkHttp's worker
 * threads, then post each HttpCallback call through handler. Errors pass through failure, which
 * drops canceled calls and splits connection errors from all others; postFailure reports the HTTP
 * status, or -1 when there is none.
 */
package com.example.administrator.parentsclient.http;

import android.os.Handler;
import android.os.Looper;

import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp 的封装: 请求都是异步的, 结果通过 Handler 回到主线程交给 HttpCallback。
 * 每个请求都打上当前界面的 tag (MyApplication.setCurrentHttpTag), cancelTag 可按界面取消。
 */
public class OkHttpUtils {
    /**
     * JSON is the content type of every json body; STREAM is used for file parts in the multipart
     * uploads.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * All requests share this one client, so its dispatcher sees every call, and cancelTag depends
     * on that. A connect, read or write timeout ends as SocketTimeoutException and reaches the
     * caller as onNetConnectFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp runs its Callback on worker threads, so every HttpCallback method is posted to the
     * main looper through this handler.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void getAsyn(String url, HttpCallback callback) {
        // The tag is read when the request is issued, so the request belongs to whichever screen
        // was current at that moment.
        enqueue(new Request.Builder().url(url).get(), MyApplication.getCurrentHttpTag(), callback);
    }

    public static void getAsyn(String url, Map<String, String> params, HttpCallback callback) {
        // url must be a full http or https URL, because HttpUrl.parse gives null for anything it
        // cannot parse.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys and values are percent-encoded, so {"name": "a b"} becomes ?name=a%20b. A
                // null value adds the name alone.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).get(), MyApplication.getCurrentHttpTag(), callback);
    }

    /**
     * 表单提交
     */
    public static void postAsyn(String url, Map<String, String> params, HttpCallback callback) {
        postAsynTag(url, params, MyApplication.getCurrentHttpTag(), callback);
    }

    /**
     * The caller picks the tag here, which decides which cancelTag call can stop this request.
     */
    public static void postAsynTag(String url, Map<String, String> params, Object tag, HttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string, so every key in params still appears in
                // the form.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()), tag, callback);
    }

    /**
     * json 提交, 请求头带 uid; json 为 null 时 (getResourceType) 请求体为空
     */
    public static void postAync(String url, String json, HttpCallback callback) {
        // A null json is sent as an empty body, so the request is still a POST.
        enqueue(userHeaders(new Request.Builder()).url(url).post(RequestBody.create(JSON, json == null ? "" : json)),
                MyApplication.getCurrentHttpTag(), callback);
    }

    public static void postAyncHeader(String url, String json, Map<String, String> headers, HttpCallback callback) {
        // The stored uid is set first. builder.header replaces earlier values, so a "uid" entry in
        // headers overrides it.
        Request.Builder builder = userHeaders(new Request.Builder());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(builder.url(url).post(RequestBody.create(JSON, json)), MyApplication.getCurrentHttpTag(), callback);
    }

    /**
     * json 提交, 请求头没有 uid
     */
    public static void postAyncNoHeader(String url, String json, HttpCallback callback) {
        // Unlike postAync, no uid header is added.
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, json)), MyApplication.getCurrentHttpTag(), callback);
    }

    /**
     * 多文件上传, 文件都用 fileKey 作字段名; headerParam 是 uid 请求头
     */
    public static void postAsynFiles(String url, String fileKey, List<File> files, Map<String, String> params,
                                     String headerParam, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (File file : files) {
                // Every file becomes its own part under the same field name fileKey, carrying its
                // own file name. The content is read from disk when the request is written.
                body.addFormDataPart(fileKey, file.getName(), RequestBody.create(STREAM, file));
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(body.build());
        // The uid header here comes from headerParam, not from the stored login info; null becomes
        // "".
        builder.header("uid", headerParam == null ? "" : headerParam);
        enqueue(builder, MyApplication.getCurrentHttpTag(), callback);
    }

    public static void postAsynFile(String url, String fileKey, File file, Map<String, String> params, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // Only one file part is added, and file must not be null.
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(STREAM, file));
        enqueue(userHeaders(new Request.Builder()).url(url).post(body.build()), MyApplication.getCurrentHttpTag(), callback);
    }

    /**
     * 以 json 提交并把返回的内容存成文件; 成功时 onSuccess 收到文件路径
     */
    public static void downloadAsynJsonFile(String url, String destFileDir, String destFileName, String json, HttpCallback callback) {
        // The json is posted with the uid header, and the response is written to disk instead of
        // being returned as text.
        download(userHeaders(new Request.Builder()).url(url).post(RequestBody.create(JSON, json)), destFileDir, destFileName, callback);
    }

    /**
     * 下载文件; 过程中回调 onProgress, 成功时 onSuccess 收到文件路径
     */
    public static void downloadAsyncFile(String url, String destFileDir, String destFileName, HttpCallback callback) {
        // Plain GET without the uid header.
        download(new Request.Builder().url(url).get(), destFileDir, destFileName, callback);
    }

    /**
     * 取消打了这个 tag 的请求 (排队中和进行中的)
     */
    public static void cancelTag(Object tag) {
        // A null tag cancels nothing.
        if (tag == null) {
            return;
        }
        // Queued and running calls are both checked. A canceled call still fails inside OkHttp,
        // but failure() sees isCanceled and sends no callback.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * The value comes from the stored login info; when there is none it is "", so the header is
     * always present.
     */
    private static Request.Builder userHeaders(Request.Builder builder) {
        String uid = SharePreferenceUtil.getUid();
        return builder.header("uid", uid == null ? "" : uid);
    }

    private static void enqueue(Request.Builder builder, Object tag, final HttpCallback callback) {
        // The tag is stored on the request, and cancelTag matches against it.
        client.newCall(builder.tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body is read on the worker thread before the hop to the main
                    // thread. The body is read even on an error status, so the server's error text
                    // reaches onFailure as the message.
                    final String body = response.body().string();
                    // isSuccessful means a 2xx status; a 404, for example, ends as onFailure(404,
                    // body).
                    if (response.isSuccessful()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(body);
                            }
                        });
                    } else {
                        postFailure(response.code(), body, callback);
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is handled like a network failure.
                    failure(call, e, callback);
                } finally {
                    // Closing in finally releases the connection on every path, including after an
                    // exception.
                    response.close();
                }
            }
        });
    }

    private static void download(Request.Builder builder, final String destFileDir, final String destFileName,
                                 final HttpCallback callback) {
        // Downloads are tagged with the current tag as well, so cancelTag can stop them.
        client.newCall(builder.tag(MyApplication.getCurrentHttpTag()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        // On a non-2xx status nothing is written to disk, and the error body goes
                        // to onFailure with the status code.
                        postFailure(response.code(), response.body().string(), callback);
                        return;
                    }
                    File dir = new File(destFileDir);
                    if (!dir.exists()) {
                        // The result of mkdirs is not checked. If the folder still does not exist,
                        // FileOutputStream throws and the catch below reports the error.
                        dir.mkdirs();
                    }
                    // A file with the same name is overwritten, because FileOutputStream truncates
                    // it.
                    final File file = new File(dir, destFileName);
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length, so onProgress can
                    // receive total = -1.
                    final long total = body.contentLength();
                    long current = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        int len;
                        // Each read brings at most 8192 bytes and posts one progress update with
                        // the running total. A 20000-byte body, for example, posts at least three
                        // updates, ending at 20000.
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            current += len;
                            // Each Runnable needs its own final copy of the count, because current
                            // keeps changing after the post.
                            final long finished = current;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(finished, total);
                                }
                            });
                        }
                    }
                    // This is posted only after try-with-resources has closed the stream, so the
                    // file is complete when onSuccess gets its path. It also comes after every
                    // progress post in the main-thread queue.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    failure(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 连不上服务器 (找不到主机、拒绝连接、超时) 时回调 onNetConnectFailure, 其他错误回调 onFailure;
     * 被取消的请求不再回调
     */
    private static void failure(Call call, final IOException e, final HttpCallback callback) {
        // A canceled call gets no callback at all.
        if (call.isCanceled()) {
            return;
        }
        // Unknown host, refused connection and timeout go to onNetConnectFailure, which takes no
        // code or message.
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketTimeoutException) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNetConnectFailure();
                }
            });
        } else {
            // Any other IOException goes to onFailure with code -1. The message can be null.
            postFailure(-1, e.getMessage(), callback);
        }
    }

    /**
     * code is the HTTP status, or -1 when the error came from an exception.
     */
    private static void postFailure(final int code, final String message, final HttpCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, message);
            }
        });
    }
}
