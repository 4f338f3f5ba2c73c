/*
 * Binds the fragment's three @BindView fields: the constructor looks each id up under source and
 * fails if a view is missing or, for the two typed fields, of another type. unbind nulls the
 * fields and clears target, so a second call throws IllegalStateException.
 */
package com.ixvera.boshalilive.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewLiveFragment_ViewBinding implements Unbinder {
  private NewLiveFragment target;

  @UiThread
  public NewLiveFragment_ViewBinding(NewLiveFragment target, View source) {
    this.target = target;

    target.rlvCategory = Utils.findRequiredViewAsType(source, R.id.rlv_category, "field 'rlvCategory'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.lyViewNoData = Utils.findRequiredView(source, R.id.ly_view_no_data, "field 'lyViewNoData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCategory = null;
    target.stfLayout = null;
    target.lyViewNoData = null;
  }
}
