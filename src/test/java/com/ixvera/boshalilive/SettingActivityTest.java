/*
 * Robolectric tests that drive the settings screen and the screens it opens against a stub backend
 * reached through BackendHelper. Each test starts from a reset backend, one signed-in account and
 * a fully created SettingActivity. The helpers click a view, wait with BackendHelper.await for
 * pending backend work, and then read the next started intent. Each result is checked on the UI,
 * in the latest toast and in the backend's stored state.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.ui.AboutWeActivity;
import com.ixvera.boshalilive.ui.CallWeActivity;
import com.ixvera.boshalilive.ui.FeedbackActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.SettingActivity;
import com.ixvera.boshalilive.ui.UpdatePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity settings;

    /**
     * Reset must run before signIn so that no account or config change from an earlier test leaks
     * in. The activity is built last so that it starts already signed in.
     */
    @Before
    public void setUp() {
        BackendHelper.reset();
        BackendHelper.signIn("13800000001");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns the next intent the activity started, or null when the click opened no screen.
     * Callers use that null to assert that a click only showed a dialog or a toast.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        BackendHelper.await();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a view and starts the screen it opens, as the intent says. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // Any click that starts no activity yields a null intent, so the getComponent call below
        // fails the test with a NullPointerException rather than an assertion message.
        Intent intent = click(from, id);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A second await lets backend calls made while the new screen is created finish before the
        // caller reads its views.
        BackendHelper.await();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Posts straight to the login endpoint, bypassing the UI, so a test can check which password
     * the backend now accepts by the returned code.
     */
    private static int login(String password) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", "13800000001");
        params.addProperty("password", password);
        return BackendHelper.post(NetUrlUtils.USER_NAME_LOGIN, params).get("code").getAsInt();
    }

    @Test
    public void updateDownloadsANewerVersionAndNotTheSameOne() throws Exception {
        settings.findViewById(R.id.rl_now_version).performClick();
        Intent install = null;
        // The install intent may not exist after one await, so this polls up to 500 times with a
        // 10 ms pause. If nothing arrives, install stays null and the getType call fails.
        for (int i = 0; i < 500 && install == null; i++) {
            BackendHelper.await();
            install = shadowOf(settings).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/boshalilive-2.apk")),
                Files.readAllBytes(Paths.get(install.getData().getPath())));

        // With the server's config row set to version "1", the same click must start nothing and
        // show a toast instead of downloading.
        BackendHelper.set("config", "1", "app_version", "1");
        assertEquals(null, click(settings, R.id.rl_now_version));
        assertEquals("已是最新版本", BackendHelper.latestToast());
    }

    @Test
    public void clearCacheAsksThenClears() throws Exception {
        File cached = new File(settings.getCacheDir(), "image.png");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        click(settings, R.id.rl_delete_cache);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要清除缓存吗？", shadowOf(dialog).getMessage().toString());
        // The file must still exist here, showing that opening the dialog alone deletes nothing
        // before the positive button is pressed.
        assertTrue(cached.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendHelper.await();
        assertFalse(cached.exists());
        assertEquals("0M", text(settings, R.id.tv_cache_size));
        assertEquals("缓存已清除", BackendHelper.latestToast());
    }

    @Test
    public void logOutAsksThenClearsTheSignIn() {
        // A null intent shows the exit button only opens a popup window. The sign-in stays until
        // the popup's confirm view is clicked.
        assertEquals(null, click(settings, R.id.btn_exit));
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("退出登录？", ((TextView) tips.getContentView().findViewById(R.id.tv_tips_content)).getText().toString());
        tips.getContentView().findViewById(R.id.tv_tips_submit).performClick();
        BackendHelper.await();
        assertEquals("", KaWaZhiBoApplication.mPreferenceProvider.getUId());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordRefusesEmptyFieldsAMismatchAndAWrongOldOne() {
        UpdatePasswordActivity screen = open(settings, R.id.tv_update_pwd, UpdatePasswordActivity.class);
        // Each row holds the old, new and confirm fields plus the expected toast. The rows go from
        // an empty form to a mismatch and then to a well-formed request whose old password the
        // backend rejects.
        String[][] steps = {{"", "", "", "请输入原密码"}, {"654321", "", "", "请输入新密码"}, {"654321", "abc123", "", "请再次输入新密码"},
                {"654321", "abc123", "abc124", "两次输入的新密码不一致"}, {"654321", "abc123", "abc123", "原密码错误"}};
        for (String[] step : steps) {
            fill(screen, R.id.edt_old_pwd, step[0]);
            fill(screen, R.id.edt_new_pwd, step[1]);
            fill(screen, R.id.edt_sure_pwd, step[2]);
            click(screen, R.id.btn_submit);
            assertEquals(step[3], BackendHelper.latestToast());
        }
        // Checks that none of the refused attempts changed the stored password. Login with the
        // original one still returns code 1.
        assertEquals(1, login("123456"));

        // Only the old-password field is refilled. The new and confirm fields still hold "abc123"
        // from the last row.
        fill(screen, R.id.edt_old_pwd, "123456");
        click(screen, R.id.btn_submit);
        assertEquals("密码修改成功", BackendHelper.latestToast());
        assertTrue(screen.isFinishing());
        // After the change the old password gets code 0 and the new one code 1.
        assertEquals(0, login("123456"));
        assertEquals(1, login("abc123"));
    }

    @Test
    public void feedbackReachesTheServerAndEmptyIsRefused() {
        FeedbackActivity screen = open(settings, R.id.tv_feedback, FeedbackActivity.class);
        // Whitespace-only content must be refused in the app, which the empty suggestions list
        // confirms.
        fill(screen, R.id.edt_content, "  ");
        click(screen, R.id.btn_submit);
        assertEquals("请输入您的意见或建议", BackendHelper.latestToast());
        assertEquals(0, BackendHelper.state("suggestions").size());

        fill(screen, R.id.edt_content, "希望多些直播");
        click(screen, R.id.btn_submit);
        JsonObject saved = BackendHelper.state("suggestions").get(0).getAsJsonObject();
        assertEquals("希望多些直播", saved.get("content").getAsString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The stored suggestion carries the id of the account signed in during setUp.
        assertEquals("1", saved.get("user_id").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        AboutWeActivity about = open(settings, R.id.tv_qr_code, AboutWeActivity.class);
        assertEquals("直播商城", text(about, R.id.tv_app_name));
        assertEquals("当前版本 1.0", text(about, R.id.tv_version));
    }

    @Test
    public void contactShowsTheServersDetails() {
        // The phone comes from the server config set just before the screen opens. The email and
        // address are checked against the backend's defaults.
        BackendHelper.set("config", "1", "phone", "021-5555");
        CallWeActivity contact = open(settings, R.id.tv_call_phone, CallWeActivity.class);
        assertEquals("客服电话：021-5555", text(contact, R.id.tv_phone));
        assertEquals("邮箱：service@example.com", text(contact, R.id.tv_email));
        assertEquals("地址：上海市浦东新区世纪大道100号", text(contact, R.id.tv_address));
    }
}
