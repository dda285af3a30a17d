/*
 * Offers a full-screen choice between sending by mail and sharing, and reports the tapped option
 * to the callback as SHARE_MAIL or SHARE_SUCCESS. Both options call the callback before
 * dismissing. Cancel, the back key and taps above the popu_layout content only dismiss, so in
 * those cases the caller receives nothing.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;

public class PopupWindowShareSelect extends PopupWindow {

    /**
     * Values passed to onSuccess so the caller can tell which option was tapped: 1 for mail, 2 for
     * share.
     */
    public static final int SHARE_MAIL = 1;
    public static final int SHARE_SUCCESS = 2;

    @SuppressLint("ClickableViewAccessibility")
    public PopupWindowShareSelect(Activity activity,final OnTaskSuccessComplete onTaskSuccessComplete) {
        super(activity);
        final View menuView;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.ppw_share_select, null);
        TextView mailView = menuView.findViewById(R.id.tv_send_mail);
        TextView shareView = menuView.findViewById(R.id.tv_share);
        TextView cancelView = menuView.findViewById(R.id.tv_cancel);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击内容区域上方时关闭
                int height = menuView.findViewById(R.id.popu_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        mailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss(), so the caller can act on the choice while
                // the popup is still attached.
                onTaskSuccessComplete.onSuccess(SHARE_MAIL);
                dismiss();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTaskSuccessComplete.onSuccess(SHARE_SUCCESS);
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup without any callback, just like a tap on the backdrop.
                dismiss();
            }
        });
    }

}
