package com.jalnoria.attorneyuser.bean.response;

/** The answer to following a lawyer: focus 1 when the lawyer is followed now. */
public class ResponseFocusBean {
    /**
     * status and result sit in this bean itself, because focus() is not read as a
     * ResponseBaseBean.
     */
    private int status;
    private String result;
    private int focus;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public int getFocus() {
        return focus;
    }
}
