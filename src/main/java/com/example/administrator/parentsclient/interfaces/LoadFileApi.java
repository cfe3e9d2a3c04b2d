/*
 * Retrofit service that GETs a file from a full URL given by @Url and returns the raw response
 * body.
 */
package com.example.administrator.parentsclient.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 加载文件   运用 retrofit
 */

public interface LoadFileApi {
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);
}
