/*
 * Wires AboutWeActivity's views. The constructor fills the two text fields and routes back-bar
 * clicks to onViewClicked, and unbind reverses that. The back bar is kept in rlBackView only so
 * unbind can detach its listener.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
    private AboutWeActivity target;

    private View rlBackView;

    @UiThread
    public AboutWeActivity_ViewBinding(AboutWeActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutWeActivity_ViewBinding(final AboutWeActivity target, View source) {
        this.target = target;

        View view;
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        // Debounced, so a burst of taps yields one finish call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutWeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, since target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.tvVersion = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
