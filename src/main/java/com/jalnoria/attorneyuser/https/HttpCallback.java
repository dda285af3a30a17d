/*
 * Maps the Novate subscriber's callbacks onto four abstract hooks. onStart fires OnRequestStart,
 * and onNext parses the raw body with Gson into the subclass's T for OnSuccess. A transport error
 * or a parse failure goes through onError to OnFailure.
 */
package com.jalnoria.attorneyuser.https;

import com.google.gson.Gson;
import com.tamic.novate.BaseSubscriber;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Receives one request's reply on the main thread as the bean named by T. OnRequestFinish follows
 * both OnSuccess and OnFailure.
 */
public abstract class HttpCallback<T> extends BaseSubscriber<ResponseBody> {

    public abstract void OnSuccess(T t);

    public abstract void OnFailure(String strMsg);

    public abstract void OnRequestStart();

    public abstract void OnRequestFinish();

    @Override
    public void onStart() {
        OnRequestStart();
    }

    @Override
    public void onNext(ResponseBody body) {
        T bean;
        try {
            // body.string() reads the whole body; beanType() supplies T at runtime, since the
            // generic parameter itself is erased.
            bean = new Gson().fromJson(body.string(), beanType());
        } catch (Exception e) {
            // A parse failure is routed into onError, so the caller still gets OnFailure and
            // OnRequestFinish while OnSuccess is skipped.
            onError(e);
            return;
        }
        OnSuccess(bean);
    }

    /** T, as the subclass names it. */
    private Type beanType() {
        Class<?> type = getClass();
        // Walks up to the class whose direct parent is HttpCallback, because only that class's
        // generic superclass carries T.
        while (type.getSuperclass() != HttpCallback.class) {
            type = type.getSuperclass();
        }
        return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onError(Throwable e) {
        // A null exception message becomes a fixed fallback text, so OnFailure never receives
        // null.
        OnFailure(e.getMessage() == null ? "网络请求失败" : e.getMessage());
        OnRequestFinish();
    }

    @Override
    public void onCompleted() {
        OnRequestFinish();
    }
}
