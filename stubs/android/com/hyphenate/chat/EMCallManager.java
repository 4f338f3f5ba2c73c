/* Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMCallManager): only the name of the
 * broadcast an incoming call would send (<app package>.EMClient.CALL_RECEIVE); no call arrives. */
package com.hyphenate.chat;

public class EMCallManager {

    private final String mIncomingCallAction;

    EMCallManager(String packageName) {
        mIncomingCallAction = packageName + ".EMClient.CALL_RECEIVE";
    }

    public String getIncomingCallBroadcastAction() {
        return mIncomingCallAction;
    }
}
