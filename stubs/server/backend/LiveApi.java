/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the live-room endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The live room: entering (with the socket stand-in LiveSocket), gifts, red packets, goods, report, share, ranking. */
final class LiveApi {

    static void register(Backend b) {
        LiveSocket socket;
        try {
            socket = new LiveSocket(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.on(NetUrlUtils.ENTER_LIVE_ROOM, c -> {
            JsonObject user = c.requireUser();
            JsonObject room = b.find("live_rooms", "user_id", c.str("anchor_id"));
            if (room == null) {
                throw new Backend.Fail("直播间不存在");
            }
            String stream = room.get("stream").getAsString();
            JsonObject anchor = b.find("users", "id", room.get("user_id").getAsString());
            JsonObject data = Backend.pick(room, "user_id", "stream", "nums", "heart_num");
            data.add("nickname", anchor.get("nickname"));
            data.add("avatar", anchor.get("avatar"));
            data.addProperty("recommend_goods_num", String.valueOf(goods(b, room).size()));
            data.addProperty("is_follow", user.getAsJsonArray("follows").contains(room.get("user_id")) ? "1" : "0");
            data.addProperty("socket_url", socket.url);
            JsonObject handle = new JsonObject();
            handle.add("uid", user.get("id"));
            handle.addProperty("token", socket.admit(user.get("id").getAsString()));
            handle.add("roomnum", room.get("user_id"));
            handle.addProperty("stream", stream);
            handle.add("nickname", user.get("nickname"));
            data.add("socket_handle", handle);
            JsonObject pull = new JsonObject();
            pull.addProperty("rtmp", "rtmp://127.0.0.1/live/" + stream);
            data.add("pull", pull);
            return data;
        });
        b.on(NetUrlUtils.LIVE_GIFT_LIST, c -> b.list("gift_categories"));
        b.on(NetUrlUtils.LIVES_SEND_GIFT, c -> {
            JsonObject user = c.requireUser();
            JsonObject gift = gift(b, c.str("gift_id"));
            JsonObject room = b.find("live_rooms", "stream", c.str("stream"));
            if (gift == null || room == null || !room.get("user_id").getAsString().equals(c.str("anchor_id"))) {
                throw new Backend.Fail("礼物或直播间不存在");
            }
            int cost = gift.get("money").getAsInt() * Math.max(1, c.num("number", 1));
            int bobi = user.get("bobi").getAsInt();
            if (bobi < cost) {
                throw new Backend.Fail("博币不足，请先充值");
            }
            user.addProperty("bobi", String.valueOf(bobi - cost));
            JsonObject log = new JsonObject();
            log.addProperty("id", b.nextId("gift_logs"));
            log.add("user_id", user.get("id"));
            log.add("anchor_id", room.get("user_id"));
            log.add("stream", room.get("stream"));
            log.add("gift_id", gift.get("id"));
            log.addProperty("money", String.valueOf(cost));
            log.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            b.list("gift_logs").add(log);
            JsonObject data = new JsonObject();
            data.add("user_bobi", user.get("bobi"));
            data.add("gift_token", log.get("token"));
            c.msg = "赠送成功";
            return data;
        });
        // Packets of the room with shares left.
        b.on(NetUrlUtils.GET_ID_RED, c -> {
            JsonArray ids = new JsonArray();
            for (JsonObject packet : b.filter("red_packets", "stream", c.str("stream"))) {
                if (b.filter("red_logs", "red_envelopes_id", packet.get("id").getAsString()).size() < packet.get("number").getAsInt()) {
                    ids.add(Backend.pick(packet, "id"));
                }
            }
            return ids;
        });
        // Each share is what is left divided by the shares left; the last takes the rest.
        b.on(NetUrlUtils.LOTTERY_DRAW, c -> {
            JsonObject user = c.requireUser();
            JsonObject packet = packet(b, c);
            List<JsonObject> logs = b.filter("red_logs", "red_envelopes_id", packet.get("id").getAsString());
            int left = packet.get("money").getAsInt();
            for (JsonObject log : logs) {
                if (log.get("user_id").equals(user.get("id"))) {
                    throw new Backend.Fail("你已经领过这个红包了");
                }
                left -= log.get("money").getAsInt();
            }
            int shares = packet.get("number").getAsInt() - logs.size();
            if (shares <= 0) {
                throw new Backend.Fail("手慢了，红包已被抢完");
            }
            int money = left / shares;
            user.addProperty("bobi", String.valueOf(user.get("bobi").getAsInt() + money));
            JsonObject log = new JsonObject();
            log.add("red_envelopes_id", packet.get("id"));
            log.add("user_id", user.get("id"));
            log.addProperty("money", String.valueOf(money));
            log.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            b.list("red_logs").add(log);
            JsonObject data = new JsonObject();
            data.addProperty("money", String.valueOf(money));
            return data;
        });
        b.on(NetUrlUtils.GET_LOG, c -> {
            JsonObject packet = packet(b, c);
            JsonArray loglist = new JsonArray();
            for (JsonObject log : b.filter("red_logs", "red_envelopes_id", packet.get("id").getAsString())) {
                JsonObject row = Backend.pick(b.find("users", "id", log.get("user_id").getAsString()), "nickname", "avatar");
                row.add("money", log.get("money"));
                row.add("create_time", log.get("create_time"));
                loglist.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("current_number", loglist.size());
            data.add("number", packet.get("number"));
            data.add("loglist", loglist);
            return data;
        });
        b.on(NetUrlUtils.GET_LIVE_ROOM_COMMODITY, c -> {
            JsonObject room = b.find("live_rooms", "stream", c.str("stream"));
            if (room == null) {
                throw new Backend.Fail("直播间不存在");
            }
            JsonArray lists = new JsonArray();
            for (JsonObject goods : goods(b, room)) {
                JsonObject row = Backend.pick(goods, "id", "name", "market_price", "thumb", "postage");
                row.addProperty("is_explain", goods.get("id").equals(room.get("explain_goods_id")) ? "2" : "1");
                lists.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("lists", lists);
            return data;
        });
        b.on(NetUrlUtils.LIVES_REPORT_CLASSIFY, c -> b.list("report_classify"));
        b.on(NetUrlUtils.LIVES_REPORT_ADD, c -> {
            JsonObject user = c.requireUser();
            if (b.find("report_classify", "id", c.str("classify")) == null || b.find("live_rooms", "user_id", c.str("user_id")) == null) {
                throw new Backend.Fail("举报失败");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", b.nextId("reports"));
            report.add("user_id", user.get("id"));
            report.addProperty("anchor_id", c.str("user_id"));
            report.addProperty("classify", c.str("classify"));
            b.list("reports").add(report);
            c.msg = "举报成功";
            return null;
        });
        b.on(NetUrlUtils.SHARE, c -> {
            JsonObject room = b.find("live_rooms", "stream", c.str("stream"));
            if (room == null) {
                throw new Backend.Fail("直播间不存在");
            }
            JsonObject data = Backend.pick(room, "title", "thumb");
            data.addProperty("url", b.base + "live/" + room.get("stream").getAsString());
            return data;
        });
        // The room's givers by the coins given, highest first.
        b.on(NetUrlUtils.GET_RANKING, c -> {
            Map<String, Integer> given = new LinkedHashMap<>();
            for (JsonObject log : b.filter("gift_logs", "stream", c.str("id"))) {
                given.merge(log.get("user_id").getAsString(), log.get("money").getAsInt(), Integer::sum);
            }
            List<Map.Entry<String, Integer>> order = new ArrayList<>(given.entrySet());
            order.sort((x, y) -> y.getValue() - x.getValue());
            JsonArray rankdata = new JsonArray();
            for (Map.Entry<String, Integer> e : order) {
                JsonObject row = Backend.pick(b.find("users", "id", e.getKey()), "avatar", "nickname");
                row.addProperty("score", String.valueOf(e.getValue()));
                rankdata.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("rankdata", rankdata);
            return data;
        });
    }

    /** The anchor's recommended goods. */
    static List<JsonObject> goods(Backend b, JsonObject room) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : b.filter("goods", "uid", room.get("user_id").getAsString())) {
            if (goods.get("is_recommend").getAsInt() == 1) {
                found.add(goods);
            }
        }
        return found;
    }

    static JsonObject gift(Backend b, String id) {
        for (JsonElement category : b.list("gift_categories")) {
            for (JsonElement gift : category.getAsJsonObject().getAsJsonArray("gift")) {
                if (gift.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return gift.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject packet(Backend b, Backend.Call c) throws Backend.Fail {
        JsonObject packet = b.find("red_packets", "id", c.str("red_envelopes_id"));
        if (packet == null) {
            throw new Backend.Fail("红包不存在");
        }
        return packet;
    }
}
