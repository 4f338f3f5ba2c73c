/*
 * Shows a titled single-choice dialog built from a list of strings and reports the tapped entry
 * and its index to a callback.
 */
package com.ixvera.boshalilive.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.List;

/**
 * 列表选择对话框
 */
public class ShowListUtils {

    public interface OnSelectItem {
        void onCallback(String data, int position);
    }

    /**
     * anchor 为触发选择的控件，对话框居中显示。
     */
    public static void show(Context context, View anchor, String title, final List<String> list, final OnSelectItem onSelectItem) {
        // A null or empty list shows no dialog, so the callback is never called.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The array keeps the list's order, so which indexes the list directly.
        String[] items = list.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs. A null callback just
                        // closes the dialog.
                        dialog.dismiss();
                        if (onSelectItem != null) {
                            onSelectItem.onCallback(list.get(which), which);
                        }
                    }
                })
                .show();
    }
}
