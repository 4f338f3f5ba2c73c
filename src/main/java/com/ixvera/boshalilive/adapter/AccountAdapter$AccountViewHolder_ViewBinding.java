/*
 * Looks up the seven row views of an account list item by resource id, stores them in the
 * AccountAdapter.AccountViewHolder fields, and clears them again on unbind. The constructor fills
 * every field up front. unbind may run only once afterward, because a second call finds the target
 * already cleared and throws.
 */
package com.ixvera.boshalilive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class AccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private AccountAdapter.AccountViewHolder target;

  @UiThread
  public AccountAdapter$AccountViewHolder_ViewBinding(AccountAdapter.AccountViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing from the
    // inflated row or the view is not a TextView, so the layout and the holder must stay in step.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // viewReason is taken as a plain View, so no type cast is checked for it.
    target.viewReason = Utils.findRequiredView(source, R.id.view_reason, "field 'viewReason'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind throw instead of
    // repeating.
    this.target = null;

    target.tvStatus = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvBalance = null;
    target.viewReason = null;
    target.tvReason = null;
    target.tvTitle = null;
  }
}
