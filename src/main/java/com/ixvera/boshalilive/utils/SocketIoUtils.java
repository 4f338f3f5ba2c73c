/*
 * Holds one socket.io connection for the live room and relays four events to a single
 * SocketCallbackListener on the main thread. connect replaces any earlier socket and registers the
 * handlers before connecting, and sendMsg emits on the current socket. The listener and the socket
 * are shared singleton state. onDestory drops the listener first, so events already queued to the
 * main thread are discarded, then closes the socket.
 */
package com.ixvera.boshalilive.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixvera.boshalilive.ui.live.SocketCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.transports.WebSocket;

/**
 * 直播间 socket.io 连接。回调转到主线程执行（直播间在回调里更新界面）。
 */
public class SocketIoUtils {
    // 服务器的广播事件
    private static final String EVENT_BROADCASTING_LISTEN = "broadcastingListen";
    // 发送 conn 后服务器的应答
    private static final String EVENT_HANDSHAKE = "conn";

    private static SocketIoUtils sInstance;
    private Socket mSocket;
    /**
     * Read on the main thread as each queued event runs, so replacing or clearing it also affects
     * events still waiting in the queue.
     */
    private SocketCallbackListener mSocketCallbackListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private SocketIoUtils() {
    }

    public static synchronized SocketIoUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SocketIoUtils();
        }
        return sInstance;
    }

    public SocketIoUtils setSocketCallbackListener(SocketCallbackListener listener) {
        mSocketCallbackListener = listener;
        return this;
    }

    public void connect(String url) {
        // Any earlier socket is detached and disconnected first, so only one connection delivers
        // events.
        closeSocket();
        try {
            IO.Options options = new IO.Options();
            // forceNew builds a fresh connection manager instead of reusing one cached for the
            // same URL.
            options.forceNew = true;
            // 直接用 WebSocket：不经轮询再升级，升级途中服务器发来的消息会丢
            options.transports = new String[]{WebSocket.NAME};
            mSocket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            // A malformed URL leaves no socket, because closeSocket already cleared it, so sendMsg
            // then does nothing.
            e.printStackTrace();
            return;
        }
        // Handlers are attached before connect so the connect event itself is not missed.
        listen(Socket.EVENT_CONNECT);
        listen(Socket.EVENT_DISCONNECT);
        listen(EVENT_BROADCASTING_LISTEN);
        listen(EVENT_HANDSHAKE);
        mSocket.connect();
    }

    /**
     * 事件交给主线程上的 SocketCallbackListener。
     */
    private void listen(final String event) {
        mSocket.on(event, new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                // socket.io calls back on its own thread. Posting moves the listener code onto the
                // main thread, in arrival order.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSocketCallbackListener == null) {
                            return;
                        }
                        if (Socket.EVENT_CONNECT.equals(event)) {
                            mSocketCallbackListener.onConnect(args);
                        } else if (Socket.EVENT_DISCONNECT.equals(event)) {
                            mSocketCallbackListener.onDisConnect(args);
                        } else if (EVENT_BROADCASTING_LISTEN.equals(event)) {
                            mSocketCallbackListener.onBroadCastingListener(args);
                        } else {
                            mSocketCallbackListener.onHandShakeListener(args);
                        }
                    }
                });
            }
        });
    }

    /**
     * JSON 对象文本按对象发出（服务器按字段读取），其它内容原样发出。
     */
    public void sendMsg(String event, String json) {
        if (mSocket == null) {
            return;
        }
        try {
            // Text that parses as a JSON object is sent as an object. Arrays or plain text throw
            // JSONException and are sent as the string.
            mSocket.emit(event, new JSONObject(json));
        } catch (JSONException e) {
            mSocket.emit(event, json);
        }
    }

    public void onDestory() {
        mSocketCallbackListener = null;
        closeSocket();
    }

    private void closeSocket() {
        if (mSocket != null) {
            // off removes all handlers before disconnecting, so this disconnect does not reach
            // onDisConnect.
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
    }
}
