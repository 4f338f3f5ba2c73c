/* Stand-in for HiFrameAnimation (org.limlee.hiframeanimationlib.FrameAnimationView): a View that
 * plays the added frames in turn: each frame's file is decoded with BitmapFactory, drawn scaled to
 * fit the view, and replaced by the next after its duration. One-shot plays once, otherwise it
 * loops. The frames are dropped when a play ends or is stopped, so each addFrameDrawable + start
 * plays only the frames added since. onFrameStart / onFrameEnd bracket each play. */
package org.limlee.hiframeanimationlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FrameAnimationView extends View {

    public interface OnFrameListener {
        void onFrameStart();

        void onFrameEnd();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<FrameDrawable> mFrames = new ArrayList<>();
    private OnFrameListener mOnFrameListener;
    private boolean mOneShot;
    private boolean mRunning;
    private int mIndex;
    private Bitmap mBitmap;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            int next = mIndex + 1;
            if (next >= mFrames.size()) {
                if (mOneShot) {
                    finish();
                    return;
                }
                next = 0;
            }
            showFrame(next);
        }
    };

    public FrameAnimationView(Context context) {
        this(context, null);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOneShot(boolean oneShot) {
        mOneShot = oneShot;
    }

    public void setOnFrameListener(OnFrameListener onFrameListener) {
        mOnFrameListener = onFrameListener;
    }

    public void addFrameDrawable(List<FrameDrawable> frameDrawables) {
        mFrames.addAll(frameDrawables);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void start() {
        if (mRunning || mFrames.isEmpty()) {
            return;
        }
        mRunning = true;
        if (mOnFrameListener != null) {
            mOnFrameListener.onFrameStart();
        }
        showFrame(0);
    }

    public void stop() {
        if (!mRunning) {
            return;
        }
        finish();
    }

    private void finish() {
        mHandler.removeCallbacks(mNextFrame);
        mRunning = false;
        mFrames.clear();
        mBitmap = null;
        invalidate();
        if (mOnFrameListener != null) {
            mOnFrameListener.onFrameEnd();
        }
    }

    private void showFrame(int index) {
        mIndex = index;
        FrameDrawable frame = mFrames.get(index);
        mBitmap = BitmapFactory.decodeFile(frame.path);
        invalidate();
        mHandler.postDelayed(mNextFrame, frame.duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(mBitmap, matrix, null);
    }
}
