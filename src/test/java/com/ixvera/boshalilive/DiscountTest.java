/*
 * Tests the coupon screens against the shared server under Robolectric: a store's or the
 * platform's coupon list with claiming, choosing a coupon for an order, and the user's own
 * coupons. Each test resets the server to its seed. Screens are opened through open, which waits
 * for their requests, and rows are read by adapter position. claim posts straight to the server to
 * give the user coupons without the UI, and asserts code 1.
 */
package com.ixvera.boshalilive;

import static com.ixvera.boshalilive.BackendHelper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.DiscountBean;
import com.ixvera.boshalilive.ui.MyDiscountActivity;
import com.ixvera.boshalilive.ui.PlatformDiscountActivity;
import com.ixvera.boshalilive.ui.SelectDiscountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {

    @Before
    public void setUp() {
        BackendHelper.reset();
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        await();
        return activity;
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rlv_list);
        // findViewHolderForAdapterPosition is null for a row that isn't laid out; the tests read
        // only position 0.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void claim(String couponId) {
        JsonObject params = new JsonObject();
        params.addProperty("cid", couponId);
        assertEquals(1, BackendHelper.post(NetUrlUtils.RECEIVER_DISCOUNT, params).get("code").getAsInt());
    }

    @Test
    public void storeAndPlatformCouponsListAndClaimOnce() {
        BackendHelper.signIn("13800000001");
        Activity store = open(PlatformDiscountActivity.class, new Intent().putExtra("id", "2"));
        // A second screen, opened before claiming, keeps a stale row that is used later to claim
        // the same coupon again.
        Activity stale = open(PlatformDiscountActivity.class, new Intent().putExtra("id", "2"));
        assertEquals(1, ((RecyclerView) store.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        assertEquals("小美美妆店铺券", text(row(store, 0), R.id.tv_title));
        assertEquals("20", text(row(store, 0), R.id.tv_money));
        row(store, 0).findViewById(R.id.tv_receiver).performClick();
        await();
        // After the tap, the row's button shows the claimed text, and the server holds one
        // user_coupons record for user 1 and coupon 2.
        assertEquals("已领取", text(row(store, 0), R.id.tv_receiver));
        JsonObject held = BackendHelper.state("user_coupons").get(0).getAsJsonObject();
        assertEquals("1", held.get("user_id").getAsString());
        assertEquals("2", held.get("coupon_id").getAsString());

        // Claiming again from the stale screen is refused by the server with a toast and no second
        // record; a freshly opened screen shows the claimed state.
        row(stale, 0).findViewById(R.id.tv_receiver).performClick();
        await();
        assertEquals("您已领取过该优惠券", BackendHelper.latestToast());
        assertEquals(1, BackendHelper.state("user_coupons").size());
        store = open(PlatformDiscountActivity.class, new Intent().putExtra("id", "2"));
        assertEquals("已领取", text(row(store, 0), R.id.tv_receiver));

        // Without an "id" extra the screen lists the platform's coupons, unclaimed here.
        Activity platform = open(PlatformDiscountActivity.class, new Intent());
        assertEquals("平台通用券", text(row(platform, 0), R.id.tv_title));
        assertEquals("领取", text(row(platform, 0), R.id.tv_receiver));
    }

    @Test
    public void orderIsOfferedTheFittingCouponsAndGetsThePickedOne() {
        BackendHelper.signIn("13800000001");
        claim("1");
        claim("2");
        claim("3");
        // shop 2, price 70: coupon 1 (any store, from 50) fits; 2 is shop 1's; 3 needs 80
        Intent intent = new Intent().putExtra("price", "70.0").putExtra("id", "2");
        // The order price travels as a string extra, and the shop id as "id".
        Activity select = open(SelectDiscountActivity.class, intent);
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        assertEquals("平台通用券", text(row(select, 0), R.id.tv_title));
        // Tapping a row finishes the screen with RESULT_OK and the picked DiscountBean under
        // "bean".
        row(select, 0).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("1", ((DiscountBean) shadowOf(select).getResultIntent().getSerializableExtra("bean")).getId());
    }

    @Test
    public void myCouponsListTheClaimedOnes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        // The own-coupons screen is reached signed out through the me tab's entry; the same intent
        // is reused after signing in.
        main.findViewById(R.id.rb_me).performClick();
        await();
        main.findViewById(R.id.ll_discount).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity mine = open(MyDiscountActivity.class, intent);
        // Signed out, the screen shows a sign-in toast and the empty placeholder.
        assertEquals("请先登录", BackendHelper.latestToast());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llyt_no_data).getVisibility());

        BackendHelper.signIn("13800000001");
        claim("2");
        mine = open(MyDiscountActivity.class, intent);
        assertEquals(View.GONE, mine.findViewById(R.id.llyt_no_data).getVisibility());
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        assertEquals("小美美妆店铺券", text(row(mine, 0), R.id.tv_title));
        // Rows of claimed coupons have their claim button disabled.
        assertFalse(row(mine, 0).findViewById(R.id.tv_receiver).isEnabled());
    }
}
