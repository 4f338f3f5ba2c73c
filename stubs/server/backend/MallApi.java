package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/** The mall tab: banners, categories and the goods lists. */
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
        // is_recommend 1: only the recommended goods.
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
