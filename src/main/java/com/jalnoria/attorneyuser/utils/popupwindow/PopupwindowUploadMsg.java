/*
 * Shows the title, name and phone from an UploadmsgBean in a dimmed, full-screen window. Its one
 * button closes the window and passes the bean to the callback. Unlike the other sheets, no
 * animation style or cancel button is set up here.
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
import com.jalnoria.attorneyuser.bean.base.UploadmsgBean;

/** Shows the card and the certified contact once the card is the user's; its button hands on. */
public class PopupwindowUploadMsg extends PopupWindow {
    public PopupwindowUploadMsg(Activity context, UploadmsgBean bean, OnTaskSuccessComplete onTaskSuccessComplete) {
        super(context);
        View view = View.inflate(context, R.layout.ppw_upload_msg, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        ((TextView) view.findViewById(R.id.tv_card_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_phone)).setText(bean.getPhone());
        // This click is the only place in this code that dismisses the window, and it hands on the
        // bean it was built with.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            onTaskSuccessComplete.onSuccess(bean);
        });
    }
}
