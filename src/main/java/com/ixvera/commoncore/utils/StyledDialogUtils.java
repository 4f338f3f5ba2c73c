/*
 * Holds at most one progress dialog at a time in a lazily created singleton. A new loading call
 * replaces the dialog of the same activity.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求时的加载框，一个页面一个。
 */
public class StyledDialogUtils {
    private static StyledDialogUtils sInstance;
    /**
     * The single current dialog; its owner activity decides which caller may dismiss it.
     */
    private ProgressDialog mLoading;

    public static synchronized StyledDialogUtils getInstance() {
        if (sInstance == null) {
            sInstance = new StyledDialogUtils();
        }
        return sInstance;
    }

    public void loading(Context context) {
        // Closes any dialog this same activity left open before creating a new one.
        dismissLoading(context);
        mLoading = new ProgressDialog(context);
        mLoading.setOwnerActivity((Activity) context);
        mLoading.setMessage("加载中...");
        mLoading.show();
    }

    public void dismissLoading(Context context) {
        // A call from a different activity leaves the current dialog alone, so one page cannot
        // close another page's spinner.
        if (mLoading != null && mLoading.getOwnerActivity() == context) {
            if (mLoading.isShowing()) {
                mLoading.dismiss();
            }
            mLoading = null;
        }
    }
}
