/*
 * Binds the views of a MainNewHomeFragment from its inflated layout and routes clicks on four of
 * them to its onViewClicked, which picks its action by view id. The constructor assigns every
 * annotated field on the target. unbind, called once, nulls those fields and strips the listeners
 * it added.
 */
package com.ixvera.boshalilive.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.boshalilive.R;

public class MainNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException instead of clearing twice.
   */
  private MainNewHomeFragment target;

  /**
   * These four view references exist so unbind can detach listeners; they are separate from the
   * target's fields, which unbind nulls first.
   */
  private View tvAddrView;

  private View ivMsgView;

  private View llytSearchView;

  private View ivRightView;

  @UiThread
  public MainNewHomeFragment_ViewBinding(final MainNewHomeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once, then cast and stored, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the fragment, and the
    // captured target keeps the fragment reachable from the view until unbind.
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
    // Looked up without a cast, since the field is typed as a plain View.
    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.rlytCenter = Utils.findRequiredViewAsType(source, R.id.rlyt_center, "field 'rlytCenter'", RelativeLayout.class);
    target.rlytRight = Utils.findRequiredViewAsType(source, R.id.rlyt_right, "field 'rlytRight'", RelativeLayout.class);
    target.llytHomeHead = Utils.findRequiredViewAsType(source, R.id.llyt_home_head, "field 'llytHomeHead'", LinearLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    // Clicks here open the search screen with key_from 0 through onViewClicked.
    view = Utils.findRequiredView(source, R.id.llyt_search, "field 'llytSearch' and method 'onViewClicked'");
    target.llytSearch = Utils.castView(view, R.id.llyt_search, "field 'llytSearch'", RelativeLayout.class);
    llytSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks here open the classify drop-down anchored on rlytTab, which is bound a few lines
    // below, before any click can arrive.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlytTab = Utils.findRequiredViewAsType(source, R.id.rlyt_tab, "field 'rlytTab'", RelativeLayout.class);
    // tvSearch gets its own listener in the fragment's initView, and this unbind does not remove
    // that listener.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvAddr = null;
    target.ivMsg = null;
    target.ivSearch = null;
    target.rllvHomeHead = null;
    target.viewCustomStatusBar = null;
    target.imgLogo = null;
    target.rlytCenter = null;
    target.rlytRight = null;
    target.llytHomeHead = null;
    target.xTablayout = null;
    target.vpContent = null;
    target.tvAppName = null;
    target.llytSearch = null;
    target.ivRight = null;
    target.rlytTab = null;
    target.tvSearch = null;

    // Detaching listeners releases the captured target from views that may outlive the binding.
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    llytSearchView.setOnClickListener(null);
    llytSearchView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
