/*
 * Shows a full-screen popup with the given phone number. Tapping the number opens the dialer with
 * it filled in, while cancel, the back key or a tap above the content just closes the popup. No
 * callback is involved, and the Activity passed in both inflates the layout and starts the dialer.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;

public class PopupWindowTelephone extends PopupWindow {

    @SuppressLint("ClickableViewAccessibility")
    public PopupWindowTelephone(final Activity context, final String strPhone) {
        super(context);
        View menuView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuView = inflater.inflate(R.layout.ppw_customer_service, null);
        TextView salesView = menuView.findViewById(R.id.tv_sales);
        TextView cancelView = menuView.findViewById(R.id.tv_cancel);

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));

        // The same strPhone is displayed and later dialed, so the text the user taps always
        // matches the number sent to the dialer.
        salesView.setText(strPhone);

        menuView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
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
        salesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // For example, strPhone "123" gives the URI "tel:123".
                Uri data = Uri.parse("tel:" + strPhone);
                intent.setData(data);
                // If no app handles ACTION_DIAL, startActivity throws ActivityNotFoundException
                // and the dismiss() below is not reached.
                context.startActivity(intent);
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
