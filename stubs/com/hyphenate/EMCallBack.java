package com.hyphenate;

/** Stand-in for the Hyphenate IM client (its cloud cannot be reached): how a call reports back. */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
