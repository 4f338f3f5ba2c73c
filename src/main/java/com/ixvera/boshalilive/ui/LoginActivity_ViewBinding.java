/*
 * Connects LoginActivity to its layout. The constructor fills five fields by id and routes
 * debounced clicks on the back control and the login button to the activity's onViewClicked,
 * passing the clicked view. Both clickable views are also fields, so each is cast into its field
 * and also kept here for unbind. unbind nulls the five fields and detaches both listeners, and it
 * throws if run twice.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View rlBackView;
    private View btnLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the window's decor view, which holds the activity's content only after the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the rlBack field and the click listener; castView then throws if
        // rl_back is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        // Same pattern for the login button, which is cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat call fail at the check above rather than touch
        // views that were already released.
        this.target = null;

        target.rlBack = null;
        target.centerTitle = null;
        target.edtPhone = null;
        target.edtPassword = null;
        target.btnLogin = null;

        // Listeners are removed because each one captured the activity as its target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
