/*
 * Full-width share popup with three share targets and a cancel button. Each tap dismisses the
 * popup first, then calls the matching listener method if one is set. The listener lives in a
 * field that can be set or replaced at any time before a tap. With none set, taps only close the
 * popup.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.boshalilive.R;

/**
 * 底部分享弹窗：微信 / 朋友圈 / 新浪 / 取消，点击后关闭并回调。
 */
public class CommonSharePopupWindow extends PopupWindow {
    /**
     * Null until setOnButtonClickListener is called, and checked on every tap.
     */
    private OnButtonClickListener mOnButtonClickListener;

    public interface OnButtonClickListener {
        void OnClickPengYouQuan();

        void OnClickWeiXin();

        void OnClickXinLang();
    }

    public CommonSharePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_share_popup, null);
        view.findViewById(R.id.tv_share_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the popup is already gone while the share
                // action runs.
                dismiss();
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.OnClickPengYouQuan();
                }
            }
        });
        view.findViewById(R.id.tv_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.OnClickWeiXin();
                }
            }
        });
        view.findViewById(R.id.tv_share_xinlang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.OnClickXinLang();
                }
            }
        });
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and calls no listener method.
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the transparent background below, let
        // outside taps and the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }
}
