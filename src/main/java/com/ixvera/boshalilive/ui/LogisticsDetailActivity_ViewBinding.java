/*
 * Connects LogisticsDetailActivity's three annotated view fields and its back-button handler to
 * views in the layout, and undoes that wiring in unbind. Each lookup throws an exception naming
 * the field or method if the id is absent from the layout.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
    private LogisticsDetailActivity target;

    private View imgBackView;

    @UiThread
    public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
        // Uses the window's decor view as the root, so every view set through setContentView can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
        target.lyViewNoData = Utils.findRequiredView(source, R.id.ly_view_no_data, "field 'lyViewNoData'");
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        // DebouncingOnClickListener drops a tap that comes right after another, so a quick double
        // tap on back calls onViewClicked once.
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
        LogisticsDetailActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.rlvList = null;
        target.lyViewNoData = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
