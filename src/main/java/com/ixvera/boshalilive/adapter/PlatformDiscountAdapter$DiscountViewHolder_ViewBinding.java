/*
 * Connects a DiscountViewHolder's five view fields to the views in its row, and later disconnects
 * them. The constructor looks up each view by id in the source view, and unbind() clears the
 * fields again; unbind() may run only once for each binding.
 */
package com.ixvera.boshalilive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class PlatformDiscountAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private PlatformDiscountAdapter.DiscountViewHolder target;

  @UiThread
  public PlatformDiscountAdapter$DiscountViewHolder_ViewBinding(
      PlatformDiscountAdapter.DiscountViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llytMoney = Utils.findRequiredViewAsType(source, R.id.llyt_money, "field 'llytMoney'", LinearLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformDiscountAdapter.DiscountViewHolder target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable.
    target.tvMoney = null;
    target.llytMoney = null;
    target.tvReceiver = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
