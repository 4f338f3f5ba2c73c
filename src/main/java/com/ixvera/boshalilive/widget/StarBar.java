/*
 * Draws five stars in a row and fills them from left to right up to mStarMark, which holds a value
 * from 0 to 5 in tenths or in whole stars. setStarMark rounds and clamps every mark, whether it
 * comes from code or from a touch, and then triggers a redraw. onDraw paints each star in the
 * empty colour and then clips a copy in the fill colour to the filled fraction. onMeasure,
 * getStarSize, onDraw and onTouchEvent share the same star size and gap arithmetic.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条：5 颗星，按分数点亮（可点亮半颗）。
 * setIntegerMark(true) 时分数向上取整为整颗星；setEnabled(false) 时不响应触摸。
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;
    private static final int COLOR_FILL = 0xFFFFB400;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Preferred star edge, 14dp in pixels, used only for the wrap-content size; drawing uses
     * getStarSize.
     */
    private final int mDefaultStarSize;
    /**
     * Gap between neighbouring stars, 4dp in pixels, counted four times across the row.
     */
    private final int mStarDistance;
    private float mStarMark;
    private boolean mIntegerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mDefaultStarSize = (int) (14 * density + 0.5f);
        mStarDistance = (int) (4 * density + 0.5f);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置分数（0～5）
     */
    public void setStarMark(float mark) {
        if (mIntegerMark) {
            // Whole-star mode rounds up, e.g. 3.2 becomes 4; otherwise the mark is rounded to one
            // decimal, e.g. 3.26 gives round(32.6) = 33, so 3.3.
            mark = (float) Math.ceil(mark);
        } else {
            mark = Math.round(mark * 10) / 10f;
        }
        // Clamping runs after rounding, so input such as -0.4 or 7 ends at 0 or 5.
        if (mark < 0) {
            mark = 0;
        }
        if (mark > STAR_COUNT) {
            mark = STAR_COUNT;
        }
        mStarMark = mark;
        invalidate();
    }

    /**
     * 是否只显示整颗星
     */
    public void setIntegerMark(boolean integerMark) {
        // Takes effect on the next setStarMark; the stored mark is not rounded again.
        mIntegerMark = integerMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap-content size, e.g. at density 2: five 28px stars plus four 8px gaps give 172px
        // wide, plus padding.
        int width = STAR_COUNT * mDefaultStarSize + (STAR_COUNT - 1) * mStarDistance + getPaddingLeft() + getPaddingRight();
        int height = mDefaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float getStarSize() {
        // Stars are squares sized by whichever is tighter, the width share after gaps or the
        // height; e.g. 200px wide with 8px gaps gives (200 - 32) / 5 = 33.6 when the height allows
        // it.
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mStarDistance;
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(availableWidth / STAR_COUNT, availableHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getStarSize();
        if (size <= 0) {
            return;
        }
        // Centres the row vertically in the padded area when the height is larger than the star
        // size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mStarDistance);
            buildStarPath(left, top, size);
            mPaint.setColor(COLOR_EMPTY);
            canvas.drawPath(mStarPath, mPaint);
            // Filled fraction of star i, e.g. mark 3.5 gives 1 for stars 0 to 2, 0.5 for star 3
            // and a negative value for star 4, which skips its fill.
            float fill = Math.min(1f, mStarMark - i);
            if (fill > 0) {
                canvas.save();
                // The clip cuts the filled copy at a vertical line, so 0.5 fills the left half of
                // the star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(COLOR_FILL);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Ten points alternating between the outer radius and 0.4 of it, 36° apart, starting straight
     * up at -90°, make a five-pointed star inside the size-by-size square.
     */
    private void buildStarPath(float left, float top, float size) {
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar declines the touch, so the event goes to its parents and the mark stays
        // unchanged.
        if (!isEnabled()) {
            return false;
        }
        float size = getStarSize();
        if (size <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Converts x into stars using the per-star pitch (size plus gap) and lets
                // setStarMark round and clamp, e.g. pitch 40 and x 90 past the padding give 2.25,
                // stored as 2.3 (round(22.5) = 23) or as 3 in whole-star mode.
                setStarMark((event.getX() - getPaddingLeft()) / (size + mStarDistance));
                return true;
        }
        // Other actions, such as cancel, get the default View handling.
        return super.onTouchEvent(event);
    }
}
