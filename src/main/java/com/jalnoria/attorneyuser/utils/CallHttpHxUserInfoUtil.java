/*
 * Fetches a user's info by id through ApiStores.userInfo and reports it to an
 * OnTaskSuccessComplete. On status 1, Decrypt turns the encrypted payload into JSON, Gson parses
 * it into ResponseUserInfoBean, and getCommon() is passed on. Any other status, or a transport
 * failure, shows an error alert and passes false. The two overloads differ only in whether a
 * WaitDialog is shown while the request runs.
 */
package com.jalnoria.attorneyuser.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseDataBean;
import com.jalnoria.attorneyuser.bean.response.ResponseUserInfoBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.dialog.WaitDialog;

public class CallHttpHxUserInfoUtil {
    /**
     * waitDialog must be non-null. It is shown on request start and dismissed on finish; the
     * isShowing checks avoid showing it twice or dismissing one that isn't up.
     */
    public static void callHttpGetHXUserInfo(Context context, WaitDialog waitDialog, String strId, final OnTaskSuccessComplete onComplete) {
        ApiStores.userInfo(strId, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    ResponseDataBean data = responseBaseBean.getData();
                    // The data bean carries an RSA-wrapped key and IV plus Base64 AES ciphertext;
                    // Decrypt turns them into the JSON text parsed next.
                    String json = Decrypt.getInstance().decrypt(data);
                    Gson gson = new Gson();
                    ResponseUserInfoBean responseUserInfoBean = gson.fromJson(json, ResponseUserInfoBean.class);
                    if (onComplete != null) {
                        // onSuccess receives either the parsed common part or false, so the
                        // callback must handle both kinds of argument.
                        onComplete.onSuccess(responseUserInfoBean.getCommon());
                    }
                } else {
                    // For any status other than 1, the server's result text is shown as the alert
                    // message.
                    AlertUtils.MessageAlertShow(context, "错误", responseBaseBean.getResult());
                    if (onComplete != null) {
                        onComplete.onSuccess(false);
                    }
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(context, "错误", error);
                if (onComplete != null) {
                    onComplete.onSuccess(false);
                }
            }

            @Override
            public void OnRequestStart() {
                if (!waitDialog.isShowing()) {
                    waitDialog.show();
                }
            }

            @Override
            public void OnRequestFinish() {
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }
        });
       }
    /**
     * Same flow as the overload above, but without a wait dialog, so the start and finish hooks
     * are empty.
     */
    public static void callHttpGetHXUserInfo(Context context, String strId, final OnTaskSuccessComplete onComplete) {
        ApiStores.userInfo(strId, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                if (responseBaseBean.getStatus() == 1) {
                    ResponseDataBean data = responseBaseBean.getData();
                    String json = Decrypt.getInstance().decrypt(data);
                    Gson gson = new Gson();
                    ResponseUserInfoBean responseUserInfoBean = gson.fromJson(json, ResponseUserInfoBean.class);
                    if (onComplete != null) {
                        onComplete.onSuccess(responseUserInfoBean.getCommon());
                    }
                } else {
                    AlertUtils.MessageAlertShow(context, "错误", responseBaseBean.getResult());
                    if (onComplete != null) {
                        onComplete.onSuccess(false);
                    }
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(context, "错误", error);
                if (onComplete != null) {
                    onComplete.onSuccess(false);
                }
            }

            @Override
            public void OnRequestStart() {
            }

            @Override
            public void OnRequestFinish() {
            }
        });
    }
}
