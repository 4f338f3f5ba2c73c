/*
 * Binds the settings screen's views into ContactWeActivity and sends taps on six of them to its
 * onViewClicked. The six clickable ids are the same ones listed in that method's @OnClick
 * annotation. The constructor looks up each view, casts it, stores it on the activity and, for the
 * clickable ones, keeps it privately with a debouncing click listener. unbind clears the
 * activity's fields and detaches all six listeners. It may be called only once.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class ContactWeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. It is set to null by unbind, and a null value here means the
   * bindings are already cleared.
   */
  private ContactWeActivity target;

  /**
   * This field and the five below keep each clickable view so that unbind can detach its listener.
   * tvCacheSize and tvNowVersion are not kept, because they have no handler.
   */
  private View view2131297306;

  private View view2131297179;

  private View view2131297246;

  private View view2131296363;

  private View view2131296901;

  private View view2131297307;

  @UiThread
  public ContactWeActivity_ViewBinding(ContactWeActivity target) {
    // Looks up views under the window's decor view. This only works once the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactWeActivity_ViewBinding(final ContactWeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView then throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_update_pwd, "field 'tvUpdatePwd' and method 'onViewClicked'");
    target.tvUpdatePwd = Utils.castView(view, R.id.tv_update_pwd, "field 'tvUpdatePwd'", TextView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to one method, and ContactWeActivity.onViewClicked chooses the
        // action by the view's id.
        target.onViewClicked(p0);
      }
    });
    // This view is bound for display only, with no click listener.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_cache, "field 'rlDeleteCache' and method 'onViewClicked'");
    target.rlDeleteCache = Utils.castView(view, R.id.rl_delete_cache, "field 'rlDeleteCache'", RelativeLayout.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_version, "field 'tvNowVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_now_version, "field 'rlNowVersion' and method 'onViewClicked'");
    target.rlNowVersion = Utils.castView(view, R.id.rl_now_version, "field 'rlNowVersion'", RelativeLayout.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnExit is cast to Button rather than TextView, so the layout must declare a Button (or
    // subclass) for this id.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tvQrCode' and method 'onViewClicked'");
    target.tvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view2131297307 = view;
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
    ContactWeActivity target = this.target;
    // Calling unbind a second time reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, later code in the activity must not read them.
    target.tvUpdatePwd = null;
    target.tvCacheSize = null;
    target.rlDeleteCache = null;
    target.tvNowVersion = null;
    target.rlNowVersion = null;
    target.btnExit = null;
    target.tvQrCode = null;
    target.tvFeedback = null;

    // The constructor assigns all six view fields, so none is null here. Clearing each listener
    // stops clicks from reaching the activity after unbind.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
  }
}
