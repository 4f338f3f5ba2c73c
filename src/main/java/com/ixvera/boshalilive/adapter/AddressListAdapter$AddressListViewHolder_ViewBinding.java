/*
 * Looks up the nine views of an address list row by resource id, stores them in the
 * AddressListAdapter.AddressListViewHolder fields, and clears them on unbind. Binding happens once
 * in the constructor, and unbind may run only once after it, because a repeated call throws
 * IllegalStateException.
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

public class AddressListAdapter$AddressListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which marks the bindings as cleared.
   */
  private AddressListAdapter.AddressListViewHolder target;

  @UiThread
  public AddressListAdapter$AddressListViewHolder_ViewBinding(
      AddressListAdapter.AddressListViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is absent from the row
    // or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddressLabelDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_label_default, "field 'tvAddressLabelDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // vLine is kept as a plain View, so no cast is checked for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvAddressIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_address_is_default, "field 'tvAddressIsDefault'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // rlytItemView must really be a RelativeLayout, because the holder field has that type and the
    // whole-row click listener is attached to it.
    target.rlytItemView = Utils.findRequiredViewAsType(source, R.id.rlyt_itemView, "field 'rlytItemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw before it touches any field.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressLabelDefault = null;
    target.tvAddress = null;
    target.vLine = null;
    target.tvAddressIsDefault = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.rlytItemView = null;
  }
}
