/*
 * Spins a view once around its vertical centre line in 600 ms at constant speed by scaling its
 * width by the cosine of the angle.
 */
package com.ixvera.boshalilive.widget;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * 红包“开”按钮的翻转动画：绕控件中心的竖直（Y）轴转一圈。
 * 以水平方向的缩放 cos(角度) 表现翻转，镜像的一面左右反过来。
 */
public class AwardRotateAnimation extends Animation {
    private float mCenterX;
    private float mCenterY;

    public AwardRotateAnimation() {
        setDuration(600);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Set when the animation learns the view's size, and used as the scale pivot so the view
        // narrows evenly toward its centre.
        mCenterX = width / 2f;
        mCenterY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double radians = Math.toRadians(360f * interpolatedTime);
        Matrix matrix = t.getMatrix();
        // Example: at time 0.25 the angle is 90° and cos is 0, so the view is edge-on. At 0.5, cos
        // is -1, a full-width mirror image. At 1.0 it is back to normal. Height is never scaled.
        matrix.setScale((float) Math.cos(radians), 1f, mCenterX, mCenterY);
    }
}
