/*
 * Wraps a PopupWindow whose settings are collected by the nested builder and applied in create().
 * The builder writes straight into the private fields of one CustomPopWindow. build() copies them
 * into a new PopupWindow, and showAtLocation and dissmiss act on that window, so both need
 * create() to have run first. Defaults are focusable, outside-touchable and wrap-content in both
 * directions.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹窗：用 PopupWindowBuilder 设置内容、焦点、外部点击关闭和宽高，create() 后 showAtLocation 显示。
 */
public class CustomPopWindow {
    private final Context mContext;
    private View mContentView;
    /**
     * The four defaults below apply whenever the matching builder setter is not called.
     */
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * The fields are read only here, so builder changes made after create() do not reach the
     * window.
     */
    private void build() {
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setFocusable(mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * gravity, x and y follow PopupWindow.showAtLocation, with offsets measured from the gravity
     * edge. Returns this for chaining.
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Each value is pixels, MATCH_PARENT or WRAP_CONTENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        /**
         * A second create() builds another PopupWindow on the same instance and replaces the
         * stored one.
         */
        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
