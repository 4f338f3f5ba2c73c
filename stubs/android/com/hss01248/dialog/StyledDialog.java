/* Stand-in for DialogUtil (com.hss01248.dialog.StyledDialog): builds simple android.app.AlertDialogs.
 * init(Context) keeps the application context and the Activity to show dialogs on: the one passed
 * in if it is an Activity, and afterwards whichever Activity was resumed last (followed through
 * Application.ActivityLifecycleCallbacks). */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class StyledDialog {

    private static Context sAppContext;
    private static Application sTrackedApplication;
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (sCurrentActivity.get() == activity) {
                sCurrentActivity = new WeakReference<>(null);
            }
        }
    };

    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
        if (context instanceof Activity) {
            sCurrentActivity = new WeakReference<>((Activity) context);
        }
        if (sAppContext instanceof Application && sAppContext != sTrackedApplication) {
            if (sTrackedApplication != null) {
                sTrackedApplication.unregisterActivityLifecycleCallbacks(TRACKER);
            }
            sTrackedApplication = (Application) sAppContext;
            sTrackedApplication.registerActivityLifecycleCallbacks(TRACKER);
        }
    }

    public static ConfigBean buildMdAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(title, msg, listener);
    }

    public static ConfigBean buildBottomItemDialog(List<String> words, String bottomTxt, MyItemDialogListener listener) {
        return new ConfigBean(words, bottomTxt, listener);
    }

    /** The current Activity, or the application context when there is none. */
    public static Context getDialogContext() {
        Activity activity = sCurrentActivity.get();
        return activity != null ? activity : sAppContext;
    }
}
