/*
 * Starts MainActivity under Robolectric against a reset backend, signed out unless a test signs
 * in, and checks the launcher entry, the bottom tabs, the home pager built from live classifies,
 * paging through a category's rooms, sign-in through LoginActivity and the me tab's header. start
 * builds the activity and awaits the backend; shown finds the fragment that is visible; livePage
 * moves the pager and reads the page's view through the adapter. One test swaps the static
 * classify URL and always restores it.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.frag.MainPersionalCenterFragment;
import com.ixvera.boshalilive.frag.MainShoppingCartFragment;
import com.ixvera.boshalilive.frag.MainShoppingMallFragment;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, the home tab's live lists, signing in and the me tab's header. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // No sign-in happens here, so each test starts signed out and signs in itself where it
        // needs to.
        BackendHelper.reset();
    }

    private static MainActivity start() {
        // Runs the lifecycle up to resume, then awaits the backend so the list-driven views have
        // their data.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendHelper.await();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        // Returns the first visible fragment in the manager's list, or null when none is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The page of the home pager at index, once shown. */
    private static View livePage(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        // Moving the pager and awaiting lets that page load its list; the view is read from the
        // fragment the adapter returns for the index.
        pager.setCurrentItem(index);
        BackendHelper.await();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void launcherOpensMainWithFourTabs() {
        // The launch intent resolved from the package manager must point at MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        // Four pages: the fixed first tab followed by the classifies from the backend.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("关注", pager.getAdapter().getPageTitle(0));
        assertEquals("美妆", pager.getAdapter().getPageTitle(1));
        assertEquals("美食", pager.getAdapter().getPageTitle(3));

        // tabs and pages are paired by index, so each radio button is checked against its own
        // fragment class.
        int[] tabs = {R.id.rb_mall, R.id.rb_cart, R.id.rb_me};
        Class<?>[] pages = {MainShoppingMallFragment.class, MainShoppingCartFragment.class, MainPersionalCenterFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            BackendHelper.await();
            assertTrue(pages[i].isInstance(shown(activity)));
        }
    }

    // No classifies (the request fails): the fixed tab alone, and a message
    @Test
    public void homeKeepsTheFixedTabWithoutClassifies() {
        // The URL is a mutable static; it is saved, pointed at a path that fails, and restored in
        // finally so later tests get the real URL even if an assertion throws.
        String url = NetUrlUtils.LIVE_CLASSIFY;
        NetUrlUtils.LIVE_CLASSIFY = BackendHelper.baseUrl() + "api/v1/none";
        try {
            ViewPager pager = start().findViewById(R.id.vp_content);
            assertEquals(1, pager.getAdapter().getCount());
            assertEquals("关注", pager.getAdapter().getPageTitle(0));
            assertEquals("网络异常，请稍后再试...", BackendHelper.latestToast());
        } finally {
            NetUrlUtils.LIVE_CLASSIFY = url;
        }
    }

    @Test
    public void classifyDropDownMovesThePager() {
        MainActivity activity = start();
        activity.findViewById(R.id.iv_right).performClick();
        BackendHelper.await();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.gv_classify);
        // Grid position 1 moves the pager to item 2, one past the position.
        grid.performItemClick(null, 1, 1);
        BackendHelper.await();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void categoryPagesThroughItsRooms() {
        MainActivity activity = start();
        View page = livePage(activity, 1);
        RecyclerView list = page.findViewById(R.id.rlv_category);
        SmartRefreshLayout refresh = page.findViewById(R.id.stf_layout);
        // The first load gives 2 rooms and load more gives 4; a further load leaves 4 and
        // autoLoadMore returns false, and a refresh goes back to the first 2.
        assertEquals(2, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        BackendHelper.await();
        assertEquals(4, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        BackendHelper.await();
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
        refresh.autoRefresh();
        BackendHelper.await();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.ly_view_no_data).getVisibility());

        // Page 3 has no rooms, so its empty view is VISIBLE.
        assertEquals(View.VISIBLE, livePage(activity, 3).findViewById(R.id.ly_view_no_data).getVisibility());
    }

    @Test
    public void roomTapNeedsSignIn() {
        MainActivity activity = start();
        RecyclerView list = livePage(activity, 1).findViewById(R.id.rlv_category);
        // Signed out, tapping a room starts LoginActivity instead of the room.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void followedTabListsFollowedAnchorsRooms() {
        BackendHelper.signIn("13800000001");
        // The signed-in user follows one anchor who has one room, so the followed tab lists one
        // row.
        RecyclerView list = livePage(start(), 0).findViewById(R.id.rlv_category);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("夏日穿搭清仓", ((TextView) list.getChildAt(0).findViewById(R.id.tv_live_title)).getText().toString());
    }

    @Test
    public void signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edt_phone);
        EditText password = login.findViewById(R.id.edt_password);
        View button = login.findViewById(R.id.btn_login);

        // Each press checks one more field: the phone, then the password, then a wrong password,
        // which still leaves the stored uid empty.
        button.performClick();
        BackendHelper.await();
        assertEquals("请输入手机号", BackendHelper.latestToast());
        phone.setText("13800000001");
        button.performClick();
        BackendHelper.await();
        assertEquals("请输入密码", BackendHelper.latestToast());
        password.setText("654321");
        button.performClick();
        BackendHelper.await();
        assertEquals("密码错误", BackendHelper.latestToast());
        assertEquals("", KaWaZhiBoApplication.mPreferenceProvider.getUId());

        // The right password stores uid "1", a non-empty token and the name, and finishes the
        // login screen.
        password.setText("123456");
        button.performClick();
        BackendHelper.await();
        assertEquals("1", KaWaZhiBoApplication.mPreferenceProvider.getUId());
        assertFalse(KaWaZhiBoApplication.mPreferenceProvider.getToken().isEmpty());
        assertEquals("小明", KaWaZhiBoApplication.mPreferenceProvider.getUserName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void meTabShowsTheSignedInUser() {
        MainActivity activity = start();
        activity.findViewById(R.id.rb_me).performClick();
        BackendHelper.await();
        TextView nickname = activity.findViewById(R.id.tv_nickname);
        // Signed out, the header shows the not-logged-in text and hides vip; after sign-in a new
        // activity shows the name and a vip label containing 3.
        assertEquals(activity.getString(R.string.text_not_login), nickname.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_vip).getVisibility());

        BackendHelper.signIn("13800000001");
        MainActivity again = start();
        again.findViewById(R.id.rb_me).performClick();
        BackendHelper.await();
        assertEquals("小明", ((TextView) again.findViewById(R.id.tv_nickname)).getText().toString());
        TextView vip = again.findViewById(R.id.tv_vip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertTrue(vip.getText().toString().contains("3"));
        assertNotNull(KaWaZhiBoApplication.mPreferenceProvider.getPhoto());
    }
}
