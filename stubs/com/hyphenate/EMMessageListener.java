package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Stand-in for the Hyphenate IM client (its cloud cannot be reached): told of messages that reach this client. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
