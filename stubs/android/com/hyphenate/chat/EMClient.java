/* Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMClient): a client that connects to
 * nothing. init keeps the context and options; nobody is logged in (isLoggedInBefore is false
 * until a signed-in user exists); logout clears the user. */
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private Context mContext;
    private EMOptions mOptions;
    private boolean mDebugMode;
    private EMCallManager mCallManager;
    private String mCurrentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        mContext = context.getApplicationContext();
        mOptions = options;
        mCallManager = new EMCallManager(mContext.getPackageName());
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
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
}
