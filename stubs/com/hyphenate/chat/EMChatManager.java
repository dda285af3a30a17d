package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM client's chat manager: conversations live in memory only. */
public class EMChatManager {
    public void loadAllConversations() {
    }
}
