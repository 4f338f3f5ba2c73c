/*
 * Binds CallWeActivity's title and three contact text views and sends back-bar taps to
 * onViewClicked. unbind reverses this and may run only once.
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

public class CallWeActivity_ViewBinding implements Unbinder {
    private CallWeActivity target;

    private View rlBackView;

    @UiThread
    public CallWeActivity_ViewBinding(CallWeActivity target) {
        // Searches from the decor view, so it needs the activity's layout already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallWeActivity_ViewBinding(final CallWeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or of another type, naming the
        // field in the message.
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The back bar has no field, so rlBackView is the only reference unbind can use to clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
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
        CallWeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled first, which is what makes a later unbind throw above.
        this.target = null;

        target.centerTitle = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvAddress = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
