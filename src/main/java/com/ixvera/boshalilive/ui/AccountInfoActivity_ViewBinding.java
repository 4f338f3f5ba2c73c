/*
 * Looks up the account-info screen's views in a root view, stores them in the
 * AccountInfoActivity's fields and routes clicks on eight of them to its single onViewClicked
 * method. The constructor must run on the UI thread after the layout is set, since every lookup is
 * required and fails if an id is absent or the view has the wrong class. Each clickable view is
 * also kept in a field of this object so that unbind can later detach its listener. unbind
 * reverses the work once: it clears the activity's view fields and the listeners, and a second
 * call throws.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class AccountInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null target marks an instance that
   * is already unbound.
   */
  private AccountInfoActivity target;

  /**
   * Like the seven fields below it, keeps one clickable view (here rl_back) only so that unbind
   * can remove its listener.
   */
  private View view7f090277;

  private View view7f090274;

  private View view7f0901d3;

  private View view7f0901c4;

  private View view7f0901d0;

  private View view7f0901d9;

  private View view7f0901c2;

  private View view7f0901f9;

  @UiThread
  public AccountInfoActivity_ViewBinding(AccountInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInfoActivity_ViewBinding(final AccountInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings only name the field or method in the error raised when a required view is
    // missing or of the wrong class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f090277 = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked once. Every bound view shares this one
    // handler, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onViewClicked'");
    target.llIcon = Utils.castView(view, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvNick, tvArea and tvEmall are cast to EditText, so the layout must declare these ids as
    // EditText or a subclass, or the cast fails here.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEmall = Utils.findRequiredViewAsType(source, R.id.tv_emall, "field 'tvEmall'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_emall, "field 'llEmall' and method 'onViewClicked'");
    target.llEmall = Utils.castView(view, R.id.ll_emall, "field 'llEmall'", LinearLayout.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.civUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
    // llyt_nickname only gets a click handler and no activity field, so its view is held solely in
    // view7f0901f9.
    view = Utils.findRequiredView(source, R.id.llyt_nickname, "method 'onViewClicked'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of running twice.
    AccountInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.llIcon = null;
    target.tvNick = null;
    target.tvBirthday = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvEmall = null;
    target.llEmall = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.civUserPhoto = null;

    // Each anonymous listener holds the activity, so removing the listeners stops views that
    // outlive the activity from keeping it reachable.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
