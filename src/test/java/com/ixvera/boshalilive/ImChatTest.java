/*
 * Tests chat and voice calls made through HyphenateHelper under Robolectric, with sign-in done on
 * the real LoginActivity against the shared server. setUp resets the server and logs the IM client
 * out, so each test starts signed out of IM. Screens are reached by calling the helper, taking the
 * intent it started and building the target with start, which first checks the intent's target
 * class.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.helper.HyphenateHelper;
import com.hyphenate.helper.receiver.CallReceiver;
import com.hyphenate.helper.ui.ChatActivity;
import com.hyphenate.helper.ui.VoiceCallActivity;
import com.ixvera.boshalilive.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    @Before
    public void setUp() {
        BackendHelper.reset();
        // EMClient is reached through a static instance, so logging out here keeps a sign-in from
        // an earlier test from carrying over.
        EMClient.getInstance().logout(false);
    }

    /** Signs in through the login screen, as a user does; returns another screen to call from. */
    private Activity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        // The tap starts the sign-in request; await lets it finish before the caller screen is
        // built.
        login.findViewById(R.id.btn_login).performClick();
        BackendHelper.await();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Fails at once if the helper's intent targets another screen than the one about to be
        // built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        BackendHelper.await();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chatWithSellerShowsSentMessages() {
        Activity caller = signIn();
        // The second string becomes the chat title, as the assert below checks.
        HyphenateHelper.callChatIM(caller, ChatActivity.class, "qicheng-2", "小红的店", "", "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ChatActivity chat = start(ChatActivity.class, intent);
        assertEquals("小红的店", text(chat, R.id.center_title));
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        EditText input = chat.findViewById(R.id.edt_content);
        View send = chat.findViewById(R.id.btn_send);

        // Blank input is not sent, so the list stays empty.
        input.setText("  ");
        send.performClick();
        BackendHelper.await();
        assertEquals(0, messages.getAdapter().getItemCount());

        input.setText("有货吗");
        send.performClick();
        BackendHelper.await();
        // A sent message clears the input and appears as the single row.
        assertEquals("", input.getText().toString());
        assertEquals(1, messages.getChildCount());
        assertEquals("有货吗", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        // The conversation is kept: the screen opened again shows it; another seller's is empty.
        RecyclerView again = start(ChatActivity.class, intent).findViewById(R.id.rv_message);
        assertEquals(1, again.getAdapter().getItemCount());
        // Another id opens its own conversation, which is empty.
        HyphenateHelper.callChatIM(caller, ChatActivity.class, "qicheng-3", "小刚的店", "", "");
        RecyclerView other = start(ChatActivity.class, shadowOf(caller).getNextStartedActivity()).findViewById(R.id.rv_message);
        assertEquals(0, other.getAdapter().getItemCount());
    }

    @Test
    public void voiceCallOnlyWhenSignedInToIm() {
        Activity guest = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without an IM sign-in, callVoiceChat starts nothing.
        HyphenateHelper.callVoiceChat(guest, VoiceCallActivity.class, "qicheng-2", "小红", "qicheng-2");
        assertNull(shadowOf(guest).getNextStartedActivity());

        Activity caller = signIn();
        assertTrue(HyphenateHelper.isLoggedIn());
        HyphenateHelper.callVoiceChat(caller, VoiceCallActivity.class, "qicheng-2", "小红", "qicheng-2");
        // An outgoing call shows the callee's id and a calling state, hides the answer button, and
        // finishes on hang-up.
        VoiceCallActivity call = start(VoiceCallActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals("qicheng-2", text(call, R.id.tv_username));
        assertEquals("正在呼叫…", text(call, R.id.tv_call_state));
        assertEquals(View.GONE, call.findViewById(R.id.btn_answer).getVisibility());
        call.findViewById(R.id.btn_hangup).performClick();
        BackendHelper.await();
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingCallBroadcastOpensComingCall() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is unregistered once the broadcast has been handled, so it doesn't outlive
        // the test.
        CallReceiver receiver = HyphenateHelper.initIncomingCallListener(app);
        app.sendBroadcast(new Intent(EMClient.getInstance().callManager().getIncomingCallBroadcastAction())
                .putExtra("from", "qicheng-5"));
        BackendHelper.await();
        app.unregisterReceiver(receiver);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The receiver starts the call screen from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        VoiceCallActivity call = start(VoiceCallActivity.class, intent);
        assertEquals("qicheng-5", text(call, R.id.tv_username));
        assertEquals("邀请你语音通话", text(call, R.id.tv_call_state));
        // Answering switches the state text and hides the answer button.
        call.findViewById(R.id.btn_answer).performClick();
        BackendHelper.await();
        assertEquals("通话中", text(call, R.id.tv_call_state));
        assertEquals(View.GONE, call.findViewById(R.id.btn_answer).getVisibility());
    }
}
