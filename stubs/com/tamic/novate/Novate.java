package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tamic.novate.download.DownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the novate HTTP library (not served), handing on to Retrofit 2 with its RxJava 1
 * adapter over OkHttp 3: each request runs on an I/O thread and reports to its subscriber on the
 * main thread. With no valid base URL every request fails.
 */
public class Novate {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Context context;
    private final Retrofit retrofit;
    private final String baseUrl;
    private final Scheduler mainThread;

    private interface Api {
        @GET
        Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, Object> params);

        @POST
        Observable<ResponseBody> body(@Url String url, @Body RequestBody body);

        @DELETE
        Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, Object> params);

        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    private Novate(Builder builder) {
        context = builder.context;
        baseUrl = builder.baseUrl;
        Handler handler = new Handler(Looper.getMainLooper());
        mainThread = Schedulers.from(handler::post);
        OkHttpClient client = builder.client.newBuilder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        }).build();
        Retrofit built = null;
        try {
            built = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        } catch (IllegalArgumentException e) {
            // no usable base URL: requests fail until the client is built again
        }
        retrofit = built;
    }

    private Api api() {
        return create(Api.class);
    }

    public <T> T create(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("No server address: \"" + baseUrl + "\"");
        }
        return retrofit.create(service);
    }

    public void call(Observable<ResponseBody> observable, Subscriber<ResponseBody> subscriber) {
        observable.subscribeOn(Schedulers.io()).observeOn(mainThread).subscribe(subscriber);
    }

    private void call(RequestFactory factory, Subscriber<ResponseBody> subscriber) {
        call(Observable.defer(() -> factory.create(api())), subscriber);
    }

    private interface RequestFactory {
        Observable<ResponseBody> create(Api api);
    }

    public void rxGet(String url, Map<String, Object> params, Subscriber<ResponseBody> subscriber) {
        call(api -> api.get(url, params), subscriber);
    }

    public void rxPost(String url, Map<String, Object> params, Subscriber<ResponseBody> subscriber) {
        call(api -> api.post(url, params), subscriber);
    }

    public void rxBody(String url, Map<String, Object> params, Subscriber<ResponseBody> subscriber) {
        rxJson(url, new Gson().toJson(params), subscriber);
    }

    public void rxJson(String url, String json, Subscriber<ResponseBody> subscriber) {
        upload(url, RequestBody.create(JSON, json), subscriber);
    }

    public void upload(String url, RequestBody body, Subscriber<ResponseBody> subscriber) {
        call(api -> api.body(url, body), subscriber);
    }

    public void rxUploadWithPart(String url, File file, Subscriber<ResponseBody> subscriber) {
        upload(url, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(part("file", file)).build(), subscriber);
    }

    public void rxUploadWithPartMapByFile(String url, Map<String, File> files, Subscriber<ResponseBody> subscriber) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, File> file : files.entrySet()) {
            body.addPart(part(file.getKey(), file.getValue()));
        }
        upload(url, body.build(), subscriber);
    }

    public void rxUploadWithPartListByFile(String url, List<File> files, Subscriber<ResponseBody> subscriber) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            body.addPart(part("file[]", file));
        }
        upload(url, body.build(), subscriber);
    }

    private static MultipartBody.Part part(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    public void delete(String url, Map<String, Object> params, BaseSubscriber<ResponseBody> subscriber) {
        call(api -> api.delete(url, params), subscriber);
    }

    /** Saves the file under the app's external files folder DownLoads, named as the URL ends. */
    public void download(String url, DownLoadCallBack callBack) {
        File dir = new File(context.getExternalFilesDir(null), "DownLoads");
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        Handler main = new Handler(Looper.getMainLooper());
        Observable.defer(() -> api().download(url)).subscribeOn(Schedulers.io()).subscribe(body -> {
            File file = new File(dir, fileName);
            long total = body.contentLength();
            long done = 0;
            try {
                dir.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long current = done;
                        main.post(() -> callBack.onProgress(url,
                                total > 0 ? (int) (current * 100 / total) : 0, current, total));
                    }
                }
            } catch (Exception e) {
                main.post(() -> callBack.onError(new Throwable(e)));
                return;
            }
            long size = done;
            main.post(() -> callBack.onSucess(url, dir.getPath() + File.separator, fileName, size));
        }, e -> main.post(() -> callBack.onError(new Throwable(e))));
    }

    public static final class Builder {
        private final Context context;
        private Map<String, String> headers = new HashMap<>();
        private String baseUrl = "";
        private OkHttpClient client = new OkHttpClient();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addHeader(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /** Replies are never cached by this stand-in. */
        public Builder addCache(boolean cache) {
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }
}
