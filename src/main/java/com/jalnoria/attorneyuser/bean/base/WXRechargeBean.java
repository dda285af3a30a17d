/*
 * Holds the WeChat payment values that the order calls taking isWX return. Field names must match
 * the reply keys, so renaming one such as nonce_str leaves it unfilled.
 */
package com.jalnoria.attorneyuser.bean.base;

/** What WeChat needs to pay an order, as the server hands it out. */
public class WXRechargeBean {
    private String appId;
    private String prepayId;
    private String packageName;
    private String nonce_str;
    private String timeStamp;
    /**
     * The server's signature over the other values, so pass them all on unchanged or WeChat
     * rejects the payment.
     */
    private String sign;
    private String partnerid;

    public String getAppId() {
        return appId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPartnerid() {
        return partnerid;
    }
}
