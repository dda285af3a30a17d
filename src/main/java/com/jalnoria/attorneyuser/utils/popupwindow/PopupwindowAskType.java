/*
 * Offers three consultation types in a dimmed, full-screen sheet. Each of the three buttons closes
 * the sheet and hands the callback its type code as a string; cancel only closes it.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;

/** Asks which kind of consultation to order: hands "0", "1" or "3" to the callback, as the consultation tab does. */
public class PopupwindowAskType extends PopupWindow {

    public PopupwindowAskType(Activity context, OnTaskSuccessComplete onTaskSuccessComplete) {
        super(context);
        View view = View.inflate(context, R.layout.ppw_ask_type, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // The two arrays pair up by index: tv_type1 gives "0", tv_type2 gives "1" and tv_type3
        // gives "3". They must stay the same length and in the same order.
        int[] ids = {R.id.tv_type1, R.id.tv_type2, R.id.tv_type3};
        String[] types = {"0", "1", "3"};
        for (int i = 0; i < ids.length; i++) {
            // The code is copied into a local variable on each pass because a lambda cannot
            // capture the changing loop index, so each button keeps its own code.
            String type = types[i];
            view.findViewById(ids[i]).setOnClickListener(v -> {
                dismiss();
                onTaskSuccessComplete.onSuccess(type);
            });
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
