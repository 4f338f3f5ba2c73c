/*
 * Robolectric tests for the signed-in user's collections, comments and shop certification screens,
 * checked both on screen and in the server records read through BackendHelper.state. Every test
 * starts from BackendHelper.reset and a signIn of the same user, and reuses click and next from
 * MeTabTest, so each click is followed by BackendHelper.await. Deletions are checked twice: on the
 * list the screen redraws, and in the stored records. The certification test also uses MeTabTest's
 * picture helpers to fill the three picture fields.
 */
package com.ixvera.boshalilive;

import static com.ixvera.boshalilive.MeTabTest.click;
import static com.ixvera.boshalilive.MeTabTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.ui.AnchorShopActivity;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.MyCollectActivity;
import com.ixvera.boshalilive.ui.MyJudgeActivity;
import com.ixvera.boshalilive.ui.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    @Before
    public void setUp() {
        BackendHelper.reset();
        BackendHelper.signIn("13800000001");
    }

    /** The texts of a list's rows, the named view of each. */
    private static List<String> rows(Activity activity, int listId, int textId) {
        // Reads attached child views, not adapter items, so only rows laid out on screen are
        // counted.
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static View row(Activity activity, int listId, int index, int viewId) {
        // index is a child position among attached rows, which equals the adapter position only
        // while the list is not scrolled.
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(index).findViewById(viewId);
    }

    private static List<String> collects(String type) {
        List<String> ids = new ArrayList<>();
        // Keeps the target ids of records whose user_id is "1" and whose type matches, in stored
        // order; records of other users or types are skipped.
        for (JsonElement e : BackendHelper.state("collects")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsString().equals("1") && o.get("type").getAsString().equals(type)) {
                ids.add(o.get("target_id").getAsString());
            }
        }
        return ids;
    }

    @Test
    public void collectedGoodsAndShopsListAndRemovedOnesLeaveTheServer() {
        // The goods tab comes first with two collected goods; the second opens good 6's detail.
        Activity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        BackendHelper.await();
        assertEquals(List.of("水润唇釉", "纯棉短袖T恤"), rows(activity, R.id.rlv_collect, R.id.tv_name));
        row(activity, R.id.rlv_collect, 1, R.id.rlyt_item).performClick();
        Intent intent = next(activity);
        assertEquals(CommodityDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("commodity_id"));

        // Switching to shops lists two shops. right_title enters edit mode, and a delete with
        // nothing ticked is refused with a toast.
        click(activity, R.id.rb_shop);
        assertEquals(List.of("小美美妆店", "阿强服饰"), rows(activity, R.id.rlv_collect, R.id.tv_name));
        click(activity, R.id.right_title);
        click(activity, R.id.tv_delete);
        assertEquals("请选择要删除的内容", BackendHelper.latestToast());
        // Ticks the first shop.
        row(activity, R.id.rlv_collect, 0, R.id.check_goods).performClick();
        RecyclerView list = activity.findViewById(R.id.rlv_collect);
        // as when the list scrolls: the ticked row is recycled for another item
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        // Delete removes the first shop although its holder now shows the second, so the tick
        // follows the item, not the view. Only shop target 2 remains, the goods are untouched, and
        // the remaining row opens anchor 3.
        click(activity, R.id.tv_delete);
        assertEquals("删除成功", BackendHelper.latestToast());
        assertEquals(List.of("2"), collects("shop"));
        assertEquals(List.of("2", "6"), collects("goods"));
        assertEquals(List.of("阿强服饰"), rows(activity, R.id.rlv_collect, R.id.tv_name));
        row(activity, R.id.rlv_collect, 0, R.id.rlyt_item).performClick();
        intent = next(activity);
        assertEquals(AnchorShopActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("anchor_id"));
    }

    @Test
    public void selectAllChecksEveryRowAndAStaleDeleteIsRefused() {
        Activity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        BackendHelper.await();
        click(activity, R.id.right_title);
        // Select-all ticks both goods. The direct server delete then removes them before the app's
        // own delete, which therefore fails with the server's not-found message.
        click(activity, R.id.cb_all);
        BackendHelper.post(NetUrlUtils.USER_USER_GOODS_SHOP_DEL, json("type", "goods", "ids", "2,6"));
        click(activity, R.id.tv_delete);
        assertEquals("收藏不存在", BackendHelper.latestToast());
        // Unticking one row clears select-all.
        row(activity, R.id.rlv_collect, 1, R.id.check_goods).performClick();
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_all)).isChecked());
    }

    @Test
    public void myCommentsListAndARemovedOneLeavesTheServer() {
        // Two of this user's comments are listed with their goods' names. Deleting the first
        // leaves one row, while the server keeps ids 2 to 4, two of which the list never showed.
        Activity activity = Robolectric.buildActivity(MyJudgeActivity.class).setup().get();
        BackendHelper.await();
        assertEquals(List.of("颜色很正，很滋润", "面料还行，尺码偏大"), rows(activity, R.id.rlv_judge, R.id.tv_comment));
        assertEquals(List.of("丝绒哑光口红", "纯棉短袖T恤"), rows(activity, R.id.rlv_judge, R.id.tv_shopname));
        click(activity, R.id.right_title);
        row(activity, R.id.rlv_judge, 0, R.id.check_item).performClick();
        click(activity, R.id.tv_delete);
        assertEquals("删除成功", BackendHelper.latestToast());
        assertEquals(List.of("面料还行，尺码偏大"), rows(activity, R.id.rlv_judge, R.id.tv_comment));
        List<String> left = new ArrayList<>();
        BackendHelper.state("comments").forEach(e -> left.add(e.getAsJsonObject().get("id").getAsString()));
        assertEquals(List.of("2", "3", "4"), left);
    }

    private static JsonObject json(String... pairs) {
        // Builds a flat object from key, value pairs, each stored as a string property; an odd
        // number of arguments throws at pairs[i + 1].
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    private static void submitRefused(Activity activity, String toast) {
        // Submits and expects the toast for the first missing field; the test calls it in the
        // order the screen validates.
        click(activity, R.id.btn_submit);
        assertEquals(toast, BackendHelper.latestToast());
    }

    @Test
    public void certificationRefusesEachGapThenSubmitsAndReopensUnderReview() throws Exception {
        // Puts a picture file where the picker looks, before the screen opens.
        MeTabTest.putPicture();
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        BackendHelper.await();
        TextView category = activity.findViewById(R.id.tv_store_province);
        // The category starts empty. Each refused submit names the next gap in this order:
        // category, address, person, shop name, phone, licence, card front, card back, then phone
        // format.
        assertEquals("", category.getText().toString());
        submitRefused(activity, "请选择经营品类");
        click(activity, R.id.tv_store_province);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooses item 1 of the category dialog, passing position and id 1 with no view.
        list.getListView().performItemClick(null, 1, 1);
        BackendHelper.await();
        assertEquals("服饰鞋包", category.getText().toString());
        submitRefused(activity, "请输入详细地址");
        ((EditText) activity.findViewById(R.id.edt_store_id)).setText("杭州市西湖区1号");
        submitRefused(activity, "请输入负责人姓名");
        ((EditText) activity.findViewById(R.id.edt_fuzeren_name)).setText("张三");
        submitRefused(activity, "请输入店铺名称");
        ((EditText) activity.findViewById(R.id.edt_store_name)).setText("张三小店");
        submitRefused(activity, "请输入手机号");
        EditText phone = activity.findViewById(R.id.edt_phone);
        // A seven-digit phone is not empty, so it passes the presence check and is refused only
        // after all three pictures, by the format check.
        phone.setText("1380000");
        submitRefused(activity, "请上传营业执照");
        click(activity, R.id.iv_store_license);
        MeTabTest.pickPicture();
        submitRefused(activity, "请输入法人身份证正面照");
        click(activity, R.id.iv_id_card_zheng);
        MeTabTest.pickPicture();
        submitRefused(activity, "请输入法人身份证反面照");
        click(activity, R.id.iv_id_card_fan);
        MeTabTest.pickPicture();
        submitRefused(activity, "请输入正确的手机号");
        // After the format refusal no dialog is left showing and no certification has been stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, BackendHelper.state("certifications").size());
        // A valid number submits once and closes the screen; the stored record has bind_status 0
        // and picture URLs under the server's uploads path.
        phone.setText("13900000009");
        click(activity, R.id.btn_submit);
        assertEquals("提交成功，请等待审核", BackendHelper.latestToast());
        assertTrue(activity.isFinishing());
        JsonObject cert = BackendHelper.state("certifications").get(0).getAsJsonObject();
        assertEquals("0", cert.get("bind_status").getAsString());
        assertTrue(cert.get("idfan_url").getAsString().startsWith(BackendHelper.baseUrl() + "uploads/"));

        // Reopened with that record, the screen fills its fields back, shows the under-review
        // label and disables both the submit button and the phone field.
        activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        BackendHelper.await();
        assertEquals("服饰鞋包", ((TextView) activity.findViewById(R.id.tv_store_province)).getText().toString());
        assertEquals("张三小店", ((TextView) activity.findViewById(R.id.edt_store_name)).getText().toString());
        assertEquals("审核中", ((TextView) activity.findViewById(R.id.btn_submit)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(activity.findViewById(R.id.edt_phone).isEnabled());
    }
}
