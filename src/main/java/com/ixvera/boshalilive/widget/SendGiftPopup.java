/*
 * Full-screen confirmation popup for sending a gift, with confirm, remind-every-time and cancel
 * buttons. Each button closes the popup and then calls the matching OnTipCallback method. The
 * caller sets the title text through setTitle. If no callback is set, the buttons only close the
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
import android.widget.TextView;

import com.ixvera.boshalilive.R;

/**
 * 送礼确认弹窗：“确认” submit，“每次提醒” everyTips，“取消” cancel，点击后关闭。
 */
public class SendGiftPopup extends PopupWindow {
    private TextView tvTitle;
    private OnTipCallback mOnTipCallback;

    /**
     * One method fires per button tap; closing by Back or an outside touch calls none of them.
     */
    public interface OnTipCallback {
        void submit();

        void everyTips();

        void cancel();
    }

    public SendGiftPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_send_gift_popup, null);
        tvTitle = view.findViewById(R.id.tv_send_gift_title);
        view.findViewById(R.id.tv_send_gift_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the callback runs with this popup already
                // closed.
                dismiss();
                if (mOnTipCallback != null) {
                    mOnTipCallback.submit();
                }
            }
        });
        view.findViewById(R.id.tv_send_gift_every_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnTipCallback != null) {
                    mOnTipCallback.everyTips();
                }
            }
        });
        view.findViewById(R.id.tv_send_gift_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnTipCallback != null) {
                    mOnTipCallback.cancel();
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, so the content view fills the window instead of
        // sitting at the bottom like the menu popups.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only the title is changeable; the TextView updates whether or not the popup is already
     * showing.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnTipCallback(OnTipCallback onTipCallback) {
        mOnTipCallback = onTipCallback;
    }
}
