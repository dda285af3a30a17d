/*
 * Presenter for conference-invite chat rows: it builds a ChatRowConferenceInvite for each message
 * and, when the bubble is tapped, passes the message's conference id, password and extension
 * attributes to DemoHelper to join that conference.
 */
package com.jalnoria.attorneyuser.huanxin.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.jalnoria.attorneyuser.huanxin.DemoHelper;

public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter{

	@Override
	protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
		return new ChatRowConferenceInvite(context, message, position, adapter);
	}
	@Override
	public void onBubbleClick(EMMessage message) {
		super.onBubbleClick(message);
		// A missing attribute falls back to an empty string rather than null.
		String confId = message.getStringAttribute("conferenceId", "");
		String confPassword = message.getStringAttribute("password", "");
		String ext = message.getStringAttribute("msg_extension","");
		DemoHelper.getInstance().goConference(confId, confPassword, ext);
	}
}
