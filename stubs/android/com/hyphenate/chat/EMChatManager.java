/* Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMChatManager): sent messages are kept in
 * memory, in this process only; nothing is sent anywhere. A conversation is the messages between
 * the signed-in user and one peer id, oldest first. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {

    private final List<EMMessage> mMessages = new ArrayList<>();

    public void sendMessage(EMMessage message) {
        mMessages.add(message);
    }

    public List<EMMessage> getConversation(String peerId) {
        String me = EMClient.getInstance().getCurrentUser();
        List<EMMessage> conversation = new ArrayList<>();
        for (EMMessage message : mMessages) {
            if (message.between(me, peerId)) {
                conversation.add(message);
            }
        }
        return conversation;
    }
}
