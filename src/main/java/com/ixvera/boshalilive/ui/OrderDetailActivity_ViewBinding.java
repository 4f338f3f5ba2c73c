/*
 * Connects OrderDetailActivity's annotated fields to views in its layout, wires the back button,
 * and later undoes both. The constructor looks up each view by id in the given root and assigns it
 * straight into the activity's package-visible fields. It also keeps the back view so that view's
 * listener can be removed later. unbind clears those same fields and the listener, and it can
 * succeed only once per binding, because a second call finds the target already cleared and
 * throws.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener set on it.
     */
    private View rlBackView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, which contains the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type, so a layout change fails here instead of leaving a null field.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // The back view is looked up and cast in two steps because it serves both the rlBack field
        // and the click method, as the description string says.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The remaining views are only assigned, with no listeners; the activity sets its own
        // listeners on the logistics and apply buttons in onCreate.
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
        target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
        target.tvCountmoney = Utils.findRequiredViewAsType(source, R.id.tv_countmoney, "field 'tvCountmoney'", TextView.class);
        target.tvGoodsmoneycount = Utils.findRequiredViewAsType(source, R.id.tv_goodsmoneycount, "field 'tvGoodsmoneycount'", TextView.class);
        target.rlGoodsmoneycount = Utils.findRequiredViewAsType(source, R.id.rl_goodsmoneycount, "field 'rlGoodsmoneycount'", RelativeLayout.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
        target.tvShouldmoney = Utils.findRequiredViewAsType(source, R.id.tv_shouldmoney, "field 'tvShouldmoney'", TextView.class);
        target.rlShouldmoney = Utils.findRequiredViewAsType(source, R.id.rl_shouldmoney, "field 'rlShouldmoney'", RelativeLayout.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_moneytype, "field 'tvMoneyType'", TextView.class);
        target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
        target.tvSeeLogistics = Utils.findRequiredViewAsType(source, R.id.tv_see_logistics, "field 'tvSeeLogistics'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the binding no longer holds the activity.
        this.target = null;

        // Each bound field is set to null, so activity code that touches these fields after
        // unbinding sees null.
        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvShopname = null;
        target.rlvComment = null;
        target.tvCountmoney = null;
        target.tvGoodsmoneycount = null;
        target.rlGoodsmoneycount = null;
        target.tvFreight = null;
        target.rlFreight = null;
        target.tvShouldmoney = null;
        target.rlShouldmoney = null;
        target.tvSn = null;
        target.tvTime = null;
        target.tvBeizhu = null;
        target.tvMoneyType = null;
        target.tvPaytime = null;
        target.tvSeeLogistics = null;
        target.tvDiscount = null;
        target.rlDiscount = null;
        target.tvApply = null;
        target.llytBottom = null;

        // Without this step the stored view's listener would still reference the activity and call
        // onViewClicked on a later click.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
