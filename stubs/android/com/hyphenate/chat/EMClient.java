/* Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient): a client that connects to
 * nothing. init keeps the context; login signs a user in (no account is checked),
 * logout clears the user; chatManager keeps the messages sent in this process. */
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private Context mContext;
    private boolean mDebugMode;
    private EMCallManager mCallManager;
    private String mCurrentUser;
    private final EMChatManager mChatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        mContext = context.getApplicationContext();
        mCallManager = new EMCallManager(mContext.getPackageName());
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public void login(String user, String password) {
        mCurrentUser = user;
    }

    public String getCurrentUser() {
        return mCurrentUser;
    }

    public boolean isLoggedInBefore() {
        return mCurrentUser != null;
    }

    /** Returns 0 (success). */
    public int logout(boolean unbindToken) {
        mCurrentUser = null;
        return 0;
    }

    public EMCallManager callManager() {
        return mCallManager;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }
}
