/*
 * Binds VoiceCallActivity's username, state and answer-button fields, attaches its answer and
 * hang-up click handlers, and detaches them again in unbind. Binding must follow setContentView,
 * and unbind may run only once.
 */
package com.hyphenate.helper.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class VoiceCallActivity_ViewBinding implements Unbinder {
    private VoiceCallActivity target;

    private View btnAnswerView;
    private View btnHangupView;

    @UiThread
    public VoiceCallActivity_ViewBinding(VoiceCallActivity target) {
        // When no source view is passed, the decor view is the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceCallActivity_ViewBinding(final VoiceCallActivity target, View source) {
        this.target = target;

        View view;
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state, "field 'tvCallState'", TextView.class);
        // The answer button is both a field and a click target, so it is looked up once as a plain
        // View, cast to Button for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_answer, "field 'btnAnswer' and method 'onViewClicked'");
        target.btnAnswer = Utils.castView(view, R.id.btn_answer, "field 'btnAnswer'", Button.class);
        btnAnswerView = view;
        // Both handlers forward to onViewClicked, which dispatches on the view id; the debouncing
        // listener ignores rapid repeats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hangup, "method 'onViewClicked'");
        btnHangupView = view;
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
        VoiceCallActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUsername = null;
        target.tvCallState = null;
        // Fields are cleared first and listeners removed after, so the binding holds no views once
        // this returns.
        target.btnAnswer = null;

        btnAnswerView.setOnClickListener(null);
        btnAnswerView = null;
        btnHangupView.setOnClickListener(null);
        btnHangupView = null;
    }
}
