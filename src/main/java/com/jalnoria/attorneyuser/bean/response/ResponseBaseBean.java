package com.jalnoria.attorneyuser.bean.response;

/** Every reply of the server: status 1 is success, result the message, data the encrypted payload. */
public class ResponseBaseBean {
    private int status;
    private String result;
    private ResponseDataBean data;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public ResponseDataBean getData() {
        return data;
    }
}
