/*
 * A RecyclerView that lays out all its items at full height when its parent sets no height limit,
 * so an enclosing ScrollView scrolls the whole list.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里时按全部条目的高度测量的 RecyclerView。
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 父布局不限制高度时（ScrollView），按最大高度测量，条目全部摆出
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
            // Integer.MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec, and AT_MOST lets the
            // list wrap its content up to that. EXACTLY and AT_MOST specs pass through unchanged,
            // so a fixed height still applies.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
