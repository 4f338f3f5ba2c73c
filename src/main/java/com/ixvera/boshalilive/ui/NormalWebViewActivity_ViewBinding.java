/*
 * Connects NormalWebViewActivity to its layout. The constructor fills the title bar, title text
 * and WebView fields from a root view and sends taps on img_back to the no-argument onViewClicked.
 * unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class NormalWebViewActivity_ViewBinding implements Unbinder {
    private NormalWebViewActivity target;

    /**
     * Held only so unbind can remove its listener; the activity keeps no field for img_back.
     */
    private View imgBackView;

    @UiThread
    public NormalWebViewActivity_ViewBinding(NormalWebViewActivity target) {
        // The decor view is the default root, so every id must already be in the window's inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalWebViewActivity_ViewBinding(final NormalWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.rlytTitle = Utils.findRequiredViewAsType(source, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        // The WebView is required; if its id is missing, the lookup fails and the screen cannot
        // start.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's onViewClicked in turn calls onBackPressed, so this tap walks web
                // history first.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalWebViewActivity target = this.target;
        // A second unbind throws here instead of failing later on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlytTitle = null;
        target.centerTitle = null;
        target.webView = null;

        // Removing the listener drops the back view's reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
