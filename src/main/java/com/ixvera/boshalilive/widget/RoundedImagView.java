/*
 * Clips the image to a rounded rectangle the size of the view, rebuilding the path on every draw
 * so it follows size changes.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片：按圆角矩形裁剪，圆角默认 5dp，可用 setCornerSize 修改（像素）。
 */
public class RoundedImagView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Corner radius in pixels, used for both the x and the y radius.
     */
    private int mCornerSize;

    public RoundedImagView(Context context) {
        this(context, null);
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp turned into pixels with rounding, e.g. density 3 gives 15.5, truncated to 15.
        mCornerSize = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setCornerSize(int cornerSize) {
        mCornerSize = cornerSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mCornerSize, mCornerSize, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after this view's
        // content.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
