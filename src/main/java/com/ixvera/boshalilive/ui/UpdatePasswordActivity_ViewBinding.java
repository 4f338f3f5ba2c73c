/*
 * Connects UpdatePasswordActivity to its layout: four view fields are filled by id, and the back
 * area and submit button get listeners that call target.onViewClicked, which the activity branches
 * on by id. unbind clears the fields, then the listeners, and throws if called a second time.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;

    private View rlBackView;
    private View btnSubmitView;

    /**
     * Searches from the window's decor view, so the layout must already be set.
     */
    @UiThread
    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edt_old_pwd, "field 'edtOldPwd'", EditText.class);
        target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
        target.edtSurePwd = Utils.findRequiredViewAsType(source, R.id.edt_sure_pwd, "field 'edtSurePwd'", EditText.class);
        // These two views have no activity field; the description names only the method, and the
        // held reference exists just for unbind. Debouncing ignores clicks that arrive while one
        // is still being handled, which keeps a quick double tap on submit from calling
        // onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * target is nulled before anything else, so a repeated call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.edtOldPwd = null;
        target.edtNewPwd = null;
        target.edtSurePwd = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
