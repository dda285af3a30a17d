/*
 * Shows a PopInvoicePaperBean for the user to check, in a dimmed, full-screen sheet. Confirm
 * closes it and passes the same bean to the callback; cancel only closes it. The fields are filled
 * once, in the constructor, so later changes to the bean are not shown.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.base.PopInvoicePaperBean;

/** Shows the invoice form to check before it is sent; its confirm button hands the form on. */
public class PopupwindowInvoicePager extends PopupWindow {
    public PopupwindowInvoicePager(Activity context, PopInvoicePaperBean bean, OnTaskSuccessComplete onTaskSuccessComplete) {
        super(context);
        View view = View.inflate(context, R.layout.ppw_invoice_paper, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        ((TextView) view.findViewById(R.id.tv_status)).setText("company".equals(bean.getStatus()) ? "企业" : "个人");
        ((TextView) view.findViewById(R.id.tv_invoice_name)).setText(bean.getInvoiceName());
        ((TextView) view.findViewById(R.id.tv_invoice_no)).setText(bean.getInvoiceNo());
        // The tax-number row appears only when the status is exactly "company". Any other value,
        // including null, hides the row and labels the invoice personal. Calling equals on the
        // literal keeps a null status from throwing.
        view.findViewById(R.id.ll_invoice_no).setVisibility("company".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_phone)).setText(bean.getPhone());
        ((TextView) view.findViewById(R.id.tv_address)).setText(bean.getArea() + bean.getAddress());
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            // The callback gets the same bean object that was displayed, so it receives exactly
            // the data the user confirmed.
            onTaskSuccessComplete.onSuccess(bean);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
