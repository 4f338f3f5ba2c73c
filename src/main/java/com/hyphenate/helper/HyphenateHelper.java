/*
 * Wraps the Hyphenate chat SDK for an app: one-time SDK and EaseUI setup, launching chat and
 * voice-call screens, checking login, and listening for incoming calls. initOnlyIM must run first,
 * since the other methods use the EMClient singleton it configures.
 */
package com.hyphenate.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.helper.receiver.CallReceiver;
import com.hyphenate.helper.ui.VoiceCallActivity;

public class HyphenateHelper {

    /**
     * Read only when initOnlyIM runs, so any change must be made before that call to take effect.
     */
    public static String APP_KEY = "YOUR_HYPHENATE_APP_KEY";
    /**
     * Builds one EMOptions and hands the same instance to both EMClient and EaseUI, so both use
     * the same settings. The application context is passed so neither SDK keeps a reference to a
     * caller's activity.
     */
    public static void initOnlyIM(Context context){
        EMOptions options = new EMOptions();
        // 是否自动将消息附件上传到环信服务器，默认为True是使用环信服务器上传下载，
        // 如果设为 false，需要开发者自己处理附件消息的上传和下载
        options.setAutoTransferMessageAttachments(true);
        // 是否自动下载缩略图，默认为true
        options.setAutoDownloadThumbnail(true);
        options.setAppKey(APP_KEY);
        options.setAutoLogin(true);
        EMClient.getInstance().init(context.getApplicationContext(),options);
        //在做打包混淆时，关闭debug模式，避免消耗不必要的资源
        EMClient.getInstance().setDebugMode(true);
        boolean easeUiInited = EaseUI.getInstance().init(context.getApplicationContext(), options);
        Log.e("aaaaa",""+easeUiInited);
    }
    /**
     * 聊天
     */
    public static void callChatIM(Activity activity, Class<?> chatActivityClass, String userId, String otherName, String otherHead, String myHead){
        // These extra keys form the contract with chatActivityClass, which must read exactly the
        // same names.
        Intent intent = new Intent(activity, chatActivityClass);
        intent.putExtra("userId", userId);
        intent.putExtra("other_name", otherName);
        intent.putExtra("other_head",otherHead);
        intent.putExtra("my_head",myHead);
        // 单聊
        intent.putExtra("chatType", 1);
        activity.startActivity(intent);
    }

    /**
     * 环信是否登录
     */
    public static boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public static CallReceiver initIncomingCallListener(Context context) {
        // Each call registers a new receiver, so calling twice delivers every incoming call twice.
        // Keep the returned receiver to unregister it on the same context.
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        CallReceiver callReceiver = new CallReceiver();
        context.registerReceiver(callReceiver, callFilter);
        return callReceiver;
    }

    public static void callVoiceChat(Activity activity, Class<?> callActivityClass, String userId, String otherName, String username) {
        // With no recorded login, this returns silently and starts no call.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        // 音频通话
        activity.startActivity(new Intent(activity, VoiceCallActivity.class).putExtra("username", username)
                .putExtra("isComingCall", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
