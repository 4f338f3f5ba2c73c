/*
 * Process-wide registry that fans pay results out to registered listeners. Screens add and remove
 * themselves. A result handler calls one of the three dispatch methods, each of which notifies
 * every listener registered at that moment.
 */
package com.ixvera.boshalilive.utils;

import android.content.Context;

import com.ixvera.boshalilive.interfaces.PayResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付结果的分发：支付页面注册监听，微信回调页面调用 addSuccess / addError / addCancel。
 */
public class PayListenerUtils {
    private static PayListenerUtils sInstance;
    private final List<PayResultListener> mListeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * Creates the single instance on first use. The method is synchronized so two threads cannot
     * both create one.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PayListenerUtils();
        }
        return sInstance;
    }

    public void addListener(PayResultListener listener) {
        // Null and already-registered listeners are ignored, so each listener hears each result
        // once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void addSuccess() {
        // The loop runs over a copy, so a listener can remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayCancel();
        }
    }
}
