/*
 * Builds a WeChat Pay request from order fields that were already signed elsewhere and sends it to
 * the installed WeChat app. A caller fills a WXPayBuilder through its chained setters, calls
 * build() to get a WXPayUtils that holds that builder, then calls toWXPayNotSign with an activity.
 * Each request field is copied from the builder unchanged.
 */
package com.jalnoria.attorneyuser.wxapi;

import android.app.Activity;

import com.jalnoria.attorneyuser.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays an order with the WeChat app, from the fields the server signed; WeChat's answer comes to
 * WXPayEntryActivity.
 */
public class WXPayUtils {
    /**
     * Holds the builder itself, not a copy, so setter calls made on the same builder after build()
     * still change what toWXPayNotSign sends.
     */
    private final WXPayBuilder m_builder;

    private WXPayUtils(WXPayBuilder builder) {
        m_builder = builder;
    }

    /** Hands the signed order to WeChat as it is (the app signs nothing itself). */
    public void toWXPayNotSign(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(m_builder.appId);
        // Without WeChat installed the user sees a toast and no request is built or sent.
        if (!api.isWXAppInstalled()) {
            Utils.showToast(activity, "未安装微信，无法使用微信支付");
            return;
        }
        // Fields never set on the builder stay null here, because the builder's String fields
        // start out null.
        PayReq req = new PayReq();
        req.appId = m_builder.appId;
        req.partnerId = m_builder.partnerId;
        req.prepayId = m_builder.prepayId;
        req.packageValue = m_builder.packageValue;
        req.nonceStr = m_builder.nonceStr;
        req.timeStamp = m_builder.timeStamp;
        req.sign = m_builder.sign;
        api.sendReq(req);
    }

    /**
     * Chained setters each store one value and return the same builder, so any order of calls
     * gives the same request.
     */
    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
