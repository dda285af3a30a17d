package com.jalnoria.attorneyuser.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalnoria.attorneyuser.bean.base.WXRechargeBean;

/** Reads the payment data of a pay reply: WeChat's fields, or Alipay's signed order. */
public class RechargeDataUtils {
    public static WXRechargeBean getWxRechargeData(String json) {
        return new Gson().fromJson(json, WXRechargeBean.class);
    }

    public static String getZHFRechargeData(String json) {
        // This throws if the reply is not a JSON object or has no orderInfo. A number in orderInfo
        // comes back as its text.
        return JsonParser.parseString(json).getAsJsonObject().get("orderInfo").getAsString();
    }
}
