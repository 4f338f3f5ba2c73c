/*
 * Connects PurchaseActivity to its layout: the constructor fills thirteen view fields from a root
 * view and sends taps on six views to a single onViewClicked(View). The activity must tell those
 * six apart by the id of the view it is passed. unbind nulls every field, detaches all six
 * listeners, and throws if called again.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.widget.CustomRecyclerView;

public class PurchaseActivity_ViewBinding implements Unbinder {
    private PurchaseActivity target;

    /**
     * These six references exist only so unbind can remove their listeners; each one is the same
     * object as the matching activity field.
     */
    private View llytWechatPayView;
    private View llytAlipayView;
    private View rlBackView;
    private View tvAgreeView;
    private View tvSubmitView;
    private View checkAgreeView;

    @UiThread
    public PurchaseActivity_ViewBinding(PurchaseActivity target) {
        // The window's decor view is the default root, so the purchase layout must already be set
        // on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
        this.target = target;

        View view;
        // img_back is bound as a field only; back taps are handled by its rl_back container.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // The same found view is cast for the field and also gets the listener, so each id is
        // looked up once.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
        // The amount list uses the app's own CustomRecyclerView type, so a plain RecyclerView at
        // this id would fail the cast.
        target.rlvMoney = Utils.findRequiredViewAsType(source, R.id.rlv_money, "field 'rlvMoney'", CustomRecyclerView.class);
        // Taps on the WeChat and Alipay rows go through onViewClicked; the check boxes inside them
        // get no listener here.
        view = Utils.findRequiredView(source, R.id.llyt_wechat_pay, "field 'llytWechatPay' and method 'onViewClicked'");
        target.llytWechatPay = Utils.castView(view, R.id.llyt_wechat_pay, "field 'llytWechatPay'", LinearLayout.class);
        llytWechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // check_wechat and check_alipay are bound only as fields, so any change to their state
        // happens in the activity's own code.
        target.checkWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkWechat'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.llyt_alipay, "field 'llytAlipay' and method 'onViewClicked'");
        target.llytAlipay = Utils.castView(view, R.id.llyt_alipay, "field 'llytAlipay'", LinearLayout.class);
        llytAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
        // The agreement text and its check box are wired separately; both send the tapped view, so
        // they arrive with different ids.
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_agree, "field 'checkAgree' and method 'onViewClicked'");
        target.checkAgree = Utils.castView(view, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
        checkAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_submit is wired last, but the order of wiring has no effect on which view fires
        // first.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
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
        PurchaseActivity target = this.target;
        // A second unbind throws here instead of failing later on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, including those that have no listener.
        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.llytRoot = null;
        target.rlvMoney = null;
        target.llytWechatPay = null;
        target.checkWechat = null;
        target.llytAlipay = null;
        target.checkAlipay = null;
        target.tvAgree = null;
        target.checkAgree = null;
        target.tvSubmit = null;

        // Each listener is removed before its reference is dropped, so no view keeps pointing at
        // the activity.
        llytWechatPayView.setOnClickListener(null);
        llytWechatPayView = null;
        llytAlipayView.setOnClickListener(null);
        llytAlipayView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        checkAgreeView.setOnClickListener(null);
        checkAgreeView = null;
    }
}
