/*
 * Binds the views of the confirm-order screen from a source view tree into the fields of
 * ConfirmOrderActivity. Taps on six of those views are routed to the activity's single
 * onViewClicked method. The constructor finds each view by id and casts it before storing it on
 * the target. It also keeps the six clickable views in private fields so that unbind can detach
 * their listeners later. unbind must run at most once after construction: it nulls every bound
 * field and listener, and a second call throws.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, and that null is the
   * marker for "already unbound".
   */
  private ConfirmOrderActivity target;

  /**
   * This field and the five view fields below hold the clickable views only so that unbind can
   * remove their listeners. Views without a click handler are not kept here.
   */
  private View view2131296887;

  private View view2131297248;

  private View view2131296828;

  private View view2131296831;

  private View view2131296434;

  private View view2131296911;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root. The activity's layout must already be set,
    // or the required lookups in the other constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source. The description string
    // is used only in that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so a changed layout type fails
    // here rather than at first use.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296887 = view;
    // Wrapping the handler in a DebouncingOnClickListener drops a rapid second tap, so one tap
    // cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen calls the same handler, so onViewClicked must branch
        // on the id of p0.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field and no click handler.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_address, "field 'rlytAddress' and method 'onViewClicked'");
    target.rlytAddress = Utils.castView(view, R.id.rlyt_address, "field 'rlytAddress'", RelativeLayout.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytCommodity = Utils.findRequiredViewAsType(source, R.id.llyt_commodity, "field 'llytCommodity'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llyt_alipay, "field 'llytAlipay' and method 'onViewClicked'");
    target.llytAlipay = Utils.castView(view, R.id.llyt_alipay, "field 'llytAlipay'", LinearLayout.class);
    view2131296828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.llyt_wechat_pay, "field 'llytWechatPay' and method 'onViewClicked'");
    target.llytWechatPay = Utils.castView(view, R.id.llyt_wechat_pay, "field 'llytWechatPay'", LinearLayout.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_paypal and llyt_paypal are bound as fields only. Taps on them do not reach
    // onViewClicked through this binding.
    target.check_paypal = Utils.findRequiredViewAsType(source, R.id.check_paypal, "field 'check_paypal'", CheckBox.class);
    target.llyt_paypal = Utils.findRequiredViewAsType(source, R.id.llyt_paypal, "field 'llyt_paypal'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPleaseSelectAddr = Utils.findRequiredViewAsType(source, R.id.tv_please_select_addr, "field 'tvPleaseSelectAddr'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_discount, "field 'llytDiscount' and method 'onViewClicked'");
    target.llytDiscount = Utils.castView(view, R.id.llyt_discount, "field 'llytDiscount'", LinearLayout.class);
    view2131296911 = view;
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
    ConfirmOrderActivity target = this.target;
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, every bound field on the activity is null. Activity code that touches
    // these views after unbind gets a NullPointerException.
    target.rlBack = null;
    target.centerTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDetail = null;
    target.rlytAddress = null;
    target.llytCommodity = null;
    target.tvFreight = null;
    target.tvSubtotal = null;
    target.tvRemark = null;
    target.checkAlipay = null;
    target.llytAlipay = null;
    target.checkWechat = null;
    target.llytWechatPay = null;
    target.check_paypal = null;
    target.llyt_paypal = null;
    target.tvMoney = null;
    target.btnSubmit = null;
    target.tvPleaseSelectAddr = null;
    target.tvDiscount = null;
    target.llytDiscount = null;

    // The constructor sets all six view fields, so they are non-null here. Removing each listener
    // stops the view from calling back into the activity.
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
  }
}
