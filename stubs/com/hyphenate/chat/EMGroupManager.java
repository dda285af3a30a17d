package com.hyphenate.chat;

/** Stand-in for the Hyphenate IM client's group manager: this app has no group chats to load. */
public class EMGroupManager {
    /**
     * Does nothing; Hyphenate's loads the groups kept on the device into memory.
     */
    public void loadAllGroups() {
    }
}
