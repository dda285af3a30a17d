/*
 * Collects a card number and a password in a dimmed, full-screen sheet. On commit, both values are
 * trimmed. Only when neither is empty does the sheet close and pass a VipCardActivationBean with
 * them to the callback. If a field is empty, a toast appears and the sheet stays open; cancel
 * closes it without calling back.
 */
package com.jalnoria.attorneyuser.utils.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.bean.base.VipCardActivationBean;
import com.jalnoria.attorneyuser.utils.Utils;

/** Asks for a VIP card's number and password; hands them on as a VipCardActivationBean. */
public class PopupWindowVipCardActivation extends PopupWindow {
    public PopupWindowVipCardActivation(Activity context, OnTaskSuccessComplete onTaskSuccessComplete) {
        super(context);
        View view = View.inflate(context, R.layout.ppw_vip_card_activation, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A PopupWindow has to be focusable for its EditText fields to get keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        EditText etCardNum = view.findViewById(R.id.et_card_num);
        EditText etCardPwd = view.findViewById(R.id.et_card_pwd);
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // Trimming comes first, so input made only of spaces counts as empty: "  " becomes ""
            // and triggers the toast.
            String cardNum = etCardNum.getText().toString().trim();
            String cardPwd = etCardPwd.getText().toString().trim();
            if (cardNum.isEmpty() || cardPwd.isEmpty()) {
                Utils.showToast(context, "请输入卡号和密码");
                // Returns without dismissing, so the user can correct the input and commit again.
                return;
            }
            dismiss();
            onTaskSuccessComplete.onSuccess(new VipCardActivationBean(cardNum, cardPwd));
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
