/*
 * Drives the live-room screen LookLiveActivity under Robolectric against a backend that is reset
 * and signed in as 13800000001 before every test, then checks what the room shows and what ends up
 * in backend state. Helpers either only build a room or fully enter it, open extra socket.io
 * clients that join room 2 as other users, and read views: shown flattens the visible text of a
 * view tree, and row lays out a RecyclerView so the view holder for a row exists. Every controller
 * and socket a test creates is collected so tearDown can destroy and disconnect it. Clicks go
 * through click, which calls BackendHelper.await() before the test reads anything.
 */
package com.ixvera.boshalilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.config.SystemDir;
import com.ixvera.boshalilive.ui.ConfirmOrderActivity;
import com.ixvera.boshalilive.ui.ContributionRankingActivity;
import com.ixvera.boshalilive.ui.live.LookLiveActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Each controller built by open is kept here so tearDown destroys it, including rooms that
     * finished themselves.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Sockets opened by client are kept here so tearDown disconnects them; each is a forceNew
     * connection of its own.
     */
    private final List<Socket> sockets = new ArrayList<>();

    /**
     * Every test starts from a reset backend, signed in as the same user; client switches user
     * only briefly and switches back to this one.
     */
    @Before
    public void setUp() {
        BackendHelper.reset();
        BackendHelper.signIn("13800000001");
    }

    @After
    public void tearDown() {
        controllers.forEach(ActivityController::destroy);
        sockets.forEach(Socket::disconnect);
    }

    /** The room's screen, not created yet. */
    private ActivityController<LookLiveActivity> open(String anchorId) {
        LiveInfoBean info = new LiveInfoBean();
        info.setUser_id(anchorId);
        info.setStream("stream" + anchorId);
        // The bean travels on the intent under "liveinfo", and nothing is created yet, so a caller
        // can run create() alone, as the early-heart test does, or the full setup().
        ActivityController<LookLiveActivity> c = Robolectric.buildActivity(LookLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookLiveActivity.class).putExtra("liveinfo", info));
        controllers.add(c);
        return c;
    }

    private LookLiveActivity enter(String anchorId) {
        // Runs the whole lifecycle up to resume, then calls BackendHelper.await() so the room's
        // first requests have been made before any view is read.
        ActivityController<LookLiveActivity> c = open(anchorId).setup();
        BackendHelper.await();
        RecyclerView chat = c.get().findViewById(R.id.rlv_chat_info);
        // A room that closes itself, as anchor "1" does, never gets its notice row, so waiting for
        // it would only time out.
        if (!c.get().isFinishing()) {
            // Entering counts as done once the chat holds exactly its one notice row, so tests
            // that count rows start from 1.
            BackendHelper.awaitUntil(() -> chat.getAdapter().getItemCount() == 1);
        }
        return c.get();
    }

    /** A second client of room 2, signed in as the given user: what it receives, and its socket. */
    private Socket client(String mobile, List<String> received) throws Exception {
        // Signs in as the other user only to ask the backend to enter room 2 for that user, then
        // signs back in as 13800000001 so the activity keeps its own session.
        BackendHelper.signIn(mobile);
        JsonObject param = new JsonObject();
        param.addProperty("anchor_id", "2");
        JsonObject room = BackendHelper.post(NetUrlUtils.ENTER_LIVE_ROOM, param).getAsJsonObject("data");
        BackendHelper.signIn("13800000001");
        IO.Options options = new IO.Options();
        // forceNew gives each client its own connection even when one test opens two, and
        // transports limits it to WebSocket.
        options.forceNew = true;
        options.transports = new String[]{WebSocket.NAME};
        Socket socket = IO.socket(room.get("socket_url").getAsString(), options);
        sockets.add(socket);
        // socket_handle is a Gson element; it is re-parsed from its JSON text into an org.json
        // JSONObject because that is what socket.io emits.
        JSONObject handle = new JSONObject(room.get("socket_handle").toString());
        // The listener is registered before connect so no broadcast is lost; each broadcast's
        // first argument is appended as text to received.
        socket.on("broadcastingListen", args -> received.add(args[0].toString()));
        // Joining with "conn" and the handle is done inside the connect event, so it happens on
        // each connect and only once the socket is up.
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("conn", handle));
        socket.connect();
        // Returns only after the first broadcast has arrived, which tells the caller that the
        // client is in the room.
        BackendHelper.awaitUntil(() -> !received.isEmpty());
        return socket;
    }

    /**
     * Wraps the body in a msg array, so {"_method_":"CloseLive"} is sent as
     * {"msg":[{"_method_":"CloseLive"}]}; body must be one or more JSON objects joined by commas.
     */
    private static void send(Socket socket, String body) throws Exception {
        socket.emit("broadcast", new JSONObject("{\"msg\":[" + body + "]}"));
    }

    /**
     * Searching from the decor view finds ids anywhere in the activity's window, including views
     * outside the content layout.
     */
    private static View root(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Every click is followed by BackendHelper.await(), so the next assertion sees the result of
     * any request the click starts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        BackendHelper.await();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All the texts a view shows. */
    private static String shown(View view) {
        // A view that is not VISIBLE adds nothing, and neither do its children, so INVISIBLE and
        // GONE subtrees drop out.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Depth first: a TextView's text plus a space, then each child's text in child order; a
        // visible layout with TextViews "x" and "y" yields "x y ", which rows trims.
        StringBuilder s = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " " : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    /** Row i of a list, laid out by the list. */
    private static View row(RecyclerView list, int i) {
        // Measures and lays out the list at a fixed 720 by 4000 so the adapter binds its view
        // holders; without a layout pass findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Lays the list out again for each index and keeps the trimmed text, so a list compares as
        // a string like "[a, b]".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(shown(row(list, i)).trim());
        }
        return rows;
    }

    private static View popup() {
        // Takes the latest popup window the app showed; callers search its content view by id.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void enterRoomShowsAnchorJoinsSocketAndPlays() {
        // Anchor "2" has a live room in the backend, while anchor "1" further down has none.
        LookLiveActivity room = enter("2");
        assertEquals("主播小美", text(root(room), R.id.tv_user_nickname));
        assertEquals("4", text(root(room), R.id.tv_goods_count));
        assertEquals(View.VISIBLE, room.findViewById(R.id.rlyt_guanzhu).getVisibility());
        assertEquals("正在播放 rtmp://127.0.0.1/live/stream2", shown(room.findViewById(R.id.video_view)).trim());
        // The welcome line arrives through the socket after the room has entered, so it is awaited
        // rather than asserted at once.
        BackendHelper.awaitUntil(() -> text(root(room), R.id.tv_enter_name).equals("欢迎小明进入房间"));
        assertEquals("1281", text(root(room), R.id.tv_other_info));
        assertEquals("[系统消息：欢迎来到直播间，请文明发言]", rows(room.findViewById(R.id.rlv_chat_info)).toString());

        // Entering anchor "1" shows a toast and finishes the room, and enter skips its wait for
        // the notice row.
        LookLiveActivity none = enter("1");
        assertEquals("直播间不存在", BackendHelper.latestToast());
        assertTrue(none.isFinishing());
        // Follow and report on a finishing room must not open a popup, which the null latest popup
        // shows for both rooms.
        click(root(none), R.id.rlyt_shoucang);
        click(root(none), R.id.rlyt_jubao);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void heartBeforeAnyChatLineLeavesTheChatWorking() {
        // Only create() runs, so start and resume have not happened and no backend answer has been
        // awaited before the heart broadcast is handled.
        LookLiveActivity room = open("2").create().get();
        // the socket's heart broadcast, as it arrives, before the room's answer and notice
        room.onBroadCastingListener("[\"{\\\"msg\\\":[{\\\"_method_\\\":\\\"light\\\",\\\"action\\\":\\\"2\\\",\\\"msgtype\\\":\\\"0\\\"}]}\"]");
        RecyclerView chat = room.findViewById(R.id.rlv_chat_info);
        // Passing means the chat still reaches its one notice row although a heart was handled
        // before it.
        BackendHelper.awaitUntil(() -> chat.getAdapter().getItemCount() == 1);
    }

    @Test
    public void chatLineReachesTheRoomAndASecondClient() throws Exception {
        LookLiveActivity room = enter("2");
        List<String> other = new CopyOnWriteArrayList<>();
        client("13800000003", other);
        EditText input = room.findViewById(R.id.edt_input_content);
        // A whitespace-only send comes first; only the real text adds a row, which the count of 2
        // below confirms.
        input.setText("  ");
        click(root(room), R.id.img_send_comment);
        input.setText("有试色吗");
        click(root(room), R.id.img_send_comment);
        assertEquals("", input.getText().toString());
        RecyclerView chat = room.findViewById(R.id.rlv_chat_info);
        BackendHelper.awaitUntil(() -> rows(chat).size() == 2);
        // Row 0 is the notice, and row 1 is the line just sent, shown with its sender.
        assertEquals("3 小明: 有试色吗", rows(chat).get(1));
        row(chat, 1).findViewById(R.id.rlyt_user_main).performClick();
        // The tap on the row's user area is checked only through the message it logs under the
        // Socket.io tag.
        assertTrue(ShadowLog.getLogsForTag("Socket.io").stream().anyMatch(l -> l.msg.equals("onClickUserMain: responseHeaderBean1")));
        // The second client, in another user's session, must receive the same chat line through
        // the socket.
        BackendHelper.awaitUntil(() -> other.toString().contains("有试色吗"));
    }

    @Test
    public void heartShowsAnimationAndCount() {
        LookLiveActivity room = enter("2");
        List<View> hearts = new ArrayList<>();
        ((ViewGroup) room.findViewById(R.id.flutteringLayout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hearts.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        click(root(room), R.id.img_love_live);
        BackendHelper.awaitUntil(() -> text(root(room), R.id.tv_heart_count).equals("357"));
        assertEquals(1, hearts.size());
        // One click gives one animation view and a count of 357, both on screen and in the first
        // live_rooms entry's heart_num.
        assertEquals(357, BackendHelper.state("live_rooms").get(0).getAsJsonObject().get("heart_num").getAsInt());
    }

    @Test
    public void giftIsConfirmedChargedAndShownOrRefusedWithoutCoins() {
        LookLiveActivity room = enter("2");
        // Gift icons are written to the gift directory; the test waits until the rose's icon file
        // exists before opening the panel.
        BackendHelper.awaitUntil(() -> new File(SystemDir.DIR_GIFT_FILE + "/rose/icon/2.png").exists());
        click(root(room), R.id.iv_liwu);
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View gifts = panel.getContentView();
        // Sending with no gift selected only shows a toast and opens no confirm dialog.
        click(gifts, R.id.tv_send_gift);
        assertEquals("你还没有选择礼物", BackendHelper.latestToast());

        GridView grid = gifts.findViewById(R.id.gv_gift_list);
        // Position 0 selects the first gift, the rose, priced at 10 in the confirm dialog.
        grid.performItemClick(null, 0, 0);
        click(gifts, R.id.tv_send_gift);
        assertEquals("本次消费你需要支付10博币，确认支付吗？", text(popup(), R.id.tv_send_gift_title));
        View frames = room.findViewById(R.id.frame_animation);
        List<Integer> drawn = new ArrayList<>();
        // Records frame_animation's visibility on every draw, so the test can see it was VISIBLE
        // at some point even if it is hidden again later.
        frames.getViewTreeObserver().addOnPreDrawListener(() -> {
            drawn.add(frames.getVisibility());
            return true;
        });
        click(popup(), R.id.tv_send_gift_submit);
        // 490 after a charge of 10 means the balance was 500; the panel label and the first user
        // in backend state must agree.
        assertEquals("博币余额：490", text(gifts, R.id.tv_bobi));
        assertEquals("490", BackendHelper.state("users").get(0).getAsJsonObject().get("bobi").getAsString());
        ViewGroup bar = room.findViewById(R.id.galt_little_gift);
        BackendHelper.awaitUntil(() -> bar.getChildCount() == 1 && drawn.contains(View.VISIBLE));
        assertTrue(rows(room.findViewById(R.id.rlv_chat_info)).contains("3 小明发送了一个玫瑰"));

        // The gift at position 2 costs more than 490, so it is refused: the panel closes, the tips
        // popup shows and the balance stays 490.
        grid.performItemClick(null, 2, 2);
        click(gifts, R.id.tv_send_gift);
        assertEquals("博币不足，请先充值", BackendHelper.latestToast());
        assertFalse(panel.isShowing());
        assertTrue(popup().findViewById(R.id.tv_tips_title).isShown());
        assertEquals("490", BackendHelper.state("users").get(0).getAsJsonObject().get("bobi").getAsString());
    }

    @Test
    public void redPacketIsGrabbedOnceAndShowsWhoGotWhat() {
        LookLiveActivity room = enter("2");
        // Runs twice: the first open grabs 33 coins, the second is told the packet was already
        // taken, and both show 2 of 3 packets taken.
        for (int i = 0; i < 2; i++) {
            click(root(room), R.id.rlyt_jinbi_info);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog.getWindow().getDecorView(), R.id.iv_open);
            // Advances the main looper clock by two seconds so the delayed result runs before the
            // backend is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            BackendHelper.await();
            View view = dialog.getWindow().getDecorView();
            assertEquals(i == 0 ? "33" : "你已经领过这个红包了", text(view, R.id.tv_msg));
            click(view, R.id.iv_look_details);
            assertEquals("已领取2/3个红包", text(dialog.getWindow().getDecorView(), R.id.tv_receipt_details));
        }
        List<String> receipts = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rlv_receipt_user));
        // The anchor's earlier grab comes first in the receipt list, then this user's grab, with
        // an amount of 33 in each.
        assertTrue(receipts.get(0).startsWith("主播阿强 2026-11-05 20:01 33博币"));
        assertTrue(receipts.get(1).startsWith("小明 ") && receipts.get(1).endsWith(" 33博币"));
        // 533 is the 500 starting balance plus the single grab of 33; the second attempt added
        // nothing.
        assertEquals("533", BackendHelper.state("users").get(0).getAsJsonObject().get("bobi").getAsString());

        JsonObject grabbedOut = new JsonObject();
        grabbedOut.addProperty("red_envelopes_id", 2);
        // Packet 2 has no packets left, which is checked with a direct request rather than through
        // the screen.
        assertEquals("手慢了，红包已被抢完", BackendHelper.post(NetUrlUtils.LOTTERY_DRAW, grabbedOut).get("msg").getAsString());
    }

    @Test
    public void aLaterRedPacketKeepsTheCoinViewForItsOwnFiveMinutes() throws Exception {
        LookLiveActivity room = enter("2");
        View coin = room.findViewById(R.id.rlyt_jinbi_info);
        assertEquals(View.VISIBLE, coin.getVisibility());
        // Two minutes pass on the looper clock before the anchor sends a second packet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Socket anchor = client("13800000002", new CopyOnWriteArrayList<>());
        send(anchor, "{\"_method_\":\"SendRedEnvelopes\",\"action\":\"80\",\"msgtype\":\"1\",\"ct\":{\"red_envelopes_id\":\"1\"}}");
        RecyclerView chat = room.findViewById(R.id.rlv_chat_info);
        // A last chat row ending in that text shows the SendRedEnvelopes broadcast reached the
        // room.
        BackendHelper.awaitUntil(() -> rows(chat).get(rows(chat).size() - 1).endsWith("主播发送了一个红包"));
        // Four minutes after the new packet, six after entering, the coin view is still VISIBLE;
        // six minutes after the packet it is INVISIBLE, so the second packet's five minutes count
        // from its own arrival.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(View.VISIBLE, coin.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(View.INVISIBLE, coin.getVisibility());
    }

    private static RecyclerView goodsSheet(LookLiveActivity room) {
        // Each call opens a new sheet dialog, so rows are read from the latest sheet and never
        // from an earlier one.
        click(root(room), R.id.rlyt_shop);
        return ShadowDialog.getLatestDialog().findViewById(R.id.rlv_sheet_commodity);
    }

    @Test
    public void goodsGoToTheCartOrTheOrderAndTheAnchorIsAskedToPresentOne() {
        LookLiveActivity room = enter("2");
        RecyclerView goods = goodsSheet(room);
        assertEquals("直播商品（4）", text(CommodityDetailTest.dialog(), R.id.tv_sheet_title));
        // Row 2 is already being explained, so its button shows a toast instead of asking the
        // anchor.
        assertEquals("正在讲解", text(row(goods, 2), R.id.tv_jiangjie_opt));
        click(row(goods, 2), R.id.rlyt_jiangjie_opt);
        assertEquals("正在讲解", BackendHelper.latestToast());
        // Asking from row 0 adds a chat line that names that product.
        click(row(goods, 0), R.id.rlyt_jiangjie_opt);
        RecyclerView chat = room.findViewById(R.id.rlv_chat_info);
        BackendHelper.awaitUntil(() -> rows(chat).size() == 2);
        assertEquals("3 小明: 求讲解'丝绒哑光口红'", rows(chat).get(1));

        // Row 1 goes into the cart directly, while row 0 first needs its specs picked through
        // CommodityDetailTest.pickAndClick.
        click(row(goods, 1), R.id.img_add_cart);
        click(row(goodsSheet(room), 0), R.id.img_add_cart);
        CommodityDetailTest.pickAndClick(R.id.tv_add_cart, "正红色", "礼盒装");
        // The cart holds goods 2 with an empty key and goods 1 with key "1,4", listed in backend
        // order.
        assertEquals("[2/, 1/1,4]", carts());
        click(row(goodsSheet(room), 0), R.id.llyt_item);
        CommodityDetailTest.pickAndClick(R.id.tv_buy_now, "豆沙色", "礼盒装");
        // Buying row 0 with other specs starts ConfirmOrderActivity with from_where 1, sku_id
        // "2,4" and price 119.0.
        Intent order = CommodityDetailTest.nextStarted(room);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1 2,4 119.0", order.getIntExtra("from_where", 0) + " " + order.getStringExtra("sku_id") + " " + order.getDoubleExtra("sku_price", 0));
    }

    private static String carts() {
        List<String> lines = new ArrayList<>();
        // Each cart entry becomes goods_id/key, in the order the backend keeps them.
        BackendHelper.state("carts").forEach(e -> lines.add(e.getAsJsonObject().get("goods_id").getAsString() + "/" + e.getAsJsonObject().get("key").getAsString()));
        return lines.toString();
    }

    @Test
    public void followAndUnfollowTheAnchor() throws Exception {
        LookLiveActivity room = enter("2");
        click(root(room), R.id.rlyt_guanzhu);
        assertEquals("关注成功", BackendHelper.latestToast());
        assertEquals(View.GONE, room.findViewById(R.id.rlyt_guanzhu).getVisibility());
        // Following hides the button and adds "2" to the first user's follows.
        assertTrue(BackendHelper.state("users").get(0).getAsJsonObject().getAsJsonArray("follows").toString().contains("\"2\""));
        Socket viewer = client("13800000003", new CopyOnWriteArrayList<>());
        // A viewer joining shows a welcome line but leaves the follow button GONE; the viewer
        // strip goes from 2 to 1 when that viewer disconnects.
        BackendHelper.awaitUntil(() -> text(root(room), R.id.tv_enter_name).equals("欢迎主播阿强进入房间"));
        assertEquals(View.GONE, room.findViewById(R.id.rlyt_guanzhu).getVisibility());
        RecyclerView viewers = room.findViewById(R.id.rlv_user_photo);
        assertEquals(2, viewers.getAdapter().getItemCount());
        viewer.disconnect();
        BackendHelper.awaitUntil(() -> viewers.getAdapter().getItemCount() == 1);
        // Unfollowing goes through the more panel's rlyt_shoucang and brings the follow button
        // back.
        click(root(room), R.id.iv_more);
        click(root(room), R.id.rlyt_shoucang);
        assertEquals("已取消关注", BackendHelper.latestToast());
        assertEquals(View.VISIBLE, room.findViewById(R.id.rlyt_guanzhu).getVisibility());
    }

    @Test
    public void reportReasonReachesTheServer() {
        LookLiveActivity room = enter("2");
        click(root(room), R.id.rlyt_jubao);
        RecyclerView reasons = popup().findViewById(R.id.rlv_content);
        assertEquals("[色情低俗, 虚假广告, 侵权盗版]", rows(reasons).toString());
        click(row(reasons, 1), R.id.tv_name);
        assertEquals("举报成功", BackendHelper.latestToast());
        JsonObject report = BackendHelper.state("reports").get(0).getAsJsonObject();
        // Row 1 of the reasons is stored as classify 2, together with user 1 and anchor 2.
        assertEquals("1/2/2", report.get("user_id").getAsString() + "/" + report.get("anchor_id").getAsString()
                + "/" + report.get("classify").getAsString());
    }

    @Test
    public void shareGoesThroughTheShareServiceAndToastsItsResult() {
        LookLiveActivity room = enter("2");
        click(root(room), R.id.iv_share);
        click(popup(), R.id.tv_share_weixin);
        // With nothing installed the first share fails; once a package with that name is in the
        // shadow package manager, the second share succeeds.
        assertEquals("分享失败", BackendHelper.latestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(root(room), R.id.iv_share);
        click(popup(), R.id.tv_share_pengyouquan);
        assertEquals("分享成功", BackendHelper.latestToast());
    }

    @Test
    public void rankingShowsTopThreeAndTheRest() {
        LookLiveActivity room = enter("2");
        click(root(room), R.id.iv_ranking_list);
        // The ranking intent is taken from the room and built by hand, because Robolectric does
        // not start the activity itself.
        Intent intent = shadowOf(room).getNextStartedActivity();
        ContributionRankingActivity ranking = Robolectric.buildActivity(ContributionRankingActivity.class, intent).setup().get();
        BackendHelper.await();
        View root = ranking.getWindow().getDecorView();
        assertEquals("主播阿强 1000博币", text(root, R.id.tv_rank_top_1_name) + " " + text(root, R.id.tv_rank_top_1_bobi));
        assertEquals("主播甜甜 100博币", text(root, R.id.tv_rank_top_2_name) + " " + text(root, R.id.tv_rank_top_2_bobi));
        assertEquals("主播小雨 20博币", text(root, R.id.tv_rank_top_3_name) + " " + text(root, R.id.tv_rank_top_3_bobi));
        // The grid holds only the fourth entry; getView is called with a null convertView, so no
        // layout pass is needed.
        GridView rest = ranking.findViewById(R.id.gv_rank_list);
        assertEquals(1, rest.getAdapter().getCount());
        assertTrue(shown(rest.getAdapter().getView(0, null, rest)).contains("主播大伟"));
    }

    @Test
    public void moreMenuViewerStripAndShelfOpenAndClose() {
        LookLiveActivity room = enter("2");
        View more = room.findViewById(R.id.rlyt_pop_more);
        click(root(room), R.id.iv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        // Tapping the open panel itself hides it again.
        click(root(room), R.id.rlyt_pop_more);
        assertEquals(View.GONE, more.getVisibility());
        View strip = room.findViewById(R.id.rlv_user_photo);
        int shown = strip.getVisibility();
        click(root(room), R.id.rlyt_options_photo);
        // The strip is only checked against its own state before the tap, not against a fixed
        // visibility.
        assertTrue(strip.getVisibility() != shown);
        click(root(room), R.id.iv_gouwuche);
        PopupWindow shelf = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shelf.isShowing());
        click(shelf.getContentView(), R.id.tv_gouwuche_cancel);
        assertFalse(shelf.isShowing());
    }

    @Test
    public void liveEndedByTheAnchorClosesTheRoomAndViewersCannotForgeIt() throws Exception {
        LookLiveActivity room = enter("2");
        List<String> ignored = new CopyOnWriteArrayList<>();
        Socket viewer = client("13800000003", ignored);
        // A viewer sends CloseLive, a SendGift and a SendMsg; only the message appears, as a
        // second chat row, and the room stays open.
        send(viewer, "{\"_method_\":\"CloseLive\"}");
        send(viewer, "{\"_method_\":\"SendGift\",\"ct\":\"forged\"}");
        send(viewer, "{\"_method_\":\"SendMsg\",\"msgtype\":\"2\",\"ct\":\"还在吗\"}");
        RecyclerView chat = room.findViewById(R.id.rlv_chat_info);
        BackendHelper.awaitUntil(() -> rows(chat).size() == 2);
        assertEquals("6 主播阿强: 还在吗", rows(chat).get(1));
        assertFalse(room.isFinishing());

        Socket anchor = client("13800000002", ignored);
        // The anchor's sendGoodsNum sets the count to 5, which stays at 5 after the viewer leaves
        // and the strip drops to 2.
        send(anchor, "{\"_method_\":\"sendGoodsNum\",\"ct\":\"5\"}");
        BackendHelper.awaitUntil(() -> text(root(room), R.id.tv_goods_count).equals("5"));
        viewer.disconnect();
        RecyclerView viewers = room.findViewById(R.id.rlv_user_photo);
        BackendHelper.awaitUntil(() -> viewers.getAdapter().getItemCount() == 2);
        assertEquals("5", text(root(room), R.id.tv_goods_count));
        // The anchor's CloseLive finishes the room and shows its toast.
        send(anchor, "{\"_method_\":\"CloseLive\"}");
        BackendHelper.awaitUntil(room::isFinishing);
        assertEquals("直播已结束，请观看其他直播", BackendHelper.latestToast());
    }
}
