/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the mall-tab endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/** The mall tab: banners, categories, the goods lists and search; nearby shops; system messages. */
final class MallApi {
    static final int GOODS_PAGE = 4;

    static void register(Backend b) {
        b.on(NetUrlUtils.GET_MALL_AD, c -> {
            JsonArray ads = new JsonArray();
            for (JsonObject ad : b.filter("banners", "typeid", c.str("typeid"))) {
                if (c.str("shop_id").isEmpty() || c.str("shop_id").equals(ad.get("shop_id").getAsString())) {
                    ads.add(ad);
                }
            }
            return ads;
        });
        b.on(NetUrlUtils.GET_SHOP_TYPE, c -> b.list("shop_types"));
        // user_id: one anchor's goods, cid then one of the shop's goods types;
        // is_recommend 1: only the recommended goods; 0 (the mall's list): all goods.
        b.on(NetUrlUtils.GET_MALL_COMMODITY_LIST, c -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : b.list("goods")) {
                JsonObject o = e.getAsJsonObject();
                if (!c.str("user_id").isEmpty() && !c.str("user_id").equals(o.get("uid").getAsString())) {
                    continue;
                }
                if (!c.str("cid").isEmpty() && !c.str("cid").equals(o.get("type_id").getAsString())) {
                    continue;
                }
                if (c.num("is_recommend", 0) == 1 && o.get("is_recommend").getAsInt() != 1) {
                    continue;
                }
                goods.add(o);
            }
            return lists(goods, c.num("page", 1));
        });
        // type 0 (goods): cid a mall category or "" for all, keywords a part of the name.
        b.on(NetUrlUtils.SEARCH_LIST, c -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : b.list("goods")) {
                JsonObject o = e.getAsJsonObject();
                if ((c.str("cid").isEmpty() || c.str("cid").equals(o.get("cid").getAsString()))
                        && o.get("name").getAsString().contains(c.str("keywords"))) {
                    goods.add(o);
                }
            }
            return lists(goods, c.num("page", 1));
        });
        // The shops in the signed-in user's city (area); all shops when no city is known.
        b.on(NetUrlUtils.NEARBY_SEARCH_SHOP, c -> {
            String city = c.user == null ? "" : c.user.get("area").getAsString();
            JsonArray shops = new JsonArray();
            for (JsonElement e : b.list("shops")) {
                JsonObject o = e.getAsJsonObject();
                if (city.isEmpty() || city.equals(o.get("city").getAsString())) {
                    shops.add(Backend.pick(o, "uid", "name", "avatar", "city"));
                }
            }
            return shops;
        });
        // The messages to every user (user_id "0") and to the signed-in one, as the seed orders them.
        b.on(NetUrlUtils.GET_SYSTEM_MSG, c -> {
            String uid = c.requireUser().get("id").getAsString();
            JsonArray msgs = new JsonArray();
            for (JsonElement e : b.list("system_msgs")) {
                JsonObject o = e.getAsJsonObject();
                if ("0".equals(o.get("user_id").getAsString()) || uid.equals(o.get("user_id").getAsString())) {
                    msgs.add(Backend.pick(o, "event", "thumb_url", "create_time"));
                }
            }
            return msgs;
        });
    }

    /** {lists: [...]}: one page of goods as the lists show them. */
    static JsonObject lists(List<JsonObject> goods, int page) {
        JsonArray items = new JsonArray();
        for (JsonElement e : Backend.page(goods, page, GOODS_PAGE)) {
            items.add(Backend.pick(e.getAsJsonObject(), "id", "name", "market_price", "thumb", "sales_sum"));
        }
        JsonObject result = new JsonObject();
        result.add("lists", items);
        return result;
    }
}
