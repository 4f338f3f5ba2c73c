/*
 * Robolectric tests that open the anchor shop screen against the BackendHelper test backend and
 * check what it shows and where each tap leads. Each test starts from BackendHelper.reset. open()
 * builds the activity and waits for its requests with await. Assertions then read views, started
 * intents, the latest toast or the backend's stored state. Sign-in is switched with
 * BackendHelper.signIn, sometimes partway through a test, to exercise the login gate.
 */
package com.ixvera.boshalilive;

import static com.ixvera.boshalilive.BackendHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.helper.ui.ChatActivity;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.ui.AnchorShopActivity;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.PlatformDiscountActivity;
import com.ixvera.boshalilive.ui.live.LookLiveActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AnchorShopTest {
    /**
     * Replaced on each open() call, so the helpers below always read the latest screen.
     */
    private AnchorShopActivity activity;

    @Before
    public void setUp() {
        // Reset before every test, so follows and fan counts written by one test do not carry into
        // the next.
        BackendHelper.reset();
    }

    private void open(String anchorId) {
        // The fixed id extra and the anchor_id under test are the only inputs the screen gets
        // here.
        Intent intent = new Intent().putExtra("id", "1").putExtra("anchor_id", anchorId);
        // setup() runs the activity through create, start and resume; await then lets the requests
        // started there finish before anything is asserted.
        activity = Robolectric.buildActivity(AnchorShopActivity.class, intent).setup().get();
        await();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of the shop's list at position, all rows laid out. */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycle);
        // Measured and laid out by hand at 800×6000 px, tall enough for every row to be bound; an
        // unbound position would return a null view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent nextStarted() {
        // Takes the next intent recorded on the application's shadow; each call consumes one
        // intent, so order of starts matters.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void shopShowsHeaderBannersAndGoodsByTab() {
        // Signed in so the header loads for a user; the label reading 关注 shows this shop is not
        // yet followed.
        BackendHelper.signIn("13800000001");
        open("2");
        assertEquals("小美美妆店", text(R.id.tv_user_name));
        assertEquals("杭州", text(R.id.tv_addr));
        assertEquals("320", text(R.id.tv_fans_number));
        assertEquals("关注", text(R.id.tv_attention));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_shop_bg).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_banner2).getVisibility());
        // The banner's first child is its pager; tapping its first page must open the coupon
        // screen with the anchor id as id.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_advert)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent coupons = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformDiscountActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("2", coupons.getStringExtra("id"));
        TabLayout tabs = activity.findViewById(R.id.tab_category);
        assertEquals(3, tabs.getTabCount());
        assertEquals("口红", tabs.getTabAt(1).getText());
        // Row 0 of the outer list nests the goods list, whose count follows the selected category
        // tab: four with tab 0.
        RecyclerView goods = row(0).findViewById(R.id.rlv_child);
        assertEquals(4, goods.getAdapter().getItemCount());

        // Selecting a tab triggers a request, so await comes first, and row 0 is looked up again
        // because the old view may be stale after the reload.
        tabs.getTabAt(1).select();
        await();
        goods = row(0).findViewById(R.id.rlv_child);
        assertEquals(3, goods.getAdapter().getItemCount());
        View first = goods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("丝绒哑光口红", ((TextView) first.findViewById(R.id.tv_commodity_name)).getText().toString());
        // A tap on a goods cell opens the detail screen with that item's commodity_id.
        first.performClick();
        Intent detail = nextStarted();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("commodity_id"));
    }

    @Test
    public void missingShopShowsTheMessageAndCloses() {
        // An unknown anchor makes the screen toast the backend message and finish itself.
        open("99");
        assertEquals("店铺不存在", BackendHelper.latestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replaysLoadByPageAndOpenTheRoomBehindTheLoginGate() {
        open("2");
        RecyclerView list = activity.findViewById(R.id.recycle);
        // Four rows after the first load, before any paging.
        assertEquals(4, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = activity.findViewById(R.id.srl_layout);
        // autoLoadMore returns true when it starts a load; await lets the page arrive, growing the
        // list from 4 to 5 rows.
        assertTrue(refresh.autoLoadMore());
        await();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("新品开箱回放", ((TextView) row(4).findViewById(R.id.tv_live_title)).getText().toString());
        // Viewer count and item count are joined into one line, e.g. 320 viewers and 4 items.
        assertEquals("320人观看 | 4件宝贝", ((TextView) row(4).findViewById(R.id.tv_observer_treasure_count)).getText().toString());
        assertTrue(refresh.autoLoadMore());
        await();
        // After the last page the layout refuses to start another load.
        assertFalse(refresh.autoLoadMore());

        // Signed out, tapping a replay leads only to the login screen.
        row(2).findViewById(R.id.img_photo).performClick();
        await();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        BackendHelper.signIn("13800000001");
        // The room intent is checked without await, so after sign-in the tap must open the room
        // directly, carrying the replay's LiveInfoBean in the liveinfo extra.
        row(2).findViewById(R.id.img_photo).performClick();
        Intent room = nextStarted();
        assertEquals(LookLiveActivity.class.getName(), room.getComponent().getClassName());
        LiveInfoBean info = (LiveInfoBean) room.getSerializableExtra("liveinfo");
        assertEquals("2", info.getUser_id());
        assertEquals("replay2a", info.getStream());
    }

    @Test
    public void followTogglesAndCountsFans() {
        open("2");
        // Signed out, the follow button leads to login and changes nothing.
        activity.findViewById(R.id.rlyt_to_attention).performClick();
        await();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        BackendHelper.signIn("13800000001");
        // Reopened after sign-in so the screen loads again with a user.
        open("2");
        activity.findViewById(R.id.rlyt_to_attention).performClick();
        await();
        assertEquals("已关注", text(R.id.tv_attention));
        assertEquals("321", text(R.id.tv_fans_number));
        assertEquals("关注成功", BackendHelper.latestToast());
        // Both sides of a follow are stored: the shop's fan count in shops[0], and the anchor id
        // appended after the existing entry in users[0]'s follows.
        assertEquals("321", BackendHelper.state("shops").get(0).getAsJsonObject().get("fans_number").getAsString());
        assertEquals("[\"3\",\"2\"]", BackendHelper.state("users").get(0).getAsJsonObject().get("follows").toString());

        // Reopening reads the followed state back from the backend; a second tap unfollows and
        // restores both the count and the list.
        open("2");
        assertEquals("已关注", text(R.id.tv_attention));
        activity.findViewById(R.id.rlyt_to_attention).performClick();
        await();
        assertEquals("关注", text(R.id.tv_attention));
        assertEquals("320", text(R.id.tv_fans_number));
        assertEquals("320", BackendHelper.state("shops").get(0).getAsJsonObject().get("fans_number").getAsString());
        assertEquals("[\"3\"]", BackendHelper.state("users").get(0).getAsJsonObject().get("follows").toString());
    }

    @Test
    public void followWaitsForAShopThatFailedToLoad() {
        BackendHelper.signIn("13800000001");
        // The users record keyed 1 gets an empty follows value before the screen opens; the user
        // is then switched before the tap, and the check is only that users[2] still has an empty
        // follows list.
        BackendHelper.set("users", "1", "follows", "");
        open("2");
        BackendHelper.signIn("13800000003");
        activity.findViewById(R.id.rlyt_to_attention).performClick();
        await();
        assertEquals("[]", BackendHelper.state("users").get(2).getAsJsonObject().get("follows").toString());
    }

    @Test
    public void headOpensTheCardAndContactOpensTheChat() {
        BackendHelper.signIn("13800000001");
        open("2");
        activity.findViewById(R.id.iv_head).performClick();
        // The card opens only after a request, hence the await before reading the latest dialog.
        await();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("小美美妆店", ((TextView) card.findViewById(R.id.tv_anchor_name)).getText().toString());
        assertEquals("粉丝 320", ((TextView) card.findViewById(R.id.tv_anchor_fans)).getText().toString());
        // The card's root must be exactly 300dp in truncated pixels, e.g. 900 at density 3.
        assertEquals((int) (300 * activity.getResources().getDisplayMetrics().density), ((ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0).getWidth());

        // The contact button opens chat with the shop name and a userId made of a fixed prefix and
        // the anchor id.
        activity.findViewById(R.id.btn_contact_business).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("小美美妆店", chat.getStringExtra("other_name"));
        assertEquals("qicheng-2", chat.getStringExtra("userId"));
    }
}
