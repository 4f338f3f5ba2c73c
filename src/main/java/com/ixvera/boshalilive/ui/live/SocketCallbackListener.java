/*
 * Callbacks that a live-room socket connection delivers for the connect, disconnect, broadcast and
 * handshake events, each passed the raw event arguments.
 */
package com.ixvera.boshalilive.ui.live;

/**
 * 直播间 socket 事件回调，在主线程中调用。
 */
public interface SocketCallbackListener {

    void onConnect(Object... args);

    void onDisConnect(Object... args);

    void onBroadCastingListener(Object... args);

    void onHandShakeListener(Object... args);
}
