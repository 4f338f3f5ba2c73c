/*
 * Sets up the process: onCreate stores the instance and a preference provider in static fields,
 * then initializes the utility, dialog and messaging libraries. Static helpers read the screen
 * width and open screens from any context.
 */
package com.ixvera.boshalilive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.hss01248.dialog.StyledDialog;
import com.hyphenate.helper.HyphenateHelper;
import com.ixvera.boshalilive.utils.PreferenceProvider;

public class KaWaZhiBoApplication extends Application {
    public static PreferenceProvider mPreferenceProvider;
    private static KaWaZhiBoApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mPreferenceProvider = new PreferenceProvider(this);
        Utils.init(this);
        StyledDialog.init(this);
        HyphenateHelper.initOnlyIM(this);
    }

    /**
     * 屏幕宽度，单位 px。
     */
    public static int getWidth() {
        // Relies on sInstance from onCreate, so it works only after the application has been
        // created.
        return sInstance.getResources().getDisplayMetrics().widthPixels;
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context, such as the application or a service, cannot start an activity
        // without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
