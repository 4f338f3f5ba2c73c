/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the goods endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Goods detail, specs, comments, collecting and the cart. */
final class GoodsApi {
    static final int COMMENT_PAGE = 2;

    static void register(Backend b) {
        b.on(NetUrlUtils.GET_COMMODITY_DETAIL, c -> {
            JsonObject g = goods(b, c.str("goods_id"));
            String uid = c.user != null ? c.user.get("id").getAsString() : c.str("user_id");
            JsonObject detail = Backend.pick(g, "id", "name", "market_price", "marked_price", "thumb", "images", "detail_images",
                    "body", "ensure", "postage", "sales_sum", "is_return_goods", "store_id", "uid");
            JsonObject shop = b.find("shops", "id", g.get("store_id").getAsString());
            detail.addProperty("shop_name", shop.get("name").getAsString());
            detail.addProperty("avatar", shop.get("avatar").getAsString());
            int cart = 0;
            for (JsonObject line : b.filter("carts", "user_id", uid)) {
                cart += line.get("goods_number").getAsInt();
            }
            detail.addProperty("cart", String.valueOf(cart));
            detail.addProperty("user_goods_type", collect(b, uid, g) == null ? 0 : 1);
            List<JsonObject> comments = comments(b, g);
            detail.addProperty("comment_count", String.valueOf(comments.size()));
            if (!comments.isEmpty()) {
                detail.add("evaluate", comment(b, comments.get(0)));
            }
            return detail;
        });
        b.on(NetUrlUtils.GET_COMMODITY_ATTR, c -> {
            JsonObject g = goods(b, c.str("goods_id"));
            JsonObject attr = Backend.pick(g, "spec_lists", "sku");
            attr.add("goods_info", Backend.pick(g, "id", "name", "thumb", "market_price"));
            return attr;
        });
        b.on(NetUrlUtils.ADD_TO_CART, c -> {
            String uid = c.requireUser().get("id").getAsString();
            JsonObject g = goods(b, c.str("goods_id"));
            int n = c.num("goods_number", 0);
            if (n < 1) {
                throw new Backend.Fail("数量不能少于1");
            }
            String key = sku(g, c.str("key")) == null ? "" : c.str("key");
            if (key.isEmpty() && g.getAsJsonArray("sku").size() > 0) {
                throw new Backend.Fail("请选择规格");
            }
            JsonObject line = null;
            for (JsonObject o : b.filter("carts", "user_id", uid)) {
                if (o.get("goods_id").getAsString().equals(g.get("id").getAsString()) && o.get("key").getAsString().equals(key)) {
                    line = o;
                }
            }
            if (line != null) {
                setNumber(g, line, line.get("goods_number").getAsInt() + n);
            } else {
                line = new JsonObject();
                line.addProperty("id", b.nextId("carts"));
                line.addProperty("user_id", uid);
                line.addProperty("goods_id", g.get("id").getAsString());
                line.addProperty("key", key);
                setNumber(g, line, n);
                b.list("carts").add(line);
            }
            c.msg = "加入购物车成功";
            return null;
        });
        b.on(NetUrlUtils.COMMODITY_COLLECT, c -> {
            String uid = c.requireUser().get("id").getAsString();
            JsonObject g = goods(b, c.str("goods_id"));
            JsonObject collected = collect(b, uid, g);
            JsonObject answer = new JsonObject();
            if (collected != null) {
                b.list("collects").remove(collected);
                c.msg = "已取消收藏";
            } else {
                collected = new JsonObject();
                collected.addProperty("user_id", uid);
                collected.addProperty("type", "goods");
                collected.addProperty("target_id", g.get("id").getAsString());
                b.list("collects").add(collected);
                c.msg = "收藏成功";
            }
            answer.addProperty("user_goods_type", collect(b, uid, g) == null ? 0 : 1);
            return answer;
        });
        b.on(NetUrlUtils.GET_COMMODITY_COMMENT_LIST, c -> {
            JsonArray page = new JsonArray();
            for (JsonElement e : Backend.page(comments(b, goods(b, c.str("goods_id"))), c.num("page", 1), COMMENT_PAGE)) {
                page.add(comment(b, e.getAsJsonObject()));
            }
            return page;
        });
        b.on(NetUrlUtils.CART_LIST, c -> {
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject line : b.filter("carts", "user_id", c.requireUser().get("id").getAsString())) {
                JsonObject g = b.find("goods", "id", line.get("goods_id").getAsString());
                JsonObject shop = b.find("shops", "id", g.get("store_id").getAsString());
                JsonObject group = shops.computeIfAbsent(shop.get("id").getAsString(), id -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("shop_id", id);
                    s.addProperty("shop_name", shop.get("name").getAsString());
                    s.addProperty("avatar", shop.get("avatar").getAsString());
                    s.add("cartList", new JsonArray());
                    return s;
                });
                JsonObject sku = sku(g, line.get("key").getAsString());
                JsonObject item = Backend.pick(line, "id", "goods_id", "goods_number");
                item.addProperty("goods_name", g.get("name").getAsString());
                item.addProperty("goods_thumb", g.get("thumb").getAsString());
                item.addProperty("goods_spec_value", sku == null ? "" : sku.get("desc").getAsString());
                item.addProperty("market_price", String.format("%.2f", g.get("market_price").getAsDouble()
                        + (sku == null ? 0 : sku.get("price").getAsDouble())));
                item.addProperty("postage", g.get("postage").getAsString());
                group.getAsJsonArray("cartList").add(item);
            }
            JsonArray answer = new JsonArray();
            shops.values().forEach(answer::add);
            return answer;
        });
        b.on(NetUrlUtils.CART_LIST_NUMBER_CHANGE, c -> {
            JsonObject line = b.find("carts", "id", c.str("cart_id"));
            if (line == null || !line.get("user_id").getAsString().equals(c.requireUser().get("id").getAsString())) {
                throw new Backend.Fail("购物车中没有该商品");
            }
            int n = c.num("goods_number", 0);
            if (n < 1) {
                throw new Backend.Fail("数量不能少于1");
            }
            setNumber(b.find("goods", "id", line.get("goods_id").getAsString()), line, n);
            return Backend.pick(line, "id", "goods_number");
        });
        // cart_ids: the cart line ids joined by ","
        b.on(NetUrlUtils.CART_LIST_DELETE_GOOGDS, c -> {
            List<String> ids = Arrays.asList(c.str("cart_ids").split(","));
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject line : b.filter("carts", "user_id", c.requireUser().get("id").getAsString())) {
                if (ids.contains(line.get("id").getAsString())) {
                    gone.add(line);
                }
            }
            if (gone.isEmpty()) {
                throw new Backend.Fail("请选择要删除的商品");
            }
            gone.forEach(b.list("carts")::remove);
            c.msg = "删除成功";
            return null;
        });
    }

    private static JsonObject goods(Backend b, String id) throws Backend.Fail {
        JsonObject g = b.find("goods", "id", id);
        if (g == null) {
            throw new Backend.Fail("商品不存在");
        }
        return g;
    }

    /** The good's sku of this key, or null. */
    static JsonObject sku(JsonObject g, String key) {
        for (JsonElement e : g.getAsJsonArray("sku")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sets a cart line's count, within the stock of its sku. */
    private static void setNumber(JsonObject g, JsonObject line, int n) throws Backend.Fail {
        JsonObject sku = sku(g, line.get("key").getAsString());
        if (sku != null && n > sku.get("stock").getAsInt()) {
            throw new Backend.Fail("库存不足");
        }
        line.addProperty("goods_number", n);
    }

    private static JsonObject collect(Backend b, String uid, JsonObject g) {
        for (JsonObject o : b.filter("collects", "user_id", uid)) {
            if (o.get("type").getAsString().equals("goods") && o.get("target_id").getAsString().equals(g.get("id").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The good's comments, newest first. */
    private static List<JsonObject> comments(Backend b, JsonObject g) {
        List<JsonObject> list = b.filter("comments", "goods_id", g.get("id").getAsString());
        list.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsString()).reversed());
        return list;
    }

    /** A comment with its writer's name and avatar. */
    private static JsonObject comment(Backend b, JsonObject o) {
        JsonObject c = o.deepCopy();
        JsonObject u = b.find("users", "id", o.get("user_id").getAsString());
        String nickname = u.get("nickname").getAsString();
        c.addProperty("nickname", nickname);
        c.addProperty("user_name", nickname.isEmpty() ? u.get("mobile").getAsString() : nickname);
        c.addProperty("avatar", u.get("avatar").getAsString());
        return c;
    }
}
