/*
 * Connects MyOrderActivity to its layout. The constructor fills four view fields from the root
 * view, and a tap on rl_back calls the no-argument onViewClicked. unbind nulls those fields and
 * detaches the listener, and it may run only once.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    private View rlBackView;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // The decor view is the default search root, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
        target.rlvOrder = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'rlvOrder'", RecyclerView.class);
        // No type is given for this field, so it is stored as a plain View.
        target.lyViewNoData = Utils.findRequiredView(source, R.id.ly_view_no_data, "field 'lyViewNoData'");
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped, because onViewClicked takes no argument here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        // A second unbind throws here instead of failing later on the fields, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.rgOrder = null;
        target.rlvOrder = null;
        target.lyViewNoData = null;

        // Removing the listener drops the back view's reference to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
