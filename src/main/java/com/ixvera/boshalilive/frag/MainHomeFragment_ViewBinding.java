/*
 * Binds the views of a MainHomeFragment from an inflated layout and wires three of them to its
 * onViewClicked handler; unbind undoes all of it. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the target. unbind must be called once, after which the
 * target's fields are null and the clickable views no longer hold listeners that reference it.
 */
package com.ixvera.boshalilive.frag;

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
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released, so a second unbind throws.
   */
  private MainHomeFragment target;

  /**
   * Kept only so unbind can remove the listener again; the same holds for the other two view
   * fields.
   */
  private View tvAddrView;

  private View ivMsgView;

  private View llytSearchView;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, the description string goes into the exception message,
    // naming both the field and the click handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rllvHomeHead = Utils.findRequiredViewAsType(source, R.id.rllv_home_head, "field 'rllvHomeHead'", RelativeLayout.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", CommonTabLayout.class);
    target.rlvCategory = Utils.findRequiredViewAsType(source, R.id.rlv_category, "field 'rlvCategory'", RecyclerView.class);
    target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
    target.lyViewNoData = Utils.findRequiredView(source, R.id.ly_view_no_data, "field 'lyViewNoData'");
    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
    // This view gets a click listener but no field on the target, so only the local reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.llyt_search, "method 'onViewClicked'");
    llytSearchView = view;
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
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvAddr = null;
    target.ivMsg = null;
    target.ivSearch = null;
    target.rllvHomeHead = null;
    target.tabCategory = null;
    target.rlvCategory = null;
    target.stfLayout = null;
    target.lyViewNoData = null;
    target.viewCustomStatusBar = null;

    // Removing listeners drops the captured target from views that may outlive the fragment.
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llytSearchView.setOnClickListener(null);
    llytSearchView = null;
  }
}
