package com.ixvera.boshalilive;

import static com.ixvera.boshalilive.BackendHelper.await;
import static com.ixvera.boshalilive.BackendHelper.latestToast;
import static com.ixvera.boshalilive.BackendHelper.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.PaySuccessBean;
import com.ixvera.boshalilive.bean.ShopCartBean;
import com.ixvera.boshalilive.ui.AddressListActivity;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.ConfirmOrderActivity;
import com.ixvera.boshalilive.ui.MyOrderActivity;
import com.ixvera.boshalilive.ui.OrderDetailActivity;
import com.ixvera.boshalilive.ui.PaySuccessActivity;
import com.ixvera.boshalilive.ui.SelectDiscountActivity;
import com.ixvera.boshalilive.wxapi.WXPayEntryActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /** Makes the Alipay stand-in answer paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            return Map.of("resultStatus", "9000");
        }
    }

    @Before
    public void setUp() {
        BackendHelper.reset();
        BackendHelper.signIn("13800000001");
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        await();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        await();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View row(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return o;
    }

    /** Lets the pay SDK's thread answer. */
    static void payDone() throws InterruptedException {
        Thread.sleep(200);
        await();
    }

    /** The cart tab's check-out of two lines from two shops: good 2 x2 (shop 1), good 7 (shop 2). */
    private static Intent fromCart() {
        BackendHelper.post(NetUrlUtils.ADD_TO_CART, json("goods_id", "2", "goods_number", 2, "key", ""));
        BackendHelper.post(NetUrlUtils.ADD_TO_CART, json("goods_id", "7", "goods_number", 1, "key", ""));
        String shops = BackendHelper.post(NetUrlUtils.CART_LIST, new JsonObject()).get("data").toString();
        return new Intent().putExtra("from_where", 0)
                .putExtra("commodity_list", new ArrayList<>(JSONUtils.jsonString2Beans(shops, ShopCartBean.class)));
    }

    /** Buy-now of good 1 in 正红色 礼盒装 (119.00) from its detail. */
    private static Intent buyNow() {
        CommodityDetailActivity detail = open(CommodityDetailActivity.class, new Intent().putExtra("commodity_id", "1"));
        click(detail, R.id.tv_buy_now);
        CommodityDetailTest.pickAndClick(R.id.tv_buy_now, "正红色", "礼盒装");
        return CommodityDetailTest.nextStarted(detail);
    }

    private static JsonObject order(int index) {
        return state("orders").get(index).getAsJsonObject();
    }

    @Test
    public void j23_theOrderShowsTheGoodsTheDefaultAddressAndTheTotal() {
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, fromCart());
        assertEquals("小明", text(order, R.id.tv_name));
        assertEquals("13800000001", text(order, R.id.tv_phone));
        assertEquals("上海市浦东新区世纪大道100号", text(order, R.id.tv_detail));
        ViewGroup goods = order.findViewById(R.id.llyt_commodity);
        assertEquals(2, goods.getChildCount());
        assertNotNull(CommodityDetailTest.find(goods, "法式碎花连衣裙"));
        assertEquals("¥ 8.0", text(order, R.id.tv_freight));
        assertEquals("¥ 285.0", text(order, R.id.tv_money));

        order = open(ConfirmOrderActivity.class, buyNow());
        assertNotNull(CommodityDetailTest.find(order.findViewById(R.id.llyt_commodity), "正红色 礼盒装"));
        assertEquals("¥  119.0", text(order, R.id.tv_money));
    }

    @Test
    public void j24_anotherAddressGoesOnTheOrder() throws Exception {
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        click(order, R.id.rlyt_address);
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressListActivity list = open(AddressListActivity.class, pick);
        row(list, R.id.rlv_goods_list, 1).findViewById(R.id.rlyt_itemView).performClick();
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("13800000011", text(order, R.id.tv_phone));
        assertEquals("上海市徐汇区漕溪北路88号", text(order, R.id.tv_detail));
        click(order, R.id.btn_submit);
        payDone();
        assertEquals("上海市徐汇区漕溪北路88号", order(5).get("address").getAsString());
    }

    @Test
    public void j25_aCouponLowersTheTotalAndIsUsedUp() throws Exception {
        BackendHelper.post(NetUrlUtils.RECEIVER_DISCOUNT, json("cid", "2"));
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        click(order, R.id.llyt_discount);
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity select = open(SelectDiscountActivity.class, pick);
        row(select, R.id.rlv_list, 0).performClick();
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("-¥20.00", text(order, R.id.tv_discount));
        assertEquals("¥  99.0", text(order, R.id.tv_money));
        click(order, R.id.btn_submit);
        payDone();
        assertEquals("20.00", order(5).get("promot_money").getAsString());
        assertEquals("99.00", order(5).get("paid_money").getAsString());
        assertEquals(1, state("user_coupons").get(0).getAsJsonObject().get("used").getAsInt());
    }

    @Test
    public void j26_submitNeedsAnAddressThenMakesOneOrderPerShopLeftUnpaid() throws Exception {
        BackendHelper.signIn("13800000003");
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_please_select_addr).getVisibility());
        click(order, R.id.btn_submit);
        assertEquals("请选择收货地址", latestToast());
        assertEquals(5, state("orders").size());

        BackendHelper.signIn("13800000001");
        order = open(ConfirmOrderActivity.class, fromCart());
        ((TextView) order.findViewById(R.id.tv_remark)).setText("周末送");
        click(order, R.id.btn_submit);
        payDone();
        assertEquals(7, state("orders").size());
        assertEquals(0, state("carts").size());
        assertEquals("118.00", order(5).get("paid_money").getAsString());
        assertEquals("167.00", order(6).get("paid_money").getAsString());
        for (int i = 5; i < 7; i++) {
            assertEquals(0, order(i).get("order_status").getAsInt());
            assertEquals(2, order(i).get("pay_type").getAsInt());
            assertEquals("周末送", order(i).get("readme").getAsString());
        }
        assertEquals("取消支付", latestToast());
        assertTrue(order.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void j26_aPaidPaymentReachesPaySuccess() throws Exception {
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        click(order, R.id.btn_submit);
        payDone();
        Intent success = CommodityDetailTest.nextStarted(order);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessBean bean = (PaySuccessBean) success.getSerializableExtra("pay_success");
        assertEquals(order(5).get("sn").getAsString(), bean.getOrder_sn());
        assertEquals("119.00", bean.getPaid_money());
    }

    @Test
    public void weChatIsAskedAgainForTheSameOrdersAndItsCancelCloses() {
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, fromCart());
        click(order, R.id.llyt_wechat_pay);
        click(order, R.id.btn_submit);
        click(order, R.id.btn_submit);
        assertEquals(7, state("orders").size());
        assertEquals(1, order(6).get("pay_type").getAsInt());
        WXPayEntryActivity weChat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        weChat.onResp(resp);
        await();
        assertEquals("取消支付", latestToast());
        assertTrue(order.isFinishing());
        assertTrue(weChat.isFinishing());
    }

    @Test
    public void j27_paySuccessShowsTheOrderAndLeadsToIt() {
        PaySuccessBean bean = new PaySuccessBean();
        bean.setOrder_sn("20260303100003");
        bean.setPaid_money("134.00");
        PaySuccessActivity success = open(PaySuccessActivity.class, new Intent().putExtra("pay_success", bean));
        assertEquals("20260303100003", text(success, R.id.tv_order_number));
        assertEquals("¥134.00", text(success, R.id.tv_pay_money));
        click(success, R.id.tv_look_order);
        Intent next = CommodityDetailTest.nextStarted(success);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20260303100003", next.getStringExtra("sn"));
        assertTrue(success.isFinishing());

        bean.setOrder_sn("20260303100003,20260304100004");
        success = open(PaySuccessActivity.class, new Intent().putExtra("pay_success", bean));
        click(success, R.id.tv_look_order);
        next = CommodityDetailTest.nextStarted(success);
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("position"));
        success = open(PaySuccessActivity.class, new Intent().putExtra("pay_success", bean));
        click(success, R.id.tv_back_home);
        assertTrue(success.isFinishing());
    }

    @Test
    public void ordersAreRefusedWhatTheServerCannotSell() {
        JsonObject buy = json("goods_id", "1", "attr_ids", "", "goods_number", 1, "address_id", "1");
        assertEquals("请选择规格", BackendHelper.post(NetUrlUtils.DETAIL_ORDER_GO_CREAT, buy).get("msg").getAsString());
        buy.addProperty("attr_ids", "1,4");
        buy.addProperty("goods_number", "6");
        assertEquals("库存不足", BackendHelper.post(NetUrlUtils.DETAIL_ORDER_GO_CREAT, buy).get("msg").getAsString());
        buy.addProperty("goods_number", "1");
        buy.addProperty("address_id", "3");
        assertEquals("请选择收货地址", BackendHelper.post(NetUrlUtils.DETAIL_ORDER_GO_CREAT, buy).get("msg").getAsString());
        buy.addProperty("address_id", "1");
        buy.addProperty("coupon_id", "2");
        assertEquals("优惠券不可用", BackendHelper.post(NetUrlUtils.DETAIL_ORDER_GO_CREAT, buy).get("msg").getAsString());
        assertEquals(5, state("orders").size());
        JsonObject pay = json("pay_method", "1", "order_sn", "20260302100002");
        assertEquals("订单状态不支持该操作", BackendHelper.post(NetUrlUtils.ORDER_SUBMIT, pay).get("msg").getAsString());

        // a shop's coupon goes to that shop's order of the cart
        BackendHelper.post(NetUrlUtils.RECEIVER_DISCOUNT, json("cid", "3"));
        ShopCartBean.CartListBean line = ((ArrayList<ShopCartBean>) fromCart().getSerializableExtra("commodity_list")).get(1).getCartList().get(0);
        JsonObject cart = json("cart_ids", "1," + line.getId(), "address_id", "2", "coupon_id", "3");
        JsonObject made = BackendHelper.post(NetUrlUtils.CART_ORDER_GO_CREAT, cart).getAsJsonObject("data");
        assertEquals("270.00", made.get("pay_money").getAsString());
        assertEquals("0.00", order(5).get("promot_money").getAsString());
        assertEquals("15.00", order(6).get("promot_money").getAsString());
        assertEquals(order(5).get("sn").getAsString() + "," + order(6).get("sn").getAsString(), made.get("order_sn").getAsString());
    }
}
