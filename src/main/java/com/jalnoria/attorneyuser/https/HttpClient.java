/*
 * Keeps one static Novate instance built over OkHttp, and every request helper forwards to that
 * instance. init must run before any request method, because those methods call mNovate directly
 * with no null check. novateClient logs an error when the instance is missing, but it still
 * returns it. The base URL is read from HttpSetUrl only while the instance is being built. A newly
 * saved URL therefore takes effect only after init runs again with change set to true.
 */
package com.jalnoria.attorneyuser.https;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;
import com.tamic.novate.download.DownLoadCallBack;
import com.jalnoria.attorneyuser.base.MyApplication;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

public class HttpClient {
    @SuppressLint("StaticFieldLeak")
    private static Novate mNovate;

    /**
     * Builds the shared instance only once, so later calls do nothing. When change is true, the
     * old instance is dropped and rebuilt with the base URL saved at that moment.
     */
    public static void init(Context context, boolean change) {
        if(change)
            mNovate=null;

        if (mNovate == null) {
            try{
                // Swaps an Activity for its application context so that the static field never
                // holds the Activity. If the context is not an Activity, the cast throws; the
                // exception is swallowed and the given context is used as it is.
                Activity activity = (Activity) context;
                context = activity.getApplicationContext();
            }catch (Exception ex){ }

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(15, TimeUnit.SECONDS);//连接超时
            builder.readTimeout(20, TimeUnit.SECONDS);//读超时
            builder.writeTimeout(20, TimeUnit.SECONDS);//写超时
            builder.retryOnConnectionFailure(true);//错误重连

            OkHttpClient client = builder.build();

            MyApplication.getInstance();
            // Yields an empty string if no URL has been saved, because that is the default in
            // HttpSetUrl.
            String appUrl = HttpSetUrl.getAppUrl();

            // 添加公共请求头
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");

            mNovate = new Novate.Builder(context)
                    .addHeader(headers)
                    .addCache(false)
                    .baseUrl(appUrl)
                    .client(client)
                    .build();
        }
    }

    /**
     * Returns the shared instance even when it is null, after logging, so callers must check the
     * result themselves.
     */
    public static Novate novateClient()
    {
        if (mNovate == null)
        {
            Log.e("Novate", "Novate is null!");
        }
        return mNovate;
    }

    public static <T> void get(String url, HttpCallback<T> callback) {
        ApiService apiService = mNovate.create(ApiService.class);
        mNovate.call(apiService.executeGet(url),callback);
    }

    public static <T> void get(String url, Map<String, Object> parameters, HttpCallback<T> callback) {
        mNovate.rxGet(url, parameters, callback);
    }

    /**
     * Hands the map to Novate's rxBody, while rxPost below passes it to Novate's rxPost. Choose
     * between them by the request format the server expects.
     */
    public static <T> void post(String url, Map<String, Object> parameters, HttpCallback<T> callback) {
        mNovate.rxBody(url, parameters, callback);
    }

    public static <T> void rxPost(String url, Map<String, Object> parameters, HttpCallback<T> callback) {

        mNovate.rxPost(url, parameters, callback);
    }

    /**
     * Passing a String rather than a Map selects this overload. The string is sent as ready-made
     * JSON through rxJson.
     */
    public static <T> void post(String url, String jsonString, HttpCallback<T> callback) {

        mNovate.rxJson(url, jsonString, callback);
    }

    /**
     * The uploadFile overloads that take a File, a Map of Files or a List of Files map to Novate's
     * single-part, part-map and part-list uploads respectively.
     */
    public static <T> void uploadFile(String url, File file, HttpCallback<T> callback) {

        mNovate.rxUploadWithPart(url, file, callback);
    }

    public static <T> void uploadFile(String url, Map<String, File> map, HttpCallback<T> callback) {

        mNovate.rxUploadWithPartMapByFile(url, map, callback);
    }

    public static <T> void uploadFile(String url, List<File> fileList, HttpCallback<T> callback) {

        mNovate.rxUploadWithPartListByFile(url, fileList, callback);
    }

    /**
     * Takes a prebuilt RequestBody and a plain Subscriber instead of an HttpCallback, so the
     * caller handles the raw ResponseBody itself.
     */
    public static <T> void uploadFile(String url, RequestBody body, Subscriber<ResponseBody> subscriber) {

        mNovate.upload(url, body,subscriber);
    }

    public static <T> void delete(String url, Map<String, Object> parameters, BaseSubscriber<ResponseBody> subscriber) {
        mNovate.delete(url, parameters, subscriber);
    }

    /**
     * Reports progress and the result through DownLoadCallBack rather than HttpCallback.
     */
    public static <T> void download(String url, DownLoadCallBack callBack)
    {
        mNovate.download(url, callBack);
    }
}
