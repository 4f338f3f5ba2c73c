/*
 * Connects MainPersionalCenterFragment's @BindView fields and its @OnClick handler to the views of
 * a given layout, in the form ButterKnife generates. The constructor finds each id under source,
 * checks its type and stores the view in the fragment's field. For the twelve clickable ids it
 * also keeps the view in its own field and installs a listener that forwards clicks to
 * onViewClicked. unbind undoes both steps and works once per binding; the fragment gets this
 * object from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.ixvera.boshalilive.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class MainPersionalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainPersionalCenterFragment target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View llSuccesspayView;

  private View llSuccessjudgeView;

  private View llReturngoodsView;

  private View llAllorderView;

  private View llMyjudgeView;

  private View llCallmeView;

  private View llSettingView;

  private View llCollectView;

  private View tvCheckinliveView;

  private View llytUserView;

  private View llWalletView;

  private View llDiscountView;

  @UiThread
  public MainPersionalCenterFragment_ViewBinding(MainPersionalCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one call. A missing id or a wrong type throws
    // with the quoted field description in the message, so a layout change shows up at bind time.
    target.civUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
    target.tvMyorder = Utils.findRequiredViewAsType(source, R.id.tv_myorder, "field 'tvMyorder'", TextView.class);
    // Clickable views are found and cast in two steps so that the uncast View can be kept for its
    // listener; the description names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.ll_successpay, "field 'llSuccesspay' and method 'onViewClicked'");
    target.llSuccesspay = Utils.castView(view, R.id.ll_successpay, "field 'llSuccesspay'", LinearLayout.class);
    llSuccesspayView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then calls doClick, which
    // passes the view to the fragment's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_successjudge, "field 'llSuccessjudge' and method 'onViewClicked'");
    target.llSuccessjudge = Utils.castView(view, R.id.ll_successjudge, "field 'llSuccessjudge'", LinearLayout.class);
    llSuccessjudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_returngoods, "field 'llReturngoods' and method 'onViewClicked'");
    target.llReturngoods = Utils.castView(view, R.id.ll_returngoods, "field 'llReturngoods'", LinearLayout.class);
    llReturngoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allorder, "field 'llAllorder' and method 'onViewClicked'");
    target.llAllorder = Utils.castView(view, R.id.ll_allorder, "field 'llAllorder'", LinearLayout.class);
    llAllorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound but given no listener; only the ids in the fragment's @OnClick list receive click
    // handlers.
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myjudge, "field 'llMyjudge' and method 'onViewClicked'");
    target.llMyjudge = Utils.castView(view, R.id.ll_myjudge, "field 'llMyjudge'", LinearLayout.class);
    llMyjudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callme, "field 'llCallme' and method 'onViewClicked'");
    target.llCallme = Utils.castView(view, R.id.ll_callme, "field 'llCallme'", LinearLayout.class);
    llCallmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settting, "field 'llSettting' and method 'onViewClicked'");
    target.llSettting = Utils.castView(view, R.id.ll_settting, "field 'llSettting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkinlive, "field 'tvCheckinlive' and method 'onViewClicked'");
    target.tvCheckinlive = Utils.castView(view, R.id.tv_checkinlive, "field 'tvCheckinlive'", TextView.class);
    tvCheckinliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The user header row is clickable too; its handler opens either the login screen or the
    // account screen.
    view = Utils.findRequiredView(source, R.id.llyt_user, "field 'llytUser' and method 'onViewClicked'");
    target.llytUser = Utils.castView(view, R.id.llyt_user, "field 'llytUser'", LinearLayout.class);
    llytUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
  }

  /**
   * Reverses the constructor: it clears the fragment's fields, then removes each stored listener
   * and drops the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainPersionalCenterFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails the guard above.
    this.target = null;

    // After these assignments the fragment's view fields read null, which is what refreshUI's null
    // checks on tvNickname and civUserPhoto detect.
    target.civUserPhoto = null;
    target.tvMyorder = null;
    target.llSuccesspay = null;
    target.llSuccessjudge = null;
    target.llReturngoods = null;
    target.llAllorder = null;
    target.tvServer = null;
    target.llMyjudge = null;
    target.llCallme = null;
    target.llSettting = null;
    target.llCollect = null;
    target.tvCheckinlive = null;
    target.tvNickname = null;
    target.ivRight = null;
    target.llytUser = null;
    target.tvVip = null;
    target.llWallet = null;
    target.llDiscount = null;
    target.viewCustomStatusBar = null;

    // Each listener captures the fragment, so removing it stops these views from reaching the
    // fragment; the stored view is then released.
    llSuccesspayView.setOnClickListener(null);
    llSuccesspayView = null;
    llSuccessjudgeView.setOnClickListener(null);
    llSuccessjudgeView = null;
    llReturngoodsView.setOnClickListener(null);
    llReturngoodsView = null;
    llAllorderView.setOnClickListener(null);
    llAllorderView = null;
    llMyjudgeView.setOnClickListener(null);
    llMyjudgeView = null;
    llCallmeView.setOnClickListener(null);
    llCallmeView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    tvCheckinliveView.setOnClickListener(null);
    tvCheckinliveView = null;
    llytUserView.setOnClickListener(null);
    llytUserView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
  }
}
