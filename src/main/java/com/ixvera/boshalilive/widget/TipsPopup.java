/*
 * Full-screen prompt with a title, an optional content line and confirm/cancel buttons. Each
 * button closes the popup and then calls submit or cancel, if a callback is set. setTitle decides
 * whether the content line takes up space.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.boshalilive.R;

/**
 * 提示弹窗：标题 + 内容，“确定”回调 submit，“取消”回调 cancel，点击后关闭。
 */
public class TipsPopup extends PopupWindow {
    private TextView tvTitle;
    private TextView tvContent;
    private OnTipCallback mOnTipCallback;

    public interface OnTipCallback {
        void submit();

        void cancel();
    }

    public TipsPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_tips_popup, null);
        tvTitle = view.findViewById(R.id.tv_tips_title);
        tvContent = view.findViewById(R.id.tv_tips_content);
        // Hidden until setTitle supplies non-empty content, so a title-only prompt has no blank
        // gap under the title.
        tvContent.setVisibility(View.GONE);
        view.findViewById(R.id.tv_tips_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnTipCallback != null) {
                    mOnTipCallback.submit();
                }
            }
        });
        view.findViewById(R.id.tv_tips_cancel).setOnClickListener(new View.OnClickListener() {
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
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Back closes the popup without calling either callback.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitle(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
        // TextUtils.isEmpty treats null and an empty string alike. Unlike StringUtils.isEmpty, it
        // still shows the literal text null. GONE removes the line from the layout instead of
        // leaving its space.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setOnTipCallback(OnTipCallback onTipCallback) {
        mOnTipCallback = onTipCallback;
    }
}
