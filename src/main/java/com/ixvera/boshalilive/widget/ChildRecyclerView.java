/*
 * A RecyclerView subclass whose three constructors only pass through, so it adds no behaviour of
 * its own.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 嵌在外层列表条目里的子列表。
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
