package com.jalnoria.attorneyuser.bean.response;

/** The encrypted payload: key and iv sealed with RSA, data1 the AES ciphertext (all Base64). */
public class ResponseDataBean {
    private String key;
    private String iv;
    private String data1;

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }

    public String getData1() {
        return data1;
    }
}
