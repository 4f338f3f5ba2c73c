/*
 * A Dialog created with the given theme that drops the title bar and uses the passed view as its
 * content.
 */
package com.ixvera.boshalilive.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * 直播间红包弹窗：给定主题，内容为传入的 View，之后可用 setContentView 换成别的 View。
 */
public class CircularDialog extends Dialog {

    public CircularDialog(Activity activity, View contentView, int themeResId) {
        super(activity, themeResId);
        // Must come before setContentView, since the platform rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }
}
