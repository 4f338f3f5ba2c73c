/*
 * Connects ChatActivity's four view fields and its two click targets to views in the inflated
 * layout. It also undoes all of this in unbind. The constructor must run after the layout is set
 * so that the ids can be found, and unbind may run only once.
 */
package com.hyphenate.helper.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    private View rlBackView;
    private View btnSendView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // With no source view given, the activity's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time, naming the quoted field, if the id is missing
        // or the view has a different type.
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.imgOtherHead = Utils.findRequiredViewAsType(source, R.id.img_other_head, "field 'imgOtherHead'", ImageView.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // The view is kept so that unbind can detach its listener.
        rlBackView = view;
        // Both buttons route to the same onViewClicked, which tells them apart by view id; the
        // debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
        btnSendView = view;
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
        ChatActivity target = this.target;
        // A second unbind throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerTitle = null;
        target.imgOtherHead = null;
        target.rvMessage = null;
        target.edtContent = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
    }
}
