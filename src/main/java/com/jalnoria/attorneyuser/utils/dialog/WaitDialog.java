package com.jalnoria.attorneyuser.utils.dialog;

import android.app.Dialog;
import android.content.Context;

import com.jalnoria.attorneyuser.R;

/** The "loading" dialog shown while a request runs. */
public class WaitDialog extends Dialog {
    /**
     * A tap outside leaves it showing; the back key can still cancel it.
     */
    public WaitDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_wait);
        setCanceledOnTouchOutside(false);
    }
}
