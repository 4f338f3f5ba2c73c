/*
 * Binds MyDiscountActivity's four view fields and its back handler, and releases them in unbind.
 * The back view is found first and held in a local while the fields are resolved, then given its
 * listener. A missing or wrongly typed view in the layout throws, with the field's description in
 * the message.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDiscountActivity_ViewBinding implements Unbinder {
    private MyDiscountActivity target;

    private View rlBackView;

    @UiThread
    public MyDiscountActivity_ViewBinding(MyDiscountActivity target) {
        // Resolves every id under the window's decor view, so the layout set by the activity is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDiscountActivity_ViewBinding(final MyDiscountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The debouncing listener forwards to the no-argument onViewClicked, ignoring the tapped
        // view, since only rl_back uses it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDiscountActivity target = this.target;
        // The target is cleared on the first call, so unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.llytNoData = null;
        target.rlvList = null;
        target.refreshLayout = null;

        // The back view keeps its own reference so its listener can be removed after the fields
        // are cleared.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
