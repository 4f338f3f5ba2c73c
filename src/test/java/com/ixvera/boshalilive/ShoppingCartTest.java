/*
 * Robolectric tests for the cart tab of MainActivity, driven against the stub backend through
 * BackendHelper. Cart lines are posted directly to the backend before MainActivity is built, so
 * the tab loads them when it is selected. The tests click views inside the RecyclerView's shop
 * rows and then check totals, the intents started and the backend's stored carts.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.ShopCartBean;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.ConfirmOrderActivity;
import com.ixvera.boshalilive.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    private MainActivity main;

    @Before
    public void setUp() {
        BackendHelper.reset();
    }

    /**
     * Adds a line through the backend API rather than the UI. It only works after signIn, since
     * the cart belongs to the signed-in account.
     */
    private static void add(String goodsId, String key, int number) {
        JsonObject add = new JsonObject();
        add.addProperty("goods_id", goodsId);
        add.addProperty("key", key);
        add.addProperty("goods_number", number);
        BackendHelper.post(NetUrlUtils.ADD_TO_CART, add);
    }

    /** Signed in with three lines: 阿强服饰 T恤 M x1; 小美美妆店 口红 正红色 3.5g x2 and 唇釉 x1. */
    private void openCart(boolean signedIn) {
        // Lines are added before MainActivity is built so that opening the cart tab fetches all
        // three of them.
        if (signedIn) {
            BackendHelper.signIn("13800000001");
            add("6", "5", 1);
            add("1", "1,3", 2);
            add("2", "", 1);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendHelper.await();
        click(main.findViewById(R.id.rb_cart));
    }

    private static void click(View view) {
        view.performClick();
        BackendHelper.await();
    }

    /**
     * The list gets an exact 720x4000 measure and layout so the RecyclerView creates its child
     * rows. Without a layout pass, getChildAt would return null.
     */
    private RecyclerView list() {
        RecyclerView rlv = main.findViewById(R.id.rlv_cart);
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 4000);
        return rlv;
    }

    /**
     * Looks up a shop row by adapter position and then the cart line at that index inside the
     * row's goods container.
     */
    private View line(int shop, int line) {
        return ((ViewGroup) list().getChildAt(shop).findViewById(R.id.llyt_commodity)).getChildAt(line);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutTheCartAsksToSignIn() {
        openCart(false);
        assertEquals("登录后查看购物车", text(R.id.tv_empty));
        assertEquals(0, list().getAdapter().getItemCount());
        click(main.findViewById(R.id.tv_settle));
        assertEquals(LoginActivity.class.getName(), CommodityDetailTest.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void stepsChangeTheCountNeverBelowOne() {
        openCart(true);
        assertEquals("阿强服饰", ((TextView) list().getChildAt(0).findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("正红色 3.5g", ((TextView) line(1, 0).findViewById(R.id.tv_commodity_intro)).getText().toString());
        click(line(0, 0).findViewById(R.id.tv_add));
        assertEquals(2, BackendHelper.state("carts").get(0).getAsJsonObject().get("goods_number").getAsInt());
        // Two reduces from a count of 2 leave it at 1, because the second reduce must not go below
        // one, either on screen or in the backend.
        click(line(0, 0).findViewById(R.id.tv_reduce));
        click(line(0, 0).findViewById(R.id.tv_reduce));
        assertEquals("1", ((TextView) line(0, 0).findViewById(R.id.tv_num_edit)).getText().toString());
        assertEquals(1, BackendHelper.state("carts").get(0).getAsJsonObject().get("goods_number").getAsInt());

        // The same rules are enforced by the backend itself. A count of 0 is refused, and so is
        // 11, which the backend rejects with a different message.
        JsonObject change = new JsonObject();
        change.addProperty("cart_id", "1");
        change.addProperty("goods_number", "0");
        assertEquals("数量不能少于1", BackendHelper.post(NetUrlUtils.CART_LIST_NUMBER_CHANGE, change).get("msg").getAsString());
        change.addProperty("goods_number", "11");
        assertEquals("库存不足", BackendHelper.post(NetUrlUtils.CART_LIST_NUMBER_CHANGE, change).get("msg").getAsString());
    }

    @Test
    public void checkedLinesAreTotalledOrderedAndDeleted() {
        openCart(true);
        click(main.findViewById(R.id.tv_delete));
        assertEquals("请选择商品", BackendHelper.latestToast());

        // Checking the second shop selects both of its lines. The totals then give the prices: 2 x
        // 89 + 59 = 237. Adding the first shop's line gives 306, so that line costs 69. Unchecking
        // the 59 line leaves 247.
        click(list().getChildAt(1).findViewById(R.id.check_shop));
        assertEquals("¥237.00", text(R.id.tv_total));
        click(line(0, 0).findViewById(R.id.check_goods));
        assertEquals("¥306.00", text(R.id.tv_total));
        click(line(1, 1).findViewById(R.id.check_goods));
        assertEquals("¥247.00", text(R.id.tv_total));
        // Unchecking one of the shop's lines must also clear the shop-level checkbox.
        assertFalse(((CheckBox) list().getChildAt(1).findViewById(R.id.check_shop)).isChecked());

        click(main.findViewById(R.id.tv_settle));
        Intent order = CommodityDetailTest.nextStarted(main);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // Only checked lines are passed on, grouped by shop. The second shop carries just its
        // 89.00 line.
        assertEquals(0, order.getIntExtra("from_where", -1));
        @SuppressWarnings("unchecked")
        List<ShopCartBean> shops = (List<ShopCartBean>) order.getSerializableExtra("commodity_list");
        assertEquals(2, shops.size());
        assertEquals("6", shops.get(0).getCartList().get(0).getGoods_id());
        assertEquals(1, shops.get(1).getCartList().size());
        assertEquals("89.00", shops.get(1).getCartList().get(0).getMarket_price());

        // Delete removes the two checked lines, so only the unchecked goods "2" is left in the
        // backend and in the list.
        click(main.findViewById(R.id.tv_delete));
        JsonArray carts = BackendHelper.state("carts");
        assertEquals(1, carts.size());
        assertEquals("2", carts.get(0).getAsJsonObject().get("goods_id").getAsString());
        assertEquals(1, list().getAdapter().getItemCount());

        // Clicking the remaining line opens that goods' detail screen by its goods id.
        click(line(0, 0).findViewById(R.id.llyt_item));
        Intent detail = CommodityDetailTest.nextStarted(main);
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("commodity_id"));
    }
}
