/*
 * Shows a dimmed, full-screen bottom sheet with two payment choices and a cancel button. Picking a
 * choice closes the sheet and hands its integer code to the callback; cancel only closes it.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;

/** Asks how to pay: hands 1 (WeChat) or 2 (Alipay) to the callback. */
public class PopupWindowRecharge extends PopupWindow {
    /**
     * These codes are what the callback receives in onSuccess, so callers compare against these
     * constants to choose the payment route.
     */
    public static final int PAY_WX = 1;
    public static final int PAY_ZFB = 2;

    public PopupWindowRecharge(Activity context, OnTaskSuccessComplete onTaskSuccessComplete) {
        super(context);
        View view = View.inflate(context, R.layout.ppw_recharge, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // The colour is ARGB, with an alpha of 0xB0 on black. Because the window is full size,
        // this dims everything behind the sheet.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        view.findViewById(R.id.tv_wx).setOnClickListener(v -> {
            // The window is closed before the callback runs, so anything the callback shows does
            // not appear under a sheet that is still open.
            dismiss();
            onTaskSuccessComplete.onSuccess(PAY_WX);
        });
        view.findViewById(R.id.tv_zfb).setOnClickListener(v -> {
            dismiss();
            onTaskSuccessComplete.onSuccess(PAY_ZFB);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
