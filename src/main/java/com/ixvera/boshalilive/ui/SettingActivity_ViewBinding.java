/*
 * Connects SettingActivity to views in its layout: the constructor looks up thirteen views by id
 * into the activity's fields and gives nine clickable views a listener that forwards to
 * target.onViewClicked, and unbind undoes both. The clickable views are also kept in this object's
 * own fields, because unbind needs them to detach listeners after the activity's fields are
 * cleared. The binding is good for one unbind; calling it again throws.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is what marks the
     * binding as spent.
     */
    private SettingActivity target;

    /**
     * Each keeps one clicked view for unbind to release. tvPrivateView is the only one of the nine
     * without a matching activity field, so this is the sole reference kept to it.
     */
    private View rlBackView;
    private View tvUpdatePwdView;
    private View tvPrivateView;
    private View tvFeedbackView;
    private View tvQrCodeView;
    private View tvCallPhoneView;
    private View rlDeleteCacheView;
    private View btnExitView;
    private View rlNowVersionView;

    /**
     * Searches from the window's decor view, so any view in the window with a matching id can be
     * found; the activity's content must already be inflated or the required lookups fail.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if the id is not found under source, or the view is not of
     * the named class, the library throws IllegalStateException quoting the description string, so
     * a layout change that drops or retypes one of these views fails at bind time rather than
     * later.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Clickable views are looked up once and used three ways: cast into the activity field,
        // kept in rlBackView for unbind, and given a DebouncingOnClickListener, which ignores
        // clicks that arrive while an earlier click is still being handled.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same onViewClicked, so the activity has to branch on
                // the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_update_pwd, "field 'tvUpdatePwd' and method 'onViewClicked'");
        target.tvUpdatePwd = Utils.castView(view, R.id.tv_update_pwd, "field 'tvUpdatePwd'", TextView.class);
        tvUpdatePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        tvFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tvQrCode' and method 'onViewClicked'");
        target.tvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
        tvQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
        target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        tvCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_delete_cache, "field 'rlDeleteCache' and method 'onViewClicked'");
        target.rlDeleteCache = Utils.castView(view, R.id.rl_delete_cache, "field 'rlDeleteCache'", RelativeLayout.class);
        rlDeleteCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        btnExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCacheSize and tvNowVersion get a field but no listener.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_now_version, "field 'rlNowVersion' and method 'onViewClicked'");
        target.rlNowVersion = Utils.castView(view, R.id.rl_now_version, "field 'rlNowVersion'", RelativeLayout.class);
        rlNowVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_version, "field 'tvNowVersion'", TextView.class);
        // Only the method is named in the description because no activity field takes this view.
        view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
        tvPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the thirteen activity fields, then detaches and drops the nine clicked views. target
     * is copied and nulled before any of this, so a second call sees null and throws instead of
     * touching released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.tvUpdatePwd = null;
        target.tvFeedback = null;
        target.tvQrCode = null;
        target.tvCallPhone = null;
        target.rlDeleteCache = null;
        target.btnExit = null;
        target.tvCacheSize = null;
        target.rlNowVersion = null;
        target.tvNowVersion = null;

        // Removing the listeners matters because each anonymous listener holds target; while a
        // view keeps its listener, it keeps the activity reachable.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvUpdatePwdView.setOnClickListener(null);
        tvUpdatePwdView = null;
        tvPrivateView.setOnClickListener(null);
        tvPrivateView = null;
        tvFeedbackView.setOnClickListener(null);
        tvFeedbackView = null;
        tvQrCodeView.setOnClickListener(null);
        tvQrCodeView = null;
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
        rlDeleteCacheView.setOnClickListener(null);
        rlDeleteCacheView = null;
        btnExitView.setOnClickListener(null);
        btnExitView = null;
        rlNowVersionView.setOnClickListener(null);
        rlNowVersionView = null;
    }
}
