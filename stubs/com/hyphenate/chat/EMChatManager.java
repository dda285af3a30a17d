package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate IM client's chat manager: conversations live in memory only, one per
 * other user. Nothing leaves this client, so no one answers a sent message; what another user
 * sends is handed in by deliver, as the IM cloud would.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    /**
     * Empty here; the real client loads conversations from its local database.
     */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** A message from another user reaches this client. */
    public void deliver(EMMessage message) {
        getConversation(message.getFrom()).add(message);
        List<EMMessageListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (EMMessageListener listener : current) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }
}
