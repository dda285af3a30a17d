package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/** Stand-in for EaseUI's row presenter: makes the row of a kind of message; a tap on it is a bubble click. */
public abstract class EaseChatRowPresenter {
    public EaseChatRow createChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        EaseChatRow row = onCreateChatRow(context, message, position, adapter);
        row.setOnClickListener(v -> onBubbleClick(message));
        return row;
    }

    protected abstract EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);

    public void onBubbleClick(EMMessage message) {
    }
}
