/*
 * A GridView that always measures itself tall enough for every row, for use inside a scrolling
 * parent.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部行的 GridView，放在 ScrollView 里使用（不自己滚动）。
 */
public class ActiveLiveGridView extends GridView {

    public ActiveLiveGridView(Context context) {
        super(context);
    }

    public ActiveLiveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActiveLiveGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 size bits of a MeasureSpec.
        // AT_MOST with that size lets the grid take its full content height whatever height the
        // parent offers.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
