/*
 * Presenter for voice-call records in a chat; it creates a ChatRowVoiceCall for each message it
 * shows and adds no click behaviour beyond EaseChatRowPresenter's.
 */
package com.jalnoria.attorneyuser.huanxin.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseChatVoiceCallPresenter extends EaseChatRowPresenter {

	@Override
	protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		return new ChatRowVoiceCall(context, message, position, adapter);
	}

}
