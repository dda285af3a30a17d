package com.jalnoria.attorneyuser.https;

/** An answer one screen posts to another through EventBus, by its code (201: log out); T is the kind of data an answer may carry. */
public class ResponseResultBean<T> {
    private final int code;

    /**
     * The code is fixed once built, and receivers tell answers apart by it alone.
     */
    public ResponseResultBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
