/*
 * Connects the four view fields of the chat-message holder to views found by id in an item view,
 * and releases them again on unbind. ButterKnife.bind in the holder constructor creates this class
 * by the holder's name, so the constructor runs once per inflated row.
 */
package com.ixvera.boshalilive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class LiveChatMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveChatMessageAdapter.MyViewHolder target;

  @UiThread
  public LiveChatMessageAdapter$MyViewHolder_ViewBinding(LiveChatMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // item layout must contain all four.
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.rlytMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_message, "field 'rlytMessage'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatMessageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageContent = null;
    target.rlytMessage = null;
    target.ivHeader = null;
    target.tvVip = null;
  }
}
