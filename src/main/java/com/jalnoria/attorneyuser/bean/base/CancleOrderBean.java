package com.jalnoria.attorneyuser.bean.base;

/** The answer to cancelling a consultation order: 0 cancelled and refunded, 1 the lawyer had already taken it. */
public class CancleOrderBean {
    /**
     * If the answer lacks res, it reads as 0, the cancelled case.
     */
    private int res;

    public int getRes() {
        return res;
    }
}
