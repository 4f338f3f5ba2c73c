/* Stand-in for EaseUI (com.hyphenate.easeui.EaseUI): init answers true the first time and false
 * once it has been inited. */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();

    private boolean mInited;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        if (mInited) {
            return false;
        }
        mInited = true;
        return true;
    }
}
