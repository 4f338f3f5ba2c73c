/*
 * Connects the time, address and two connector-line fields of the logistics holder to views found
 * by id. On unbind it nulls them, so the holder no longer references the item views.
 */
package com.ixvera.boshalilive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class LogiticsAdapter$LogiticsViewHolder_ViewBinding implements Unbinder {
  private LogiticsAdapter.LogiticsViewHolder target;

  @UiThread
  public LogiticsAdapter$LogiticsViewHolder_ViewBinding(
      LogiticsAdapter.LogiticsViewHolder target, View source) {
    this.target = target;

    // All four ids must exist in the item layout as TextViews, or the lookup throws while the
    // holder is being built.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUpLine = Utils.findRequiredViewAsType(source, R.id.tv_up_line, "field 'tvUpLine'", TextView.class);
    target.tvDownLine = Utils.findRequiredViewAsType(source, R.id.tv_down_line, "field 'tvDownLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogiticsAdapter.LogiticsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than repeat the work.
    this.target = null;

    target.tvTime = null;
    target.tvAddress = null;
    target.tvUpLine = null;
    target.tvDownLine = null;
  }
}
