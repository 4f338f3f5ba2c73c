/*
 * Common holder type that AFinalRecyclerViewAdapter subclasses create and pass around; it adds
 * nothing to RecyclerView.ViewHolder beyond holding the item view.
 */
package com.ixvera.boshalilive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
