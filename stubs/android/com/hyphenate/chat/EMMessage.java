/* Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMMessage): a text message from the
 * signed-in user to a peer id, kept in memory. */
package com.hyphenate.chat;

public class EMMessage {

    private final String mFrom;
    private final String mTo;
    private final String mText;

    private EMMessage(String from, String to, String text) {
        mFrom = from;
        mTo = to;
        mText = text;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, content);
    }

    public String getFrom() {
        return mFrom;
    }

    public String getText() {
        return mText;
    }

    boolean between(String a, String b) {
        return a != null && (a.equals(mFrom) && b.equals(mTo) || b.equals(mFrom) && a.equals(mTo));
    }
}
