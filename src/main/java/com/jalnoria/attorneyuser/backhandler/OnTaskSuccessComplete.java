package com.jalnoria.attorneyuser.backhandler;

/** What a dialog, banner or other helper hands back when its task is done. */
public interface OnTaskSuccessComplete {
    /**
     * The type of object depends on the helper that calls this, so the receiver must know which
     * helper it is.
     */
    void onSuccess(Object object);
}
