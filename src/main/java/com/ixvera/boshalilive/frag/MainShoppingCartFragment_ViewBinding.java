/*
 * Looks up the cart fragment's list, empty-state text and total text in the inflated layout and
 * stores them on the fragment. It then routes clicks on the empty text, delete and settle views to
 * the fragment's single onViewClicked, which must tell them apart by view id. Construction must
 * happen on the UI thread. unbind reverses every assignment and listener and may run only once.
 */
package com.ixvera.boshalilive.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class MainShoppingCartFragment_ViewBinding implements Unbinder {
    private MainShoppingCartFragment target;

    /**
     * Click sources are kept here, apart from the fragment's fields, because delete and settle
     * have no field and unbind still has to detach their listeners.
     */
    private View tvDeleteView;
    private View tvSettleView;
    private View tvEmptyView;

    @UiThread
    public MainShoppingCartFragment_ViewBinding(final MainShoppingCartFragment target, View source) {
        this.target = target;

        View view;
        target.rlvCart = Utils.findRequiredViewAsType(source, R.id.rlv_cart, "field 'rlvCart'", RecyclerView.class);
        // The empty text is both a field and a click source, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
        target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        tvEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_settle, "method 'onViewClicked'");
        tvSettleView = view;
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
        MainShoppingCartFragment target = this.target;
        // Clearing target before anything else makes a second unbind fail fast instead of touching
        // views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvCart = null;
        target.tvEmpty = null;
        target.tvTotal = null;

        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvSettleView.setOnClickListener(null);
        tvSettleView = null;
        tvEmptyView.setOnClickListener(null);
        tvEmptyView = null;
    }
}
