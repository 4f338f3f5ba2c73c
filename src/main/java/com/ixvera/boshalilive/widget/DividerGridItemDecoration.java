/*
 * Leaves a gap of about 1 dp to the right of and below each grid cell and fills both strips light
 * grey. getItemOffsets reserves the space and onDraw paints into it, both using mSize.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线：每个格子的右边和下边各画一条 1dp 的浅灰线。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;

    public DividerGridItemDecoration(Context context) {
        // Rounds the density to whole pixels: 1.5 gives 2 px and 0.75 gives 1. The max keeps the
        // line at least 1 px.
        mSize = Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f));
        mPaint.setColor(0xFFEDEDED);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin;
            int top = child.getTop() - params.topMargin;
            // The bottom strip runs mSize past right, so it also fills the corner square where it
            // meets the right strip.
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边
            c.drawRect(left, bottom, right + mSize, bottom + mSize, mPaint);
            // 右边
            c.drawRect(right, top, right + mSize, bottom, mPaint);
        }
    }
}
