/*
 * Connects WalletActivity to its layout: centerTitle and tvBalance are filled by id, and three
 * clickable views (back, recharge, account list) get listeners that forward to
 * target.onViewClicked. None of the three clicked views has an activity field, so the references
 * held here are the only ones, used by unbind to remove the listeners.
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

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here makes a second unbind throw.
     */
    private WalletActivity target;

    private View rlBackView;
    private View tvRechargeView;
    private View tvAccountListView;

    /**
     * Uses the window's decor view as the search root, so lookups succeed only after the layout is
     * set.
     */
    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A view missing from source or of the wrong class makes the library throw
     * IllegalStateException naming the description string.
     */
    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_list, "method 'onViewClicked'");
        tvAccountListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Fields first, then listeners; removing the listeners drops the views' references to the
     * activity held through the anonymous listener classes.
     */
    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.tvBalance = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        tvAccountListView.setOnClickListener(null);
        tvAccountListView = null;
    }
}
