/*
 * Logs a message at info level in pieces of 3000 characters. A 7000-character message prints as
 * pieces of 3000, 3000 and 1000, and an empty message prints nothing.
 */
package com.ixvera.boshalilive.utils;

import android.util.Log;

/**
 * logcat 一条最多约 4000 字，长文本分段打印。
 */
public class LogLongUtil {
    private static final int MAX = 3000;

    public static void i(String tag, String msg) {
        msg = String.valueOf(msg);
        for (int i = 0; i < msg.length(); i += MAX) {
            Log.i(tag, msg.substring(i, Math.min(msg.length(), i + MAX)));
        }
    }
}
