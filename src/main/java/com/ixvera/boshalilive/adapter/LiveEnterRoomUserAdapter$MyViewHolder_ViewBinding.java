/*
 * Connects the single avatar field of the entered-user holder to the view found by id in an item
 * view, and clears it on unbind. Unbind can run only once per binding.
 */
package com.ixvera.boshalilive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.widget.CircleImageView;

public class LiveEnterRoomUserAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveEnterRoomUserAdapter.MyViewHolder target;

  @UiThread
  public LiveEnterRoomUserAdapter$MyViewHolder_ViewBinding(
      LiveEnterRoomUserAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.civUserPhoto = Utils.findRequiredViewAsType(source, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEnterRoomUserAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserPhoto = null;
  }
}
