/*
 * Drives CommodityDetailActivity under Robolectric against the shared backend server, checking
 * what the detail screen shows and where its buttons lead. Each test starts from the seeded server
 * state, opens the screen for one goods id and follows every click with BackendHelper.await, so
 * server answers are applied before the asserts. Package-visible static helpers find the latest
 * spec dialog, a view by its exact text, the next started activity and the address Glide was
 * given. Results are checked both on screen and in the server's records through
 * BackendHelper.state.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.helper.ui.ChatActivity;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CommodityDetailBean;
import com.ixvera.boshalilive.ui.AnchorShopActivity;
import com.ixvera.boshalilive.ui.CommentListActivity;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.ConfirmOrderActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.PlatformDiscountActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest {
    /**
     * The screen from the latest open call; click and text read from it.
     */
    private CommodityDetailActivity activity;

    @Before
    public void setUp() {
        // Restores the seed records, so the counts asserted below (cart lines, collects) start the
        // same in every test.
        BackendHelper.reset();
    }

    private void open(String goodsId) {
        // The goods id travels as the "commodity_id" string extra; setup runs create, start and
        // resume, and await then lets the detail request finish.
        activity = Robolectric.buildActivity(CommodityDetailActivity.class,
                new Intent().putExtra("commodity_id", goodsId)).setup().get();
        BackendHelper.await();
    }

    private void click(int id) {
        // Each click is followed by await, since a click may start a request whose answer changes
        // the screen.
        activity.findViewById(id).performClick();
        BackendHelper.await();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The spec dialog opened by a button: picks the named values, then clicks the dialog's own button. */
    static void pickAndClick(int dialogButton, String... values) {
        // Values are clicked in the given order and must match an option's text exactly; find
        // returns null for a missing one, and performClick then throws NullPointerException.
        View dialog = dialog();
        for (String value : values) {
            find(dialog, value).performClick();
        }
        dialog.findViewById(dialogButton).performClick();
        BackendHelper.await();
    }

    static View dialog() {
        // Returns whichever dialog was shown last, so the button that opens it must have been
        // clicked first.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static View find(View root, String text) {
        // Depth-first in child order: the first TextView (buttons included) whose whole text
        // equals the string wins; null if none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent nextStarted(Activity activity) {
        // Checks the activity's own record first, then the application's, where starts made
        // through the application context land; each call takes one intent off its queue.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The address that Glide was asked to load into an image view. */
    static String loaded(View image) throws Exception {
        // Glide keeps its request as the image view's tag; the private model field holds the
        // address it was asked to load.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(image.getTag()));
    }

    @Test
    public void detailShowsTheGood() throws Exception {
        BackendHelper.signIn("13800000001");
        open("1");
        assertEquals("丝绒哑光口红", text(R.id.tv_commodity_name));
        assertEquals("89.00", text(R.id.tv_price));
        assertEquals("129.00", text(R.id.tv_crossed_price));
        assertEquals("0.00", text(R.id.tv_distribution_fee));
        assertEquals("月销 530", text(R.id.tv_sell_number));
        assertEquals("(3)", text(R.id.tv_comment_number));
        assertEquals("小明", text(R.id.tv_people_name));
        assertEquals("颜色很正，很滋润", text(R.id.tv_comment));
        assertEquals("丝绒哑光口红，正品保障，七天无理由退换。", text(R.id.tv_detail_intro));
        // Exactly one detail image is added to the container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.llyt_detail_imgs)).getChildCount());
        ViewGroup photos = activity.findViewById(R.id.flexlayout_photo);
        // Only the file-name suffix is compared, not the full address.
        assertTrue(loaded(photos.getChildAt(0)).endsWith("seed-c1.png") && loaded(photos.getChildAt(1)).endsWith("seed-c1b.png"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        // The cart badge stays hidden here; the seed holds no cart line for this user.
        assertEquals(View.GONE, activity.findViewById(R.id.rlyt_msg).getVisibility());
    }

    @Test
    public void specAndCountGoToTheCartAndTheBadge() {
        // Opened signed out: the first add-to-cart click starts LoginActivity instead of the spec
        // dialog.
        open("1");
        click(R.id.tv_add_cart);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        BackendHelper.signIn("13800000001");
        click(R.id.tv_add_cart);
        View dialog = dialog();
        // After sign-in the dialog is open; one tap on the plus button takes the count from 1 to 2
        // before the specs are picked.
        dialog.findViewById(R.id.tv_add).performClick();
        pickAndClick(R.id.tv_add_cart, "正红色", "礼盒装");
        JsonObject line = BackendHelper.state("carts").get(0).getAsJsonObject();
        // The cart line's key joins the ids of the two picked values with a comma, "1,4", and
        // goods_number carries the count of 2.
        assertEquals("1,4", line.get("key").getAsString());
        assertEquals(2, line.get("goods_number").getAsInt());
        // After the dialog closes, the badge shows that count and its container becomes visible.
        assertEquals("2", text(R.id.tv_cart_count));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlyt_msg).getVisibility());
    }

    @Test
    public void buyNowOpensTheOrderWithTheSku() {
        BackendHelper.signIn("13800000001");
        open("1");
        click(R.id.tv_buy_now);
        // Buy now with the same picks opens the order screen with count 1 and the sku's own price
        // of 119.0, not the listed 89.00.
        pickAndClick(R.id.tv_buy_now, "正红色", "礼盒装");
        Intent intent = nextStarted(activity);
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("from_where", -1));
        assertEquals(1, intent.getIntExtra("goods_counts", -1));
        assertEquals("1,4", intent.getStringExtra("sku_id"));
        assertEquals("正红色 礼盒装", intent.getStringExtra("sku_name"));
        assertEquals(119.0, intent.getDoubleExtra("sku_price", 0), 0.001);
        assertEquals("1", ((CommodityDetailBean) intent.getSerializableExtra("commodity_list")).getId());
    }

    @Test
    public void specDialogRefusesMissingSpecsAndStock() {
        BackendHelper.signIn("13800000001");
        open("1");
        click(R.id.rlyt_sku);
        // Picking only "3.5g" leaves a spec group unchosen, so the dialog is refused with a toast.
        pickAndClick(R.id.tv_add_cart, "3.5g");
        assertEquals("请选择色号", BackendHelper.latestToast());
        View dialog = dialog();
        // Five more taps raise the dialog's count by five; with both specs picked, the stock check
        // refuses it and no cart line is written.
        for (int i = 0; i < 5; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        pickAndClick(R.id.tv_add_cart, "礼盒装", "正红色");
        assertEquals("库存不足", BackendHelper.latestToast());
        assertEquals(0, BackendHelper.state("carts").size());

        // The same rules are checked directly against the server: an empty key is refused, "1,4"
        // with 5 is accepted, and one more of that sku (6 in total) is refused for stock.
        JsonObject add = new JsonObject();
        add.addProperty("goods_id", "1");
        add.addProperty("goods_number", 5);
        add.addProperty("key", "");
        assertEquals("请选择规格", BackendHelper.post(NetUrlUtils.ADD_TO_CART, add).get("msg").getAsString());
        add.addProperty("key", "1,4");
        assertEquals(1, BackendHelper.post(NetUrlUtils.ADD_TO_CART, add).get("code").getAsInt());
        add.addProperty("goods_number", 1);
        assertEquals("库存不足", BackendHelper.post(NetUrlUtils.ADD_TO_CART, add).get("msg").getAsString());
        // Goods 2 is accepted with an empty key; two posts of 1 merge into one line with
        // goods_number 2, giving 2 lines in all.
        add.addProperty("goods_id", "2");
        BackendHelper.post(NetUrlUtils.ADD_TO_CART, add);
        BackendHelper.post(NetUrlUtils.ADD_TO_CART, add);
        JsonArray carts = BackendHelper.state("carts");
        assertEquals(2, carts.size());
        assertEquals("", carts.get(1).getAsJsonObject().get("key").getAsString());
        assertEquals(2, carts.get(1).getAsJsonObject().get("goods_number").getAsInt());
    }

    @Test
    public void buttonsWaitForAGoodThatFailedToLoad() {
        BackendHelper.signIn("13800000001");
        // Goods 99 fails to load; each of the three buttons then only shows the network-error
        // toast.
        open("99");
        for (int id : new int[] {R.id.tv_add_cart, R.id.tv_buy_now, R.id.llyt_shop}) {
            click(id);
            assertEquals("网络异常，请稍后再试...", BackendHelper.latestToast());
        }
        // A single check is enough, as the queue would still hold any screen that one of the three
        // clicks started.
        assertEquals(null, nextStarted(activity));
    }

    @Test
    public void collectTogglesTheHeart() {
        BackendHelper.signIn("13800000001");
        open("1");
        ImageView heart = activity.findViewById(R.id.img_collect);
        // Each tap swaps the heart's drawable and adds or removes one collects record: 4 seeded, 5
        // after collecting, 4 again after uncollecting.
        click(R.id.img_collect);
        assertEquals(R.mipmap.ic_hearded, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(5, BackendHelper.state("collects").size());
        click(R.id.img_collect);
        assertEquals(R.mipmap.ic_heard, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(4, BackendHelper.state("collects").size());
    }

    @Test
    public void sellerButtons() {
        BackendHelper.signIn("13800000001");
        // Goods 6 belongs to the seller with anchor id "3"; the chat, shop and discount buttons
        // each pass that seller's data on.
        open("6");
        click(R.id.llyt_chat);
        Intent chat = nextStarted(activity);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("阿强服饰", chat.getStringExtra("other_name"));
        click(R.id.llyt_shop);
        Intent shop = nextStarted(activity);
        assertEquals(AnchorShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("3", shop.getStringExtra("anchor_id"));
        click(R.id.llyt_discount);
        Intent discount = nextStarted(activity);
        assertEquals(PlatformDiscountActivity.class.getName(), discount.getComponent().getClassName());
        assertEquals("3", discount.getStringExtra("id"));
    }

    @Test
    public void allCommentsListPageByPage() {
        open("1");
        click(R.id.rlyt_comment);
        Intent intent = nextStarted(activity);
        // Robolectric records a started intent but doesn't launch it, so the comment list is built
        // from the captured intent.
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        BackendHelper.await();
        RecyclerView rlv = list.findViewById(R.id.rlv_list);
        // The first page holds 2 comments; autoLoadMore fetches the next page and brings the total
        // to 3.
        assertEquals(2, rlv.getAdapter().getItemCount());
        ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoLoadMore();
        BackendHelper.await();
        assertEquals(3, rlv.getAdapter().getItemCount());
        // Until it is measured and laid out, the list has no child views to read; at 720 by 4000
        // the third row is laid out.
        rlv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rlv.layout(0, 0, 720, 4000);
        assertEquals("主播大伟", ((TextView) rlv.getChildAt(2).findViewById(R.id.tv_people_name)).getText().toString());
    }

    @Test
    public void cartButtonReturnsToTheCartTab() {
        // MainActivity is built first, so the cart button has a main screen whose cart tab it can
        // select while the detail screen finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendHelper.await();
        open("1");
        click(R.id.ctryt_cart);
        assertTrue(activity.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_cart)).isChecked());
    }
}
