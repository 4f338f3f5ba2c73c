/*
 * Turns an incoming broadcast into the voice call screen in incoming mode, passing the broadcast's
 * "from" extra on as the username.
 */
package com.hyphenate.helper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.helper.ui.VoiceCallActivity;

/**
 * 来电广播：以来电方式打开语音通话页，对方为广播的 from。
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity, and
        // Android refuses to start an activity from such a context without it.
        context.startActivity(new Intent(context, VoiceCallActivity.class).putExtra("username", intent.getStringExtra("from"))
                .putExtra("isComingCall", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
