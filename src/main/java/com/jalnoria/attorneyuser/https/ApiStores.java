package com.jalnoria.attorneyuser.https;

import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;

import java.util.HashMap;
import java.util.Map;

/** The server's endpoints, one method each. */
public class ApiStores {
    public static void appVersion(HttpCallback<ResponseBaseBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        HttpClient.rxPost("appVersion", params, callback);
    }
}
