package com.jalnoria.attorneyuser.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnoria.attorneyuser.R;

/**
 * A message with a cancel and a confirm button; each button hands the dialog and its choice to
 * the listener, which closes it.
 */
public class Alert extends Dialog {
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final TextView m_tvTitle;
    private final TextView m_tvPositive;

    public Alert(Context context, int themeResId, String msg, OnCloseListener listener) {
        super(context, themeResId);
        // The layout is set first, because findViewById finds nothing until then.
        setContentView(R.layout.dialog_alert);
        m_tvTitle = findViewById(R.id.tv_title);
        m_tvPositive = findViewById(R.id.btn_ok);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);
        // Neither button closes the dialog itself, so the listener must dismiss it.
        m_tvPositive.setOnClickListener(v -> listener.onClick(this, true));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> listener.onClick(this, false));
    }

    public Alert setTitle(String title) {
        m_tvTitle.setText(title);
        return this;
    }

    /** Leaves the confirm button alone, named as given or "确定" for null. */
    public Alert setPositiveButton(String name) {
        // Null keeps the layout's own label.
        if (name != null) {
            m_tvPositive.setText(name);
        }
        // Any call hides cancel, so only the confirm button remains.
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        return this;
    }
}
