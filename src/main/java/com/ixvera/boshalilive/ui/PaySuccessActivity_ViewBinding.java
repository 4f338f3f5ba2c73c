/*
 * Binds PaySuccessActivity's annotated fields to views found by id and routes clicks on three
 * views to its single onViewClicked method, which tells them apart by the clicked view's id. Each
 * clickable view is kept in its own field so unbind can detach its listener after clearing the
 * activity's fields. unbind throws if it runs a second time.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    /**
     * One stored view for each clickable id, each kept only so unbind can remove its listener.
     */
    private View rlBackView;
    private View tvBackHomeView;
    private View tvLookOrderView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Without an explicit root, the decor view holding the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // The back view is found and cast separately from its listener setup, since the same view
        // fills rlBack and also triggers onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // These three views are only assigned and take no clicks here; a missing id or wrong type
        // throws with the quoted field name.
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
        target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
        tvBackHomeView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on back-home runs
        // finishToActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onViewClicked'");
        target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
        tvLookOrderView = view;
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
        PaySuccessActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.centerTitle = null;
        target.tvOrderNumber = null;
        target.tvPayMoney = null;
        target.tvBackHome = null;
        target.tvLookOrder = null;

        // Listeners are removed from each stored view, so a later click cannot reach the activity
        // through them.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvBackHomeView.setOnClickListener(null);
        tvBackHomeView = null;
        tvLookOrderView.setOnClickListener(null);
        tvLookOrderView = null;
    }
}
