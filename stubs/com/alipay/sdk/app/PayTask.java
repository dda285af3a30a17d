package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's pay task (the SDK is not served, and a payment service is not rebuilt):
 * every payment answers unpaid.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** @return Alipay's answer: resultStatus 6001 (not paid) and why */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Answers at once here; the real payV2 blocks until the payment ends.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝支付在此不可用");
        return result;
    }
}
