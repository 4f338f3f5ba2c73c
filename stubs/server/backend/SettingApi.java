/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the settings and wallet endpoints. */
package backend;

import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.util.UUID;

/** Settings and the coin wallet. */
final class SettingApi {
    static final int WALLET_PAGE = 2;

    static void register(Backend b) {
        // The app's newest version, the contact details and the refund reasons.
        b.on(NetUrlUtils.MY_CALLWE, c -> {
            JsonObject config = b.list("config").get(0).getAsJsonObject();
            JsonObject data = Backend.pick(config, "phone", "email", "address");
            data.add("app", Backend.pick(config, "app_version", "app_download"));
            data.add("refund_reason", b.list("refund_reasons").deepCopy());
            return data;
        });
        b.on(NetUrlUtils.CHANGE_PASSWORD, c -> {
            JsonObject user = c.requireUser();
            if (!user.get("password").getAsString().equals(c.str("old_password"))) {
                throw new Backend.Fail("原密码错误");
            }
            if (c.str("password").isEmpty()) {
                throw new Backend.Fail("请输入新密码");
            }
            user.addProperty("password", c.str("password"));
            c.msg = "密码修改成功";
            return null;
        });
        b.on(NetUrlUtils.SUGGESTIONS, c -> {
            JsonObject user = c.requireUser();
            if (c.str("content").isEmpty()) {
                throw new Backend.Fail("请输入反馈内容");
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("id", b.nextId("suggestions"));
            suggestion.addProperty("user_id", user.get("id").getAsString());
            suggestion.addProperty("content", c.str("content"));
            b.list("suggestions").add(suggestion);
            c.msg = "感谢您的反馈";
            return null;
        });
        b.on(NetUrlUtils.MINE_BALANCE, c -> Backend.pick(c.requireUser(), "bobi"));
        b.on(NetUrlUtils.WALLET_PURCHASE_RULE, c -> b.list("purchase_rules"));
        // A recharge order for one amount; it stays unpaid until a payment service confirms it.
        b.on(NetUrlUtils.WALLET_PURCHASE_MONEY, c -> {
            JsonObject user = c.requireUser();
            JsonObject rule = b.find("purchase_rules", "id", c.str("product_id"));
            if (rule == null) {
                throw new Backend.Fail("请选择充值金额");
            }
            JsonObject order = Backend.pick(rule, "money", "bobi");
            String id = b.nextId("recharge_orders");
            order.addProperty("id", id);
            order.addProperty("sn", "CZ" + System.currentTimeMillis() + id);
            order.addProperty("user_id", user.get("id").getAsString());
            order.addProperty("paid", "0");
            b.list("recharge_orders").add(order);
            return Backend.pick(order, "sn");
        });
        b.on(NetUrlUtils.PURCHASE_PAY, c -> {
            JsonObject order = b.find("recharge_orders", "sn", c.str("sn"));
            if (order == null || !order.get("user_id").getAsString().equals(c.requireUser().get("id").getAsString())) {
                throw new Backend.Fail("订单不存在");
            }
            JsonObject pay = pay(c.str("type"), c.str("sn"), order.get("money").getAsString());
            order.addProperty("pay_type", c.str("type"));
            return pay;
        });
        b.on(NetUrlUtils.WALLET_LIST, c -> {
            JsonObject data = new JsonObject();
            data.add("data", Backend.page(b.filter("wallet_records", "user_id", c.requireUser().get("id").getAsString()),
                    c.num("page", 1), WALLET_PAGE));
            return data;
        });
    }

    /** What the app hands to a payment service: type 1 WeChat's request fields, type 2 Alipay's order string. */
    static JsonObject pay(String type, String sn, String money) throws Backend.Fail {
        JsonObject pay = new JsonObject();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(type)) {
            // The sign here is only the hex of a Java hashCode over sn, nonce and timestamp, with
            // a fixed partnerid, whereas WeChat Pay accepts only a sign computed with the
            // merchant's key over all these fields, so WeChat would reject this request.
            String[] fields = {"appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", "wx" + sn, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", timestamp, "sign", String.format("%08X", (sn + nonce + timestamp).hashCode())};
            for (int i = 0; i < fields.length; i += 2) {
                pay.addProperty(fields[i], fields[i + 1]);
            }
        } else if ("2".equals(type)) {
            // Alipay's app payment expects an order string that carries app_id, method,
            // biz_content and a sign made with the merchant's private key; this string has no
            // signature, so Alipay would refuse it.
            pay.addProperty("_string", "out_trade_no=" + sn + "&total_amount=" + money + "&timestamp=" + timestamp + "&nonce=" + nonce);
        } else {
            throw new Backend.Fail("请选择支付方式");
        }
        return pay;
    }
}
