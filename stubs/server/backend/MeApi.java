/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the me-tab endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/** The me tab: profile, collections, comments and store certification. */
final class MeApi {
    private static final String[] CERT_FIELDS = {"name", "phone", "shop_name", "shop_cid", "address", "jzinfo", "idzheng", "idfan"};
    private static final String[] CERT_PICTURES = {"jzinfo", "idzheng", "idfan", "trademark", "licence"};

    static void register(Backend b) {
        b.on(NetUrlUtils.PICTURE_UPLOAD, c -> {
            c.requireUser();
            List<Path> files = c.files.getOrDefault("file[]", Collections.emptyList());
            if (files.isEmpty()) {
                throw new Backend.Fail("请选择图片");
            }
            JsonArray answer = new JsonArray();
            for (Path file : files) {
                JsonObject upload = new JsonObject();
                upload.addProperty("id", b.nextId("uploads"));
                upload.addProperty("url", b.uploadUrl(file));
                b.list("uploads").add(upload);
                answer.add(upload.deepCopy());
            }
            return answer;
        });
        // Changes the fields sent; avatar is an upload id.
        b.on(NetUrlUtils.EDIT_USER_INFO, c -> {
            JsonObject user = c.requireUser();
            if (c.params.has("nickname") && c.str("nickname").isEmpty()) {
                throw new Backend.Fail("昵称不能为空");
            }
            String avatar = c.str("avatar").isEmpty() ? null : uploadUrl(b, c.str("avatar"));
            for (String field : new String[]{"nickname", "area", "email"}) {
                if (c.params.has(field)) {
                    user.addProperty(field, c.str(field));
                }
            }
            if (avatar != null) {
                user.addProperty("avatar", avatar);
            }
            c.msg = "修改成功";
            return null;
        });
        b.on(NetUrlUtils.GET_COLLECT_GOODSLIST, c -> collected(b, c, "goods"));
        b.on(NetUrlUtils.GET_COLLECT_SHOPLIST, c -> collected(b, c, "shop"));
        // {type: "goods"|"shop", ids: target ids joined by ","}
        b.on(NetUrlUtils.USER_USER_GOODS_SHOP_DEL, c -> {
            String uid = c.requireUser().get("id").getAsString();
            List<String> ids = Arrays.asList(c.str("ids").split(","));
            removeAll(b.list("collects"), o -> o.get("user_id").getAsString().equals(uid)
                    && o.get("type").getAsString().equals(c.str("type")) && ids.contains(o.get("target_id").getAsString()), "收藏不存在");
            c.msg = "删除成功";
            return null;
        });
        b.on(NetUrlUtils.GET_COMMENT_LIST, c -> {
            JsonObject user = c.requireUser();
            JsonArray lists = new JsonArray();
            for (JsonObject comment : b.filter("comments", "user_id", user.get("id").getAsString())) {
                JsonObject item = Backend.pick(comment, "id", "star", "content", "thumb", "create_time");
                item.add("nickname", user.get("nickname"));
                item.add("avatar", user.get("avatar"));
                JsonObject goods = b.find("goods", "id", comment.get("goods_id").getAsString());
                item.add("goods_name", goods.get("name"));
                item.add("thumb_goods", goods.get("thumb"));
                lists.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("lists", lists);
            return data;
        });
        // {ids: comment ids joined by ","}: only the user's own.
        b.on(NetUrlUtils.DELETE_COMMENT, c -> {
            String uid = c.requireUser().get("id").getAsString();
            List<String> ids = Arrays.asList(c.str("ids").split(","));
            removeAll(b.list("comments"), o -> o.get("user_id").getAsString().equals(uid) && ids.contains(o.get("id").getAsString()), "评价不存在");
            c.msg = "删除成功";
            return null;
        });
        b.on(NetUrlUtils.SHOP_TYPE_LIST, c -> b.list("store_types"));
        b.on(NetUrlUtils.GET_USER_STATUS, c -> {
            JsonObject cert = b.find("certifications", "user_id", c.requireUser().get("id").getAsString());
            JsonObject data = new JsonObject();
            if (cert == null) {
                cert = new JsonObject();
                cert.addProperty("bind_status", "-1");
            }
            data.add("data", cert);
            return data;
        });
        b.on(NetUrlUtils.USER_BUSINESS_CERTIFICATION, c -> {
            String uid = c.requireUser().get("id").getAsString();
            JsonObject old = b.find("certifications", "user_id", uid);
            if (old != null && !"2".equals(old.get("bind_status").getAsString())) {
                throw new Backend.Fail("认证信息已提交");
            }
            for (String field : CERT_FIELDS) {
                if (c.str(field).isEmpty()) {
                    throw new Backend.Fail("请填写完整的认证信息");
                }
            }
            JsonObject type = b.find("store_types", "id", c.str("shop_cid"));
            if (type == null) {
                throw new Backend.Fail("店铺分类不存在");
            }
            JsonObject cert = Backend.pick(c.params, CERT_FIELDS);
            for (String picture : CERT_PICTURES) {
                if (!c.str(picture).isEmpty()) {
                    cert.addProperty(picture, c.str(picture));
                    cert.addProperty(picture + "_url", uploadUrl(b, c.str(picture)));
                }
            }
            cert.addProperty("user_id", uid);
            cert.addProperty("fenlei_name", type.get("name").getAsString());
            cert.addProperty("bind_status", "0");
            b.list("certifications").remove(old);
            b.list("certifications").add(cert);
            c.msg = "提交成功，请等待审核";
            return null;
        });
    }

    private static String uploadUrl(Backend b, String id) throws Backend.Fail {
        JsonObject upload = b.find("uploads", "id", id);
        if (upload == null) {
            throw new Backend.Fail("图片不存在");
        }
        return upload.get("url").getAsString();
    }

    private static JsonArray collected(Backend b, Backend.Call c, String type) throws Backend.Fail {
        String uid = c.requireUser().get("id").getAsString();
        JsonArray answer = new JsonArray();
        for (JsonObject collect : b.filter("collects", "user_id", uid)) {
            if (!collect.get("type").getAsString().equals(type)) {
                continue;
            }
            if (type.equals("goods")) {
                JsonObject goods = b.find("goods", "id", collect.get("target_id").getAsString());
                JsonObject item = Backend.pick(goods, "id", "name", "thumb");
                item.add("shop_price", goods.get("market_price"));
                answer.add(item);
            } else {
                answer.add(Backend.pick(b.find("shops", "id", collect.get("target_id").getAsString()), "id", "uid", "name", "avatar", "grade"));
            }
        }
        return answer;
    }

    private static void removeAll(JsonArray kind, Predicate<JsonObject> match, String none) throws Backend.Fail {
        int removed = 0;
        for (Iterator<JsonElement> it = kind.iterator(); it.hasNext(); ) {
            if (match.test(it.next().getAsJsonObject())) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) {
            throw new Backend.Fail(none);
        }
    }
}
