/*
 * Robolectric tests of ordering and after-sale flows: confirming an order from the cart or a
 * buy-now, addresses, coupons, payment by either method, the order list and its row actions, order
 * detail, logistics and returns. Intents are built the way the cart and detail screens build them,
 * screens are built from those intents, and results are checked on screen and in the server
 * records read by state. Each test starts from a reset signed in as the first user. The seeded
 * data holds five orders, so orders a test creates start at index 5.
 */
package com.ixvera.boshalilive;

import static com.ixvera.boshalilive.BackendHelper.await;
import static com.ixvera.boshalilive.BackendHelper.latestToast;
import static com.ixvera.boshalilive.BackendHelper.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.PaySuccessBean;
import com.ixvera.boshalilive.bean.ShopCartBean;
import com.ixvera.boshalilive.ui.AddressListActivity;
import com.ixvera.boshalilive.ui.AddressNewActivity;
import com.ixvera.boshalilive.ui.ApplyPlatformActivity;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.ConfirmOrderActivity;
import com.ixvera.boshalilive.ui.LogisticsDetailActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Serial of the seeded order in the shipped state (status 3), shared by the row, detail,
     * logistics and return tests.
     */
    private static final String SHIPPED = "20260303100003";

    /** Makes the Alipay stand-in answer paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            // 9000 is the status the app treats as paid, as the success screen in the paid test
            // shows; without this shadow the Alipay payments in these tests end cancelled.
            return Map.of("resultStatus", "9000");
        }
    }

    @Before
    public void setUp() {
        BackendHelper.reset();
        BackendHelper.signIn("13800000001");
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // await follows before callers read its views.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        await();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        await();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolls first so a holder exists even for rows below the visible area, then awaits
        // before looking the holder up.
        list.scrollToPosition(position);
        await();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // Keys must be Strings; every value is stored in its string form, so 2 becomes "2".
            o.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return o;
    }

    private static String msg(String url, Object... pairs) {
        // Posts straight to the server and returns its msg field, which the tests use to check
        // what the server refuses.
        return BackendHelper.post(url, json(pairs)).get("msg").getAsString();
    }

    private static void payDone() throws InterruptedException {
        // A fixed 200 ms pause before await; every assertion after a payment relies on its outcome
        // arriving within that time.
        Thread.sleep(200);
        await();
    }

    /** The cart tab's check-out of two lines from two shops: good 2 x2 (shop 1), good 7 (shop 2). */
    private static Intent fromCart() {
        // Cart of good 2 twice and good 7 once; the server's shop grouping becomes the
        // commodity_list extra with from_where 0. Worked total: 2 x 59.00 + 167.00 = 285.00,
        // matching the shown total and the two orders it creates.
        msg(NetUrlUtils.ADD_TO_CART, "goods_id", 2, "goods_number", 2, "key", "");
        msg(NetUrlUtils.ADD_TO_CART, "goods_id", 7, "goods_number", 1, "key", "");
        String shops = BackendHelper.post(NetUrlUtils.CART_LIST, new JsonObject()).get("data").toString();
        return new Intent().putExtra("from_where", 0)
                .putExtra("commodity_list", new ArrayList<>(JSONUtils.jsonString2Beans(shops, ShopCartBean.class)));
    }

    /** Buy-now of good 1 in 正红色 礼盒装 (119.00) from its detail. */
    private static Intent buyNow() {
        // Opens good 1's detail, opens the buy sheet, picks the two options and returns the intent
        // the sheet's buy button started.
        CommodityDetailActivity detail = open(CommodityDetailActivity.class, new Intent().putExtra("commodity_id", "1"));
        click(detail, R.id.tv_buy_now);
        CommodityDetailTest.pickAndClick(R.id.tv_buy_now, "正红色", "礼盒装");
        return CommodityDetailTest.nextStarted(detail);
    }

    private static String order(int index, String field) {
        // index counts records in stored order, and created orders are appended after the five
        // seeded ones.
        return state("orders").get(index).getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void theOrderShowsTheGoodsTheDefaultAddressAndTheTotal() {
        // From the cart: the default address, a line from one of the shops and the 285.0 total.
        // From buy-now: the chosen options shown on one line and 119.0.
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, fromCart());
        assertEquals("小明", text(order, R.id.tv_name));
        assertEquals("上海市浦东新区世纪大道100号", text(order, R.id.tv_detail));
        assertNotNull(CommodityDetailTest.find(order.findViewById(R.id.llyt_commodity), "法式碎花连衣裙"));
        assertEquals("¥ 285.0", text(order, R.id.tv_money));

        order = open(ConfirmOrderActivity.class, buyNow());
        assertNotNull(CommodityDetailTest.find(order.findViewById(R.id.llyt_commodity), "正红色 礼盒装"));
        assertEquals("¥  119.0", text(order, R.id.tv_money));
    }

    @Test
    public void anotherAddressGoesOnTheOrder() throws Exception {
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        click(order, R.id.rlyt_address);
        // The address list is started for a result; Robolectric does not pass a result between
        // separately built activities, so receiveResult hands it back.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        AddressListActivity list = open(AddressListActivity.class, pick);
        // Tapping row 1 selects that address and finishes the list with it as the result.
        row(list, R.id.rlv_goods_list, 1).findViewById(R.id.rlyt_itemView).performClick();
        assertTrue(list.isFinishing());
        shadowOf(order).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("上海市徐汇区漕溪北路88号", text(order, R.id.tv_detail));
        click(order, R.id.btn_submit);
        payDone();
        // The submitted order, index 5, carries the chosen address rather than the default.
        assertEquals("上海市徐汇区漕溪北路88号", order(5, "address"));
    }

    @Test
    public void aCouponLowersTheTotalAndIsUsedUp() throws Exception {
        // Claims coupon 2 first, so the select screen lists it at row 0.
        msg(NetUrlUtils.RECEIVER_DISCOUNT, "cid", 2);
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        click(order, R.id.llyt_discount);
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity select = open(SelectDiscountActivity.class, pick);
        row(select, R.id.rlv_list, 0).performClick();
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("-¥20.00", text(order, R.id.tv_discount));
        // Worked total: 119.00 - 20.00 = 99.00; the order stores both amounts and the coupon is
        // marked used.
        assertEquals("¥  99.0", text(order, R.id.tv_money));
        click(order, R.id.btn_submit);
        payDone();
        assertEquals("20.00", order(5, "promot_money"));
        assertEquals("99.00", order(5, "paid_money"));
        assertEquals(1, state("user_coupons").get(0).getAsJsonObject().get("used").getAsInt());
    }

    @Test
    public void submitNeedsAnAddressThenMakesOneOrderPerShopLeftUnpaid() throws Exception {
        // A user with no address sees the hint and is refused on submit, leaving the five seeded
        // orders.
        BackendHelper.signIn("13800000003");
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_please_select_addr).getVisibility());
        click(order, R.id.btn_submit);
        assertEquals("请选择收货地址", latestToast());
        assertEquals(5, state("orders").size());

        BackendHelper.signIn("13800000001");
        // Two shops in the cart give two orders, 118.00 and 167.00, each with status 0, pay type 2
        // and the remark; the cart is emptied and the cancelled payment closes the screen.
        order = open(ConfirmOrderActivity.class, fromCart());
        ((TextView) order.findViewById(R.id.tv_remark)).setText("周末送");
        click(order, R.id.btn_submit);
        payDone();
        assertEquals(7, state("orders").size());
        assertEquals(0, state("carts").size());
        assertEquals("118.00", order(5, "paid_money"));
        assertEquals("167.00", order(6, "paid_money"));
        for (int i = 5; i < 7; i++) {
            assertEquals("0", order(i, "order_status"));
            assertEquals("2", order(i, "pay_type"));
            assertEquals("周末送", order(i, "readme"));
        }
        assertEquals("取消支付", latestToast());
        assertTrue(order.isFinishing());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void aPaidPaymentReachesPaySuccess() throws Exception {
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, buyNow());
        click(order, R.id.btn_submit);
        payDone();
        Intent success = CommodityDetailTest.nextStarted(order);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessBean bean = (PaySuccessBean) success.getSerializableExtra("pay_success");
        assertEquals(order(5, "sn"), bean.getOrder_sn());
        assertEquals("119.00", bean.getPaid_money());
    }

    @Test
    public void weChatIsAskedAgainForTheSameOrdersAndItsCancelCloses() {
        ConfirmOrderActivity order = open(ConfirmOrderActivity.class, fromCart());
        // With WeChat chosen, the second submit asks again for the same orders instead of creating
        // more, so there are still 7 records and the last has pay type 1.
        click(order, R.id.llyt_wechat_pay);
        click(order, R.id.btn_submit);
        click(order, R.id.btn_submit);
        assertEquals(7, state("orders").size());
        assertEquals("1", order(6, "pay_type"));
        // A cancel response delivered to the entry activity closes both it and the confirm screen.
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
    public void paySuccessShowsTheOrderAndLeadsToIt() {
        // A single serial leads to that order's detail; a comma-separated pair leads instead to
        // the order list at position 1.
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
        // Back home finishes the success screen.
        click(success, R.id.tv_back_home);
        assertTrue(success.isFinishing());
    }

    private static List<String> texts(Activity activity, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        // Uses the scrolling row, so every item of a long list is reached.
        for (int i = 0; i < ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(activity, listId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void tap(Activity activity, int listId, int position, int id) {
        row(activity, listId, position).findViewById(id).performClick();
        await();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JsonObject record(String kind, String field, String value) {
        for (JsonElement e : state(kind)) {
            // First record of kind whose field equals value as a string, or null when none does.
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int status(String sn) {
        // Throws when the serial is absent, since record then returns null.
        return record("orders", "sn", sn).get("order_status").getAsInt();
    }

    private static MyOrderActivity orders(String position) {
        // position is the tab index, passed as a string extra.
        return open(MyOrderActivity.class, new Intent().putExtra("position", position));
    }

    /** The detail of the list's order at position, opened by a tap on its goods. */
    private static OrderDetailActivity detail(int position) {
        MyOrderActivity list = orders("0");
        ((RecyclerView) row(list, R.id.rlv_order, position).findViewById(R.id.rlv_comment)).getChildAt(0).performClick();
        return open(OrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
    }

    private static void chooseItem(int index) {
        // Clicks item index of the latest alert dialog and awaits.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        await();
    }

    @Test
    public void addressesListTakeTheDefaultAndGo() {
        AddressListActivity list = open(AddressListActivity.class, new Intent());
        // Two addresses, the default first. Making row 1 (address 3) the default clears the flag
        // on address 1.
        assertEquals(List.of("上海市浦东新区世纪大道100号", "上海市徐汇区漕溪北路88号"), texts(list, R.id.rlv_goods_list, R.id.tv_address));
        tap(list, R.id.rlv_goods_list, 1, R.id.tv_address_is_default);
        assertEquals(View.VISIBLE, row(list, R.id.rlv_goods_list, 1).findViewById(R.id.tv_address_label_default).getVisibility());
        assertEquals("0", record("addresses", "id", "1").get("is_default").getAsString());
        assertEquals("1", record("addresses", "id", "3").get("is_default").getAsString());

        // Deleting the default leaves address 1, which becomes default again; deleting that too
        // shows the empty view, and the server refuses a second delete of address 3.
        tap(list, R.id.rlv_goods_list, 1, R.id.tv_delete);
        assertEquals(List.of("上海市浦东新区世纪大道100号"), texts(list, R.id.rlv_goods_list, R.id.tv_address));
        assertEquals("1", record("addresses", "id", "1").get("is_default").getAsString());
        tap(list, R.id.rlv_goods_list, 0, R.id.tv_delete);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ly_view_no_data).getVisibility());
        assertEquals("地址不存在", msg(NetUrlUtils.DEL_ADDRESS, "address_ids", 3));
    }

    @Test
    public void addressesAreAddedAndEdited() {
        AddressListActivity list = open(AddressListActivity.class, new Intent());
        click(list, R.id.rl_add);
        AddressNewActivity form = open(AddressNewActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("新增收货地址", text(form, R.id.center_title));
        String[] toasts = {"请输入收货人姓名", "请输入手机号", "请输入详细地址"};
        int[] fields = {R.id.edt_name, R.id.edt_phone, R.id.edt_address};
        String[] values = {"小红", "13900000000", "北京市朝阳区建国路1号"};
        // Each submit is refused with the toast for the first empty field, which is then filled,
        // in the order name, phone, address.
        for (int i = 0; i < 3; i++) {
            click(form, R.id.btn_submit);
            assertEquals(toasts[i], latestToast());
            fill(form, fields[i], values[i]);
        }
        click(form, R.id.btn_submit);
        assertEquals("添加成功", latestToast());
        assertTrue(form.isFinishing());
        assertEquals("北京市朝阳区建国路1号", record("addresses", "user_name", "小红").get("user_address").getAsString());

        // Row 0's edit opens the same form, titled for editing and filled from address 1.
        tap(list, R.id.rlv_goods_list, 0, R.id.tv_edit);
        form = open(AddressNewActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("编辑收货地址", text(form, R.id.center_title));
        assertEquals("小明", text(form, R.id.edt_name));
        fill(form, R.id.edt_address, "上海市黄浦区南京东路1号");
        click(form, R.id.btn_submit);
        assertEquals("修改成功", latestToast());
        assertEquals("上海市黄浦区南京东路1号", record("addresses", "id", "1").get("user_address").getAsString());
        assertEquals("地址不存在", msg(NetUrlUtils.EDIT_ADDRESS, "address_id", 3, "user_name", "x", "user_phone", "1", "user_address", "x"));
    }

    @Test
    public void ordersAreListedByTab() {
        MyOrderActivity list = orders("0");
        // All orders, newest serial first, in five states; row 0 shows its serial and 59.80 paid
        // for two items.
        assertEquals(List.of("已完成", "待评价", "待收货", "已付款", "待付款"), texts(list, R.id.rlv_order, R.id.tv_stute));
        assertEquals("订单编号: 20260305100005", texts(list, R.id.rlv_order, R.id.tv_ordernum).get(0));
        assertEquals("共2件商品 实付款:¥59.80", texts(list, R.id.rlv_order, R.id.tv_realmoney).get(0));
        View goods = ((RecyclerView) row(list, R.id.rlv_order, 0).findViewById(R.id.rlv_comment)).getChildAt(0);
        // The goods row inside an order fills the width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, goods.getLayoutParams().width);
        // Child 1 of the radio group is the paid tab; clicking it keeps its label and filters the
        // list to the one paid order.
        TextView paid = (TextView) ((ViewGroup) list.findViewById(R.id.rg_order)).getChildAt(1);
        paid.performClick();
        await();
        assertEquals("已付款 [已付款]", paid.getText() + " " + texts(list, R.id.rlv_order, R.id.tv_stute));
        // Tab 2 shows the one order awaiting review; tab 3 has none and shows the empty view.
        assertEquals(List.of("待评价"), texts(orders("2"), R.id.rlv_order, R.id.tv_stute));
        list = orders("3");
        assertEquals(List.of(), texts(list, R.id.rlv_order, R.id.tv_stute));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ly_view_no_data).getVisibility());
    }

    @Test
    public void rowButtonsChangeTheOrderOnTheServerAndTheList() throws Exception {
        MyOrderActivity list = orders("0");
        // Row actions by position in the all list: row 2 confirms receipt (status 3 to 4), row 3
        // applies for a refund (to 6), row 0 is deleted. The list then reloads to four rows.
        tap(list, R.id.rlv_order, 2, R.id.rlyt_sure_order);
        assertEquals(4, status(SHIPPED));
        tap(list, R.id.rlv_order, 3, R.id.rlyt_apply_refund);
        assertEquals(6, status("20260302100002"));
        tap(list, R.id.rlv_order, 0, R.id.rlyt_delete_order);
        assertNull(record("orders", "sn", "20260305100005"));
        assertEquals(List.of("待评价", "待评价", "正在申请退款", "待付款"), texts(list, R.id.rlv_order, R.id.tv_stute));

        // Row 0 is now the confirmed order. In the review dialog the first child is the rating and
        // the second the text; its positive button stores a comment for good 8 and sets status 5.
        tap(list, R.id.rlv_order, 0, R.id.rlyt_go_evaluate);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup form = (ViewGroup) shadowOf(dialog).getView();
        ((RatingBar) form.getChildAt(0)).setRating(4);
        ((EditText) form.getChildAt(1)).setText("很合身");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await();
        assertEquals(5, status("20260304100004"));
        JsonObject comment = record("comments", "goods_id", "8");
        assertEquals("4", comment.get("star").getAsString());
        assertEquals("很合身", comment.get("content").getAsString());
        assertEquals("已完成", texts(list, R.id.rlv_order, R.id.tv_stute).get(0));

        // Row 3 is now the unpaid order; item 0 picks the default payment, which ends cancelled,
        // leaving status 0 and pay type 2.
        tap(list, R.id.rlv_order, 3, R.id.rlyt_gopay);
        chooseItem(0);
        payDone();
        assertEquals("取消支付", latestToast());
        assertEquals(2, record("orders", "sn", "20260301100001").get("pay_type").getAsInt());
        assertEquals(0, status("20260301100001"));
    }

    @Test
    public void aWeChatPaidRowEndsOnPaySuccessAndActionsOnOthersOrdersAreRefused() {
        MyOrderActivity list = orders("0");
        // Row 4 is the unpaid order in this fresh list; item 1 picks WeChat, and an errCode 0
        // response leads the list to the success screen with that serial and 59.00.
        tap(list, R.id.rlv_order, 4, R.id.rlyt_gopay);
        chooseItem(1);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        PaySuccessBean paid = (PaySuccessBean) shadowOf(list).getNextStartedActivity().getSerializableExtra("pay_success");
        assertEquals("20260301100001", paid.getOrder_sn());
        assertEquals("59.00", paid.getPaid_money());

        // The server refuses a review of the shipped order and another user's confirm of it,
        // leaving status 3.
        assertEquals("订单状态不支持该操作", msg(NetUrlUtils.DO_COMMENT, "order_sn", SHIPPED, "star", 5, "content", "好"));
        BackendHelper.signIn("13800000002");
        assertEquals("订单不存在", msg(NetUrlUtils.ORDER_ORDER_CONFIRM, "order_sn", SHIPPED));
        assertEquals(3, status(SHIPPED));
    }

    @Test
    public void theDetailShowsTheOrder() {
        // Row 2 is the shipped order: its address, shop, one good, 134.00 paid by WeChat, remark
        // and the after-sale entry. The unpaid order shows an unknown method and no logistics
        // button.
        OrderDetailActivity detail = detail(2);
        assertEquals("上海市浦东新区世纪大道100号", text(detail, R.id.tv_address));
        assertEquals("小美美妆店", text(detail, R.id.tv_shopname));
        assertEquals(List.of("补水保湿面霜"), texts(detail, R.id.rlv_comment, R.id.tv_content));
        assertEquals("¥134.00", text(detail, R.id.tv_shouldmoney));
        assertEquals("微信", text(detail, R.id.tv_moneytype));
        assertEquals("请尽快发货", text(detail, R.id.tv_beizhu));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_apply).getVisibility());
        detail = open(OrderDetailActivity.class, new Intent().putExtra("sn", "20260301100001"));
        assertEquals("未知", text(detail, R.id.tv_moneytype));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_see_logistics).getVisibility());
    }

    @Test
    public void logisticsOfAShippedOrder() {
        OrderDetailActivity detail = detail(2);
        // Three tracking entries, newest first; the first row hides its upper line and the last
        // its lower line.
        click(detail, R.id.tv_see_logistics);
        LogisticsDetailActivity track = open(LogisticsDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals(List.of("【上海市】快递员正在派送中", "【上海市】快件已到达上海浦东转运中心", "【杭州市】商家已发货"),
                texts(track, R.id.rlv_list, R.id.tv_address));
        assertEquals(View.GONE, row(track, R.id.rlv_list, 0).findViewById(R.id.tv_up_line).getVisibility());
        assertEquals(View.GONE, row(track, R.id.rlv_list, 2).findViewById(R.id.tv_down_line).getVisibility());

        // Row 1's order has no tracking, so a toast and the empty view appear.
        detail = detail(1);
        click(detail, R.id.tv_see_logistics);
        track = open(LogisticsDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("暂无物流信息", latestToast());
        assertEquals(View.VISIBLE, track.findViewById(R.id.ly_view_no_data).getVisibility());
    }

    @Test
    public void aReturnWithTextAndPictureReachesTheServer() throws Exception {
        MeTabTest.putPicture();
        OrderDetailActivity detail = detail(2);
        click(detail, R.id.tv_apply);
        ApplyPlatformActivity apply = open(ApplyPlatformActivity.class, shadowOf(detail).getNextStartedActivity());
        // The refund amount is the order's 134.00. Reason item 1 is stored as reason id 2, and the
        // order's one good as id 3.
        assertEquals("¥134.00", text(apply, R.id.tv_refund_amount));
        click(apply, R.id.rlyt_select_refund_reason);
        chooseItem(1);
        assertEquals("商品与描述不符", text(apply, R.id.tv_refund_reason));
        ((RecyclerView) apply.findViewById(R.id.rv_photo)).getChildAt(0).findViewById(R.id.tv_add).performClick();
        MeTabTest.pickPicture();
        fill(apply, R.id.edt_feedback, "盒子破损");
        click(apply, R.id.btn_submit);
        assertEquals("申请已提交，请等待平台处理", latestToast());
        assertTrue(apply.isFinishing());
        JsonObject order = record("orders", "sn", SHIPPED);
        assertEquals(6, order.get("order_status").getAsInt());
        assertEquals("盒子破损 2 3", order.get("refund_desc").getAsString() + " " + order.get("refund_reason_id").getAsString()
                + " " + order.get("refund_goods_ids").getAsString());
        // The order lists the upload's id among its images, and a second application for the same
        // order is refused.
        assertEquals(state("uploads").get(0).getAsJsonObject().get("id"), order.getAsJsonArray("refund_imgs").get(0));
        assertEquals("该订单已申请过售后", msg(NetUrlUtils.APPLY_PLATFORM, "order_sn", SHIPPED));
    }
}
