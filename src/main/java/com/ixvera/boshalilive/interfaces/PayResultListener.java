/*
 * Three callbacks report how a payment ended: success, error or cancel.
 */
package com.ixvera.boshalilive.interfaces;

/**
 * 支付结果回调，由 PayListenerUtils 分发。
 */
public interface PayResultListener {

    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
