/*
 * Converts dp to pixels and hides the soft keyboard.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds the result, e.g. 5dp at density 1.5 gives 7.5 + 0.5
        // = 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token selects which window's keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
