/*
 * Runs an Alipay payment in two steps. RechargeThread calls PayTask.payV2 on its own thread and
 * posts the returned map to a RechargeHandler. The handler reads that map on the main looper. It
 * shows a success toast and calls back only when resultStatus equals the PAID code; any other
 * status shows a failure toast with the memo, and the callback is not called.
 */
package com.jalnoria.attorneyuser.wxapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.utils.Utils;

import java.util.Map;

/** Pays an order with Alipay: the thread asks Alipay, the handler tells its answer on the main thread. */
public class RechargeUtils {
    /** Alipay's answer for a paid order. */
    private static final String PAID = "9000";

    public static class RechargeHandler extends Handler {
        private final Activity m_activity;
        private final OnTaskSuccessComplete m_onPaid;

        public RechargeHandler(Activity activity, OnTaskSuccessComplete onPaid) {
            // Tied to the main looper, so handleMessage runs on the UI thread whichever thread
            // creates the handler. The toasts and the callback depend on that.
            super(Looper.getMainLooper());
            m_activity = activity;
            m_onPaid = onPaid;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Every message sent to this handler must carry a Map<String, String> in obj, because
            // the cast is unchecked.
            Map<String, String> result = (Map<String, String>) msg.obj;
            if (PAID.equals(result.get("resultStatus"))) {
                Utils.showToast(m_activity, "支付成功");
                m_onPaid.onSuccess(result);
            } else {
                Utils.showToast(m_activity, "支付失败：" + result.get("memo"));
            }
        }
    }

    public static class RechargeThread extends Thread {
        private final Activity m_activity;
        private final RechargeHandler m_handler;
        private final String m_strOrderInfo;

        public RechargeThread(Activity activity, RechargeHandler handler, String orderInfo) {
            m_activity = activity;
            m_handler = handler;
            m_strOrderInfo = orderInfo;
        }

        @Override
        public void run() {
            // This call runs on this thread rather than the main thread, and the map it returns is
            // what the handler checks.
            Map<String, String> result = new PayTask(m_activity).payV2(m_strOrderInfo, true);
            // The handler ignores the message's what value (0 here); only obj matters.
            m_handler.sendMessage(m_handler.obtainMessage(0, result));
        }
    }
}
