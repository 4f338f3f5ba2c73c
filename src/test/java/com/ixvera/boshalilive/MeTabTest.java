/*
 * Robolectric tests of the me tab's shortcuts and of the account info screen, plus helpers that
 * the other tests reuse. click clicks a view and then awaits the backend, next finds the next
 * started activity, and putPicture with pickPicture places a picture on the device and chooses it
 * in the app's picker. meTab keeps the MainActivity controller in main so a test can drive its
 * lifecycle afterwards.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.boshalilive.ui.AccountInfoActivity;
import com.ixvera.boshalilive.ui.AddressListActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.MessageActivity;
import com.ixvera.boshalilive.ui.MyCollectActivity;
import com.ixvera.boshalilive.ui.MyDiscountActivity;
import com.ixvera.boshalilive.ui.MyJudgeActivity;
import com.ixvera.boshalilive.ui.MyOrderActivity;
import com.ixvera.boshalilive.ui.SettingActivity;
import com.ixvera.boshalilive.ui.StoreActivity;
import com.ixvera.boshalilive.ui.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Set by meTab; the nickname test pauses, resumes and destroys the activity through it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        BackendHelper.reset();
    }

    /** Opens the app on the me tab. */
    private Activity meTab() {
        // Builds and sets up a new main activity on each call, then selects the me tab.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.rb_me);
        return main.get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        BackendHelper.await();
    }

    /** The activity started next, from the activity or (blankj's ActivityUtils) the application. */
    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checks the activity first, then the application, whose shadow records starts made
        // through the application context; returns null if neither started one.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Picks the first picture of the device's pictures folder in the open picker. */
    static void pickPicture() {
        // Expects the picker to be the latest alert dialog. Item 0 is the first file, the positive
        // button confirms it, and the await follows whatever that choice sends.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendHelper.await();
    }

    /** The one picture of the device's pictures folder, photo.png. */
    static void putPicture() throws Exception {
        // The public pictures directory of Robolectric's emulated storage; mkdirs creates it when
        // absent, then photo.png is written with three bytes.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.write(new File(dir, "photo.png").toPath(), new byte[]{1, 2, 3});
    }

    @Test
    public void shortcutsOpenTheirScreensAndTheSignedOutOnesTheLoginGate() {
        // ids and screens run in parallel, index i of each belonging together, so both must keep
        // the same length and order.
        int[] ids = {R.id.llyt_user, R.id.ll_successpay, R.id.ll_successjudge, R.id.ll_returngoods, R.id.ll_allorder, R.id.ll_myjudge,
                R.id.ll_callme, R.id.ll_collect, R.id.tv_checkinlive, R.id.ll_wallet, R.id.ll_settting, R.id.ll_discount};
        Class<?>[] screens = {AccountInfoActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class,
                MyJudgeActivity.class, MessageActivity.class, MyCollectActivity.class, StoreActivity.class, WalletActivity.class,
                SettingActivity.class, MyDiscountActivity.class};
        // Only indexes 1 to 4, the four order shortcuts, are read; index 0 is null and unused.
        String[] positions = {null, "1", "2", "3", "0"};
        Activity activity = meTab();
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            // Signed out, the first ten shortcuts lead to login, while the last two, settings and
            // discounts, open directly.
            assertEquals(i < 10 ? LoginActivity.class.getName() : screens[i].getName(), next(activity).getComponent().getClassName());
        }
        BackendHelper.signIn("13800000001");
        // Signed in, each shortcut opens its own screen, and the order shortcuts carry their tab
        // as a string extra; index 4, all orders, carries "0".
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            Intent intent = next(activity);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i > 0 && i < 5) {
                assertEquals(positions[i], intent.getStringExtra("position"));
            }
        }
    }

    @Test
    public void editedNicknameShowsOnTheMeTab() {
        BackendHelper.signIn("13800000001");
        Activity activity = meTab();
        click(activity, R.id.llyt_user);
        // The info screen is built from the intent the me tab started and shows the profile fields
        // that intent carries.
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class, next(activity)).setup().get();
        assertEquals("1995-05-20", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("上海", ((TextView) info.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("上海市浦东新区世纪大道100号", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());
        EditText nick = info.findViewById(R.id.tv_nick);
        assertEquals("小明", nick.getText().toString());
        nick.setText("明明");
        // right_title saves the edited nickname: a success toast, and the screen closes.
        click(info, R.id.right_title);
        assertEquals("修改成功", BackendHelper.latestToast());
        assertTrue(info.isFinishing());
        // Pausing and resuming main makes the me tab show the new nickname once the backend is
        // awaited.
        main.pause().resume();
        BackendHelper.await();
        assertEquals("明明", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        // the answer to the last resume comes after the screen (and the tab's view) is gone
        main.pause().resume().pause().stop().destroy();
        // Getting through this await without an exception is the check that the late answer is
        // handled with no view left.
        BackendHelper.await();
    }

    @Test
    public void avatarIsUploadedAndSavedAnEmptyNicknameRefusedAndAddressesOpen() throws Exception {
        putPicture();
        BackendHelper.signIn("13800000001");
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // Choosing the picture uploads it and saves it as the avatar, so the first user's avatar
        // equals the first upload's URL.
        click(info, R.id.ll_icon);
        pickPicture();
        assertEquals("修改成功", BackendHelper.latestToast());
        String avatar = BackendHelper.state("users").get(0).getAsJsonObject().get("avatar").getAsString();
        assertEquals(BackendHelper.state("uploads").get(0).getAsJsonObject().get("url").getAsString(), avatar);
        // no profile passed: the nickname is empty, which the server refuses
        click(info, R.id.right_title);
        assertEquals("昵称不能为空", BackendHelper.latestToast());
        assertFalse(info.isFinishing());
        assertEquals("小明", BackendHelper.state("users").get(0).getAsJsonObject().get("nickname").getAsString());
        // Addresses still open from the info screen after the refused save.
        click(info, R.id.ll_address);
        assertEquals(AddressListActivity.class.getName(), next(info).getComponent().getClassName());
    }
}
