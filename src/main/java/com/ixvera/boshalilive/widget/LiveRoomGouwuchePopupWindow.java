/*
 * Shows a bottom menu with rows for online goods, offline goods and cancel, and closes itself on
 * any of them. The two goods rows then call the matching listener method; cancel only closes. The
 * listener may be set at any time before a tap and may stay null, in which case every row just
 * closes the menu.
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
 * 直播间购物车（上下架）菜单：线上商品 / 线下商品 / 取消，点击后关闭并回调。
 */
public class LiveRoomGouwuchePopupWindow extends PopupWindow {
    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Neither callback carries data; the caller learns which row was tapped only from which method
     * runs.
     */
    public interface OnButtonClickListener {
        void OnClickXianXia();

        void OnClickXianShang();
    }

    public LiveRoomGouwuchePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_gouwuche_popup, null);
        view.findViewById(R.id.tv_gouwuche_xianshang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with this menu already closed, so
                // anything it opens is not stacked under it.
                dismiss();
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.OnClickXianShang();
                }
            }
        });
        view.findViewById(R.id.tv_gouwuche_xianxia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.OnClickXianXia();
                }
            }
        });
        view.findViewById(R.id.tv_gouwuche_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back or a tap outside also closes the menu, and neither of those calls the listener.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }
}
