/*
 * Spaces RecyclerView items and paints a solid-colour line in each gap. getItemOffsets reserves
 * mSize pixels after every item and onDraw fills that same strip, so both use the same orientation
 * and size. The public factory creates the horizontal form, with a line to the right of each item.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分隔线。createHorizontal 用于横向排列的条目：每个条目右边画一条竖线。
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint();

    private CommItemDecoration(int orientation, int color, int size) {
        mOrientation = orientation;
        // A size of zero or less becomes 1 px, so the gap and line never vanish.
        mSize = size > 0 ? size : 1;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * color is an ARGB int and size is in pixels.
     */
    public static CommItemDecoration createHorizontal(Context context, int color, int size) {
        return new CommItemDecoration(LinearLayoutManager.HORIZONTAL, color, size);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Horizontal reserves the gap on the right. Otherwise the gap goes below the item.
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently laid out are visited. onDraw paints beneath the items, into the
        // reserved gaps.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The strip starts after the item's right margin and spans its height including
                // margins. For example, right 200, margin 4 and size 2 fill x from 204 to 206.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop() - params.topMargin, left + mSize, child.getBottom() + params.bottomMargin, mPaint);
            } else {
                // The vertical form puts a full-width strip just below the item's bottom margin.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft() - params.leftMargin, top, child.getRight() + params.rightMargin, top + mSize, mPaint);
            }
        }
    }
}
