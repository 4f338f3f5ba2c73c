/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the shop and coupon endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixvera.boshalilive.api.NetUrlUtils;

/** Anchor shops, following and coupons. */
final class ShopApi {
    static final int PLAYBACK_PAGE = 2;

    static void register(Backend b) {
        // No such shop: success without shop_info, the app shows the message and closes.
        b.on(NetUrlUtils.ANCHOR_SHOP_INFO, c -> {
            JsonObject shop = b.find("shops", "uid", c.str("shop_uid"));
            if (shop == null) {
                c.msg = "店铺不存在";
                return new JsonObject();
            }
            JsonObject info = Backend.pick(shop, "id", "avatar", "name", "volume", "store_grade", "grade",
                    "description", "fans_number", "city", "comment_number");
            boolean focus = c.user != null && c.user.getAsJsonArray("follows").contains(shop.get("uid"));
            info.addProperty("is_focus", focus ? 1 : 0);
            JsonObject playBack = new JsonObject();
            playBack.add("lists", Backend.page(b.filter("playbacks", "user_id", c.str("shop_uid")), c.num("page", 1), PLAYBACK_PAGE));
            JsonObject data = Backend.pick(shop, "thumb", "goods_type");
            data.add("shop_info", info);
            data.add("play_back", playBack);
            return data;
        });
        b.on(NetUrlUtils.LIVE_ROOM_TO_ATTENTION, c -> {
            JsonArray follows = c.requireUser().getAsJsonArray("follows");
            String anchor = c.str("anchor_id");
            if (b.find("users", "id", anchor) == null) {
                throw new Backend.Fail("主播不存在");
            }
            boolean follow = !follows.remove(new JsonPrimitive(anchor));
            if (follow) {
                follows.add(anchor);
            }
            JsonObject shop = b.find("shops", "uid", anchor);
            if (shop != null) {
                shop.addProperty("fans_number", String.valueOf(shop.get("fans_number").getAsInt() + (follow ? 1 : -1)));
            }
            c.msg = follow ? "关注成功" : "已取消关注";
            JsonObject data = new JsonObject();
            data.addProperty("follow", follow ? 1 : 0);
            return data;
        });
        // The app sends the anchor's user id as store_id; none: the platform's coupons. The coupons
        // claimed are those of the user the app names in user_id.
        b.on(NetUrlUtils.DISCOUNT_LIST, c -> {
            JsonObject user = b.find("users", "id", c.str("user_id"));
            String storeId = "0";
            if (!c.str("store_id").isEmpty()) {
                JsonObject shop = b.find("shops", "uid", c.str("store_id"));
                storeId = shop == null ? "" : shop.get("id").getAsString();
            }
            JsonArray list = new JsonArray();
            for (JsonObject coupon : b.filter("coupons", "store_id", storeId)) {
                JsonObject o = coupon.deepCopy();
                o.addProperty("is_use", user != null && claim(b, user, o.get("id").getAsString()) != null ? "1" : "0");
                list.add(o);
            }
            return list;
        });
        b.on(NetUrlUtils.RECEIVER_DISCOUNT, c -> {
            JsonObject user = c.requireUser();
            if (b.find("coupons", "id", c.str("cid")) == null) {
                throw new Backend.Fail("优惠券不存在");
            }
            if (claim(b, user, c.str("cid")) != null) {
                throw new Backend.Fail("您已领取过该优惠券");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("id", b.nextId("user_coupons"));
            claim.addProperty("user_id", user.get("id").getAsString());
            claim.addProperty("coupon_id", c.str("cid"));
            claim.addProperty("used", 0);
            b.list("user_coupons").add(claim);
            c.msg = "领取成功";
            return null;
        });
        // The user's claimed, unused coupons; id is the coupon's id.
        b.on(NetUrlUtils.MINE_DISCOUNT_LIST, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject claim : b.filter("user_coupons", "user_id", c.requireUser().get("id").getAsString())) {
                if (claim.get("used").getAsInt() == 0) {
                    JsonObject o = b.find("coupons", "id", claim.get("coupon_id").getAsString()).deepCopy();
                    o.addProperty("is_use", "1");
                    list.add(o);
                }
            }
            return list;
        });
    }

    static JsonObject claim(Backend b, JsonObject user, String couponId) {
        for (JsonObject o : b.filter("user_coupons", "user_id", user.get("id").getAsString())) {
            if (o.get("coupon_id").getAsString().equals(couponId)) {
                return o;
            }
        }
        return null;
    }
}
