/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the order endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Addresses, orders, payment, logistics and refunds. */
final class OrderApi {
    private static final String[] ADDRESS_FIELDS = {"user_name", "user_phone", "user_address"};
    /** ORDER_LIST's type: the order statuses of each tab (all, paid, to evaluate, refunds). */
    private static final String[] TABS = {"0123456789", "12", "4", "6789"};

    static void register(Backend b) {
        b.on(NetUrlUtils.ADDRESS_LIST, c -> Backend.array(b.filter("addresses", "user_id", uid(c))));
        // The user's first address is the default one.
        b.on(NetUrlUtils.ADD_ADDRESS, c -> {
            String uid = uid(c);
            JsonObject a = new JsonObject();
            a.addProperty("id", b.nextId("addresses"));
            a.addProperty("user_id", uid);
            fill(c, a);
            a.addProperty("is_default", b.filter("addresses", "user_id", uid).isEmpty() ? "1" : "0");
            b.list("addresses").add(a);
            c.msg = "添加成功";
            return null;
        });
        b.on(NetUrlUtils.EDIT_ADDRESS, c -> {
            fill(c, address(b, c, c.str("address_id")));
            c.msg = "修改成功";
            return null;
        });
        b.on(NetUrlUtils.CHANGE_DEFAULT_ADDRESS, c -> {
            JsonObject a = address(b, c, c.str("address_id"));
            if (c.num("is_default", 0) == 1) {
                b.filter("addresses", "user_id", uid(c)).forEach(o -> o.addProperty("is_default", "0"));
            }
            a.addProperty("is_default", c.num("is_default", 0) == 1 ? "1" : "0");
            c.msg = "设置成功";
            return null;
        });
        // When the default goes, the first one left becomes the default.
        b.on(NetUrlUtils.DEL_ADDRESS, c -> {
            for (String id : c.str("address_ids").split(",")) {
                b.list("addresses").remove(address(b, c, id));
            }
            List<JsonObject> left = b.filter("addresses", "user_id", uid(c));
            if (!left.isEmpty() && left.stream().noneMatch(o -> o.get("is_default").getAsString().equals("1"))) {
                left.get(0).addProperty("is_default", "1");
            }
            c.msg = "删除成功";
            return null;
        });
        b.on(NetUrlUtils.CART_ORDER_GO_CREAT, c -> {
            List<String> ids = Arrays.asList(c.str("cart_ids").split(","));
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject line : b.filter("carts", "user_id", uid(c))) {
                if (ids.contains(line.get("id").getAsString())) {
                    lines.add(line);
                }
            }
            if (lines.isEmpty()) {
                throw new Backend.Fail("请选择商品");
            }
            JsonObject answer = create(b, c, lines);
            lines.forEach(b.list("carts")::remove);
            return answer;
        });
        b.on(NetUrlUtils.DETAIL_ORDER_GO_CREAT, c -> {
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", c.str("goods_id"));
            line.addProperty("key", c.str("attr_ids"));
            line.addProperty("goods_number", c.num("goods_number", 0));
            return create(b, c, List.of(line));
        });
        // pay_method 1 Alipay, 2 WeChat; kept as the order's pay_type (1 WeChat, 2 Alipay). The order stays unpaid.
        b.on(NetUrlUtils.ORDER_SUBMIT, c -> {
            List<JsonObject> orders = new ArrayList<>();
            double sum = 0;
            for (String sn : c.str("order_sn").split(",")) {
                JsonObject o = order(b, c, sn, "0");
                orders.add(o);
                sum += o.get("paid_money").getAsDouble();
            }
            String type = c.str("pay_method").equals("1") ? "2" : c.str("pay_method").equals("2") ? "1" : "";
            JsonObject pay = SettingApi.pay(type, c.str("order_sn"), money(sum));
            orders.forEach(o -> o.addProperty("pay_type", Integer.parseInt(type)));
            return pay;
        });
        b.on(NetUrlUtils.ORDER_LIST, c -> {
            int type = c.num("type", 0);
            if (type < 0 || type >= TABS.length) {
                throw new Backend.Fail("订单类型错误");
            }
            List<JsonObject> mine = b.filter("orders", "user_id", uid(c));
            Collections.reverse(mine);
            JsonArray list = new JsonArray();
            for (JsonObject o : mine) {
                if (TABS[type].contains(o.get("order_status").getAsString())) {
                    list.add(view(o));
                }
            }
            return list;
        });
        b.on(NetUrlUtils.DETAIL_ORDER, c -> {
            JsonObject v = view(order(b, c, c.str("order_sn"), TABS[0]));
            v.add("shop_name", b.find("shops", "id", v.get("store_id").getAsString()).get("name"));
            return v;
        });
        b.on(NetUrlUtils.ORDER_ORDER_CONFIRM, c -> status(order(b, c, c.str("order_sn"), "39"), 4, c, "已确认收货"));
        b.on(NetUrlUtils.ORDER_ORDER_REFUND, c -> status(order(b, c, c.str("order_sn"), "129"), 6, c, "已申请退款"));
        b.on(NetUrlUtils.ORDER_DEL_ORDER, c -> {
            b.list("orders").remove(order(b, c, c.str("order_sn"), "5"));
            c.msg = "删除成功";
            return null;
        });
        // One comment for each good of the order.
        b.on(NetUrlUtils.DO_COMMENT, c -> {
            JsonObject o = order(b, c, c.str("order_sn"), "4");
            int star = c.num("star", 0);
            if (star < 1 || star > 5 || c.str("content").isEmpty()) {
                throw new Backend.Fail("请填写评分和评价内容");
            }
            for (JsonObject g : items(o)) {
                JsonObject comment = new JsonObject();
                comment.addProperty("id", b.nextId("comments"));
                comment.addProperty("goods_id", g.get("id").getAsString());
                comment.addProperty("user_id", uid(c));
                comment.addProperty("star", String.valueOf(star));
                comment.addProperty("content", c.str("content"));
                comment.add("thumb", new JsonArray());
                comment.addProperty("create_time", now("yyyy-MM-dd HH:mm"));
                b.list("comments").add(comment);
            }
            return status(o, 5, c, "评价成功");
        });
        b.on(NetUrlUtils.LOGISTICS, c -> {
            for (JsonObject o : b.filter("orders", "shipping_code", c.str("shipping_code"))) {
                if (o.get("user_id").getAsString().equals(uid(c)) && o.has("tracking")) {
                    return o.get("tracking");
                }
            }
            throw new Backend.Fail("暂无物流信息");
        });
        // A return to the platform: imgs are upload ids joined by ",".
        b.on(NetUrlUtils.APPLY_PLATFORM, c -> {
            JsonObject o = order(b, c, c.str("order_sn"), "34569");
            if (!o.get("service_complaints").getAsString().equals("0")) {
                throw new Backend.Fail("该订单已申请过售后");
            }
            JsonArray imgs = new JsonArray();
            for (String id : c.str("imgs").isEmpty() ? new String[0] : c.str("imgs").split(",")) {
                if (b.find("uploads", "id", id) == null) {
                    throw new Backend.Fail("图片不存在");
                }
                imgs.add(id);
            }
            o.add("refund_imgs", imgs);
            o.addProperty("refund_desc", c.str("desc"));
            o.addProperty("refund_reason_id", c.str("reason_id"));
            o.addProperty("refund_goods_ids", c.str("goods_ids"));
            o.addProperty("service_complaints", "1");
            return status(o, 6, c, "申请已提交，请等待平台处理");
        });
    }

    private static String uid(Backend.Call c) throws Backend.Fail {
        return c.requireUser().get("id").getAsString();
    }

    private static void fill(Backend.Call c, JsonObject a) throws Backend.Fail {
        for (String f : ADDRESS_FIELDS) {
            if (c.str(f).isEmpty()) {
                throw new Backend.Fail("请填写完整的收货信息");
            }
        }
        for (String f : ADDRESS_FIELDS) {
            a.addProperty(f, c.str(f));
        }
    }

    private static JsonObject address(Backend b, Backend.Call c, String id) throws Backend.Fail {
        JsonObject a = b.find("addresses", "id", id);
        if (a == null || !a.get("user_id").getAsString().equals(uid(c))) {
            throw new Backend.Fail("地址不存在");
        }
        return a;
    }

    /** The user's order of this sn, when its status is one of statuses. */
    private static JsonObject order(Backend b, Backend.Call c, String sn, String statuses) throws Backend.Fail {
        JsonObject o = b.find("orders", "sn", sn);
        if (o == null || !o.get("user_id").getAsString().equals(uid(c))) {
            throw new Backend.Fail("订单不存在");
        }
        if (!statuses.contains(o.get("order_status").getAsString())) {
            throw new Backend.Fail("订单状态不支持该操作");
        }
        return o;
    }

    private static Object status(JsonObject o, int status, Backend.Call c, String msg) {
        o.addProperty("order_status", status);
        c.msg = msg;
        return null;
    }

    private static List<JsonObject> items(JsonObject o) {
        List<JsonObject> items = new ArrayList<>();
        o.getAsJsonArray("order_goods").forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    /** An order as the app reads it, in the list and the detail. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("tracking");
        int n = 0;
        for (JsonObject g : items(o)) {
            n += g.get("goods_number").getAsInt();
        }
        v.addProperty("goods_number", String.valueOf(n));
        v.add("real_money", o.get("paid_money"));
        for (String f : new String[]{"province_id", "city_id", "area_id"}) {
            v.addProperty(f, "");
        }
        return v;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    /** Unpaid orders from lines {goods_id, key, goods_number}, one for each shop, less the coupon; answers {order_sn, pay_money}. */
    private static JsonObject create(Backend b, Backend.Call c, List<JsonObject> lines) throws Backend.Fail {
        String uid = uid(c);
        JsonObject address = b.find("addresses", "id", c.str("address_id"));
        if (address == null || !address.get("user_id").getAsString().equals(uid)) {
            throw new Backend.Fail("请选择收货地址");
        }
        Map<String, JsonObject> orders = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject line : lines) {
            JsonObject g = b.find("goods", "id", line.get("goods_id").getAsString());
            if (g == null) {
                throw new Backend.Fail("商品不存在");
            }
            JsonObject sku = GoodsApi.sku(g, line.get("key").getAsString());
            int n = line.get("goods_number").getAsInt();
            if (sku == null && g.getAsJsonArray("sku").size() > 0) {
                throw new Backend.Fail("请选择规格");
            }
            if (n < 1 || sku != null && n > sku.get("stock").getAsInt()) {
                throw new Backend.Fail("库存不足");
            }
            JsonObject o = orders.computeIfAbsent(g.get("store_id").getAsString(), store -> {
                JsonObject order = new JsonObject();
                order.addProperty("user_id", uid);
                order.addProperty("store_id", store);
                order.add("consignee", address.get("user_name"));
                order.add("phone", address.get("user_phone"));
                order.add("address", address.get("user_address"));
                order.addProperty("goods_money", 0.0);
                order.addProperty("freight_money", 0.0);
                order.addProperty("promot_money", 0.0);
                order.add("order_goods", new JsonArray());
                return order;
            });
            double price = g.get("market_price").getAsDouble() + (sku == null ? 0 : sku.get("price").getAsDouble());
            JsonObject item = new JsonObject();
            item.add("id", g.get("id"));
            item.add("goods_name", g.get("name"));
            item.add("goods_thumb", g.get("thumb"));
            item.addProperty("goods_spec_value", sku == null ? "" : sku.get("desc").getAsString());
            item.addProperty("shop_price", money(price));
            item.addProperty("goods_number", n);
            o.getAsJsonArray("order_goods").add(item);
            o.addProperty("goods_money", o.get("goods_money").getAsDouble() + price * n);
            o.addProperty("freight_money", o.get("freight_money").getAsDouble() + g.get("postage").getAsDouble());
            total += price * n + g.get("postage").getAsDouble();
        }
        if (!c.str("coupon_id").isEmpty()) {
            JsonObject claim = ShopApi.claim(b, c.user, c.str("coupon_id"));
            JsonObject coupon = b.find("coupons", "id", c.str("coupon_id"));
            JsonObject o = coupon == null ? null : coupon.get("use_type").getAsInt() == 2
                    ? orders.get(coupon.get("store_id").getAsString()) : orders.values().iterator().next();
            if (claim == null || claim.get("used").getAsInt() == 1 || o == null || total < coupon.get("min_order_money").getAsDouble()) {
                throw new Backend.Fail("优惠券不可用");
            }
            o.addProperty("promot_money", Math.min(coupon.get("money").getAsDouble(), o.get("goods_money").getAsDouble()));
            o.add("coupon_id", coupon.get("id"));
            claim.addProperty("used", 1);
        }
        List<String> sns = new ArrayList<>();
        double pay = 0;
        for (JsonObject o : orders.values()) {
            double paid = o.get("goods_money").getAsDouble() + o.get("freight_money").getAsDouble() - o.get("promot_money").getAsDouble();
            pay += paid;
            for (String f : new String[]{"goods_money", "freight_money", "promot_money"}) {
                o.addProperty(f, money(o.get(f).getAsDouble()));
            }
            String id = b.nextId("orders");
            o.addProperty("id", id);
            o.addProperty("sn", now("yyyyMMddHHmmss") + id);
            o.addProperty("paid_money", money(paid));
            o.addProperty("order_status", 0);
            o.addProperty("pay_type", 0);
            o.addProperty("create_time", now("yyyy-MM-dd HH:mm:ss"));
            o.addProperty("pay_time", "");
            o.addProperty("readme", c.str("remark"));
            o.addProperty("service_complaints", "0");
            o.addProperty("shipping_code", "");
            o.addProperty("shipping_bianma", "");
            b.list("orders").add(o);
            sns.add(o.get("sn").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("order_sn", String.join(",", sns));
        answer.addProperty("pay_money", money(pay));
        return answer;
    }
}
