/* Stand-in for DialogUtil (com.hss01248.dialog.config.ConfigBean): what StyledDialog.build* return.
 * show() builds and shows an android.app.AlertDialog on the current Activity: either an alert
 * with a title, a message and two buttons (first = positive, second = negative), or a list of
 * items with a cancel button. */
package com.hss01248.dialog.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.List;

public class ConfigBean {

    private CharSequence mTitle;
    private CharSequence mMessage;
    private MyDialogListener mListener;
    private List<String> mItems;
    private CharSequence mBottomText;
    private MyItemDialogListener mItemListener;
    private CharSequence mFirstText = "确定";
    private CharSequence mSecondText = "取消";
    private int mBtnSize;

    /** An alert with two buttons. */
    public ConfigBean(CharSequence title, CharSequence message, MyDialogListener listener) {
        mTitle = title;
        mMessage = message;
        mListener = listener;
    }

    /** A list of items with a cancel button at the bottom. */
    public ConfigBean(List<String> items, CharSequence bottomText, MyItemDialogListener itemListener) {
        mItems = items;
        mBottomText = bottomText;
        mItemListener = itemListener;
    }

    /** Button text size, in sp. */
    public ConfigBean setBtnSize(int size) {
        mBtnSize = size;
        return this;
    }

    public ConfigBean setBtnText(CharSequence first, CharSequence second) {
        mFirstText = first;
        mSecondText = second;
        return this;
    }

    public AlertDialog show() {
        Context context = StyledDialog.getDialogContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (mItems != null) {
            final CharSequence[] items = mItems.toArray(new CharSequence[0]);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mItemListener != null) {
                        mItemListener.onItemClick(items[which], which);
                    }
                }
            });
            builder.setNegativeButton(mBottomText, null);
        } else {
            builder.setTitle(mTitle);
            builder.setMessage(mMessage);
            builder.setPositiveButton(mFirstText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.onFirst();
                    }
                }
            });
            builder.setNegativeButton(mSecondText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.onSecond();
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        if (mBtnSize > 0) {
            Button first = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button second = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (first != null) {
                first.setTextSize(mBtnSize);
            }
            if (second != null) {
                second.setTextSize(mBtnSize);
            }
        }
        return dialog;
    }
}
