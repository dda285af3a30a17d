package com.jalnoria.attorneyuser.https;

/** An event between screens, told by its code (201: the user logs out). */
public class ResponseResultBean<T> {
    private final int code;

    public ResponseResultBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
