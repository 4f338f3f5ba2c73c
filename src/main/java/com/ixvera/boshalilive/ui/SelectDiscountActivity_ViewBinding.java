/*
 * Binds SelectDiscountActivity's annotated view fields to views in a layout and clears them again.
 * The one-argument constructor uses the activity window's decor view as the source. Each field is
 * looked up by its id with Utils.findRequiredViewAsType, which fails when the view is missing or
 * has another type. unbind nulls the stored target and every bound field.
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
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectDiscountActivity_ViewBinding implements Unbinder {
  private SelectDiscountActivity target;

  @UiThread
  public SelectDiscountActivity_ViewBinding(SelectDiscountActivity target) {
    // Delegating with the decor view means lookups search the whole window content, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDiscountActivity_ViewBinding(SelectDiscountActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDiscountActivity target = this.target;
    // target is cleared before the fields are nulled, so unbind works only once: a second call
    // finds null and throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.llytRoot = null;
    target.llytNoData = null;
    target.rlvList = null;
    target.refreshLayout = null;
  }
}
