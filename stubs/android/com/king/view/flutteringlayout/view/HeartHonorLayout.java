/* Stand-in for HeartHonorLayout (com.king.view.flutteringlayout.view.HeartHonorLayout): a
 * RelativeLayout that floats hearts up. addHeart adds a heart ImageView at the bottom centre
 * (the heart image tinted with the color, the second image untinted behind it as its border),
 * floats it up to the top while it sways and fades, and removes it when the animation ends. */
package com.king.view.flutteringlayout.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class HeartHonorLayout extends RelativeLayout {

    private static final long DURATION = 3000;

    public HeartHonorLayout(Context context) {
        this(context, null);
    }

    public HeartHonorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color, int heartResId, int heartBorderResId) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(heartResId);
        heart.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        heart.setBackgroundResource(heartBorderResId);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        final float sway = (float) (Math.random() * 2 - 1) * 40 * getResources().getDisplayMetrics().density;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                heart.setTranslationY(-fraction * Math.max(0, getHeight() - heart.getHeight()));
                heart.setTranslationX((float) Math.sin(fraction * Math.PI * 2) * sway);
                heart.setAlpha(1f - fraction);
                float scale = Math.min(1f, 0.5f + fraction * 2);
                heart.setScaleX(scale);
                heart.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }
}
