/*
 * Binds the address-list screen's views into the fields of an AddressListActivity and sends taps
 * on the back and add rows to its onViewClicked. The constructor looks up each view by id under a
 * root view, which is the window's decor view by default, and fails if any view is missing. It
 * keeps the two clickable views so their listeners can be removed later. unbind may run only once:
 * it nulls the activity's fields and this object's own references.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private AddressListActivity target;

    /**
     * Kept only so unbind can detach the click listener that the constructor sets.
     */
    private View rlAddView;
    private View rlBackView;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // Searches the whole window, so this must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Found as a plain View first, so the same object can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // ButterKnife's debouncing listeners share one static enabled flag, so a second tap on
        // either row is ignored until the main looper runs the posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.rlvAddressList = Utils.findRequiredViewAsType(source, R.id.rlv_goods_list, "field 'rlvAddressList'", RecyclerView.class);
        target.stfAddressManager = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfAddressManager'", SmartRefreshLayout.class);
        target.lyViewNoData = Utils.findRequiredView(source, R.id.ly_view_no_data, "field 'lyViewNoData'");
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        rlAddView = view;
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
        AddressListActivity target = this.target;
        // A second call throws here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.rlvAddressList = null;
        target.stfAddressManager = null;
        target.lyViewNoData = null;
        target.rlAdd = null;

        rlAddView.setOnClickListener(null);
        rlAddView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
