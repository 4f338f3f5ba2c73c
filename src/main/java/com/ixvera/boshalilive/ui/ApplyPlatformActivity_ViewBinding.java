/*
 * Binds ApplyPlatformActivity's header, refund amount, description and reason texts, feedback
 * input, two CustomRecyclerView lists and submit button. Three views take clicks: the back bar,
 * the reason row and the submit button. All three go to one onClick, which must switch on the view
 * id. Each of those three is both a field and a listener host, so it is found once and kept both
 * on the target and here. unbind nulls every field and then detaches the three listeners.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.widget.CustomRecyclerView;

public class ApplyPlatformActivity_ViewBinding implements Unbinder {
    private ApplyPlatformActivity target;

    private View rlBackView;
    private View rlytSelectRefundReasonView;
    private View btnSubmitView;

    @UiThread
    public ApplyPlatformActivity_ViewBinding(ApplyPlatformActivity target) {
        // Uses the decor view, so this form only works once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyPlatformActivity_ViewBinding(final ApplyPlatformActivity target, View source) {
        this.target = target;

        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        // findRequiredView throws if rl_back is missing. castView then checks it is a
        // RelativeLayout for the field, with the description string naming the field in any error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
        target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        // Same find, cast and keep steps as the back bar.
        view = Utils.findRequiredView(source, R.id.rlyt_select_refund_reason, "field 'rlytSelectRefundReason' and method 'onClick'");
        target.rlytSelectRefundReason = Utils.castView(view, R.id.rlyt_select_refund_reason, "field 'rlytSelectRefundReason'", RelativeLayout.class);
        rlytSelectRefundReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
        // lvGoods and rvPhoto are both bound as CustomRecyclerView, so the layout must use that
        // class for both ids.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", CustomRecyclerView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", CustomRecyclerView.class);
        // Submit also gets a debounced listener, so taps in quick succession reach onClick once.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyPlatformActivity target = this.target;
        // A second unbind fails fast with IllegalStateException rather than touching the released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.rlBack = null;
        target.tvRefundAmount = null;
        target.tvRefundDesc = null;
        target.tvRefundReason = null;
        target.rlytSelectRefundReason = null;
        target.edtFeedback = null;
        target.lvGoods = null;
        target.rvPhoto = null;
        target.btnSubmit = null;

        // Listeners go last, after the fields are cleared. Each view's listener is set to null so
        // it no longer holds the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlytSelectRefundReasonView.setOnClickListener(null);
        rlytSelectRefundReasonView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
