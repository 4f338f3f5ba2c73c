/*
 * Robolectric tests of the wallet screens against BackendHelper: each test resets it and signs in
 * one number, builds WalletActivity (or AccountListActivity directly), calls BackendHelper.await
 * before reading results, and checks both the views and the rows that BackendHelper.state returns.
 * Further screens are opened by handing the awaited wallet and a row id to
 * SettingActivityTest.open. The recharge test follows agreement, submission and pay-type choice
 * into stored orders. The history tests page through records with SmartRefreshLayout.autoLoadMore,
 * including a load made with an empty token, and an initial load made after the preferences are
 * cleared.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.ui.AccountListActivity;
import com.ixvera.boshalilive.ui.PurchaseActivity;
import com.ixvera.boshalilive.ui.WalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Before
    public void setUp() {
        BackendHelper.reset();
        BackendHelper.signIn("13800000001");
    }

    /** The wallet, then the screen that one of its rows opens. */
    private static <T extends Activity> T open(int id, Class<T> cls) {
        // The wallet is built and awaited, as in walletShowsTheBalanceTheServerHolds, before
        // SettingActivityTest.open is handed it with the row id and the expected screen class.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        BackendHelper.await();
        return SettingActivityTest.open(wallet, id, cls);
    }

    private static String text(RecyclerView list, int row, int id) {
        // row indexes the laid-out child views, not adapter positions, so it matches the data only
        // while the list shows from its first item.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheBalanceTheServerHolds() {
        BackendHelper.set("users", "1", "bobi", "321");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        BackendHelper.await();
        assertEquals("321博币", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
    }

    @Test
    public void rechargeListsTheAmountsAndMakesAnUnpaidOrder() throws Exception {
        PurchaseActivity purchase = open(R.id.tv_recharge, PurchaseActivity.class);
        RecyclerView amounts = purchase.findViewById(R.id.rlv_money);
        assertEquals(3, amounts.getAdapter().getItemCount());
        // Row 1 is the middle one of the three amounts, 300 博币 priced at ¥30, and the click on its
        // item is the choice the later orders are checked against.
        assertEquals("300博币", text(amounts, 1, R.id.tv_bobi));
        assertEquals("¥30", text(amounts, 1, R.id.tv_money));
        amounts.getChildAt(1).findViewById(R.id.llyt_item).performClick();

        // Submitting before check_agree is ticked must only toast and must store no recharge
        // order.
        SettingActivityTest.click(purchase, R.id.tv_submit);
        assertEquals("请查看并同意充值协议", BackendHelper.latestToast());
        assertEquals(0, BackendHelper.state("recharge_orders").size());

        // Ticked, submitted with the default pay type, switched to WeChat and submitted again, so
        // the loop expects pay_type "2" for order 0 and "1" for order 1 (2 - i), both for 300 and
        // with paid "0".
        SettingActivityTest.click(purchase, R.id.check_agree);
        SettingActivityTest.click(purchase, R.id.tv_submit);
        SettingActivityTest.click(purchase, R.id.llyt_wechat_pay);
        SettingActivityTest.click(purchase, R.id.tv_submit);
        Thread.sleep(100);
        BackendHelper.await();
        JsonArray orders = BackendHelper.state("recharge_orders");
        assertEquals(2, orders.size());
        for (int i = 0; i < 2; i++) {
            JsonObject order = orders.get(i).getAsJsonObject();
            assertEquals("300", order.get("bobi").getAsString());
            assertEquals("0", order.get("paid").getAsString());
            assertEquals(String.valueOf(2 - i), order.get("pay_type").getAsString());
        }
        // The first user's bobi must read 500 with both orders unpaid, and the purchase screen
        // must stay open after them.
        assertEquals("500", BackendHelper.state("users").get(0).getAsJsonObject().get("bobi").getAsString());
        assertFalse(purchase.isFinishing());
    }

    @Test
    public void historyPagesThroughTheServersRecords() {
        AccountListActivity history = open(R.id.tv_account_list, AccountListActivity.class);
        RecyclerView list = history.findViewById(R.id.rlv_list);
        SmartRefreshLayout refresh = history.findViewById(R.id.refresh_layout);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("-200博币", text(list, 0, R.id.tv_money));
        assertEquals("送出礼物", text(list, 0, R.id.tv_title));

        // With an empty token a load still starts; the count is checked only after signing in
        // again and loading once more, when it must be 3, one more than the first page.
        KaWaZhiBoApplication.mPreferenceProvider.setToken("");
        assertTrue(refresh.autoLoadMore());
        BackendHelper.await();
        BackendHelper.signIn("13800000001");
        assertTrue(refresh.autoLoadMore());
        BackendHelper.await();
        assertEquals(3, list.getAdapter().getItemCount());
        // A further load keeps the count at 3, and after it autoLoadMore must return false instead
        // of starting another load.
        assertTrue(refresh.autoLoadMore());
        BackendHelper.await();
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void historyFailingShowsNoData() {
        // Clears the preferences that setUp signed in with, so this history is expected to show
        // its no-data view and zero rows.
        KaWaZhiBoApplication.mPreferenceProvider.clear();
        AccountListActivity history = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        BackendHelper.await();
        assertEquals(View.VISIBLE, history.findViewById(R.id.llyt_no_data).getVisibility());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
    }
}
