/*
 * Writes one info log line, turning a null message into the text null.
 */
package com.ixvera.boshalilive.utils;

import android.util.Log;

public class MyLogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
