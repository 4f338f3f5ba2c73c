/*
 * Lets an activity draw its content under a transparent status bar, then pushes chosen views down
 * by the status bar's height so the bar does not cover them. immersive sets up the window.
 * setPaddingSmart is then applied to each header view and reads the height from
 * getStatusBarHeight.
 */
package com.ixvera.boshalilive.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容画到状态栏下面，标题栏用状态栏的高度垫高。
 */
public class StatusBarUtil {

    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would take over from setStatusBarColor. Clearing it and asking the
        // window to draw the system bar background is what lets the transparent colour below show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lays content out under the visible status bar, and LAYOUT_STABLE keeps
        // the reported insets steady as system bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void immersive(Context context) {
        // Any other context, such as an application context, is ignored without error.
        if (context instanceof Activity) {
            immersive((Activity) context);
        }
    }

    /**
     * 给 view 加上状态栏高度的顶部内边距，固定高度的 view 同时加高。
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only fixed pixel heights grow, since MATCH_PARENT and WRAP_CONTENT are negative. For
        // example, a 48 px header with a 24 px bar becomes 72 px tall with 24 px extra top
        // padding, which keeps 48 px for content. Each call adds the height again.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is not found, so setPaddingSmart then changes
        // nothing.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
