/*
 * Adds nothing to the commoncore circular image view; both constructors pass straight through.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（店铺头像等），与 commoncore 的圆形头像相同。
 */
public class CircleImageView extends com.ixvera.commoncore.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
