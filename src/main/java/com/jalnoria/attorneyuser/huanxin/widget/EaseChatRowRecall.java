/*
 * Builds the chat row for a withdrawn message. After the base row is constructed, a plain TextView
 * holding the message body's text is added to it.
 */
package com.jalnoria.attorneyuser.huanxin.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/** The chat row of a withdrawn message: its notice text. */
public class EaseChatRowRecall extends EaseChatRow {
    public EaseChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        TextView tvContent = new TextView(context);
        tvContent.setText(message.getBody().getMessage());
        // Appended after any child views the base row already has.
        addView(tvContent);
    }
}
