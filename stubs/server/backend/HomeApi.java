/* Stand-in for the app's backend server (with Backend), for tests and tries on this machine only:
 * the sign-in and home-tab endpoints. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvera.boshalilive.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/** Sign-in, the user's header, and the live lists of the home tab. */
final class HomeApi {
    static final int LIVE_PAGE = 2;

    static void register(Backend b) {
        b.on(NetUrlUtils.USER_NAME_LOGIN, c -> {
            JsonObject user = b.find("users", "mobile", c.str("mobile"));
            if (user == null) {
                throw new Backend.Fail("账号不存在");
            }
            if (!user.get("password").getAsString().equals(c.str("password"))) {
                throw new Backend.Fail("密码错误");
            }
            JsonObject data = Backend.pick(user, "nickname", "avatar", "mobile");
            data.addProperty("uid", user.get("id").getAsString());
            data.addProperty("token", b.issueToken(user.get("id").getAsString()));
            c.msg = "登录成功";
            return data;
        });
        b.on(NetUrlUtils.GET_USER_INFO, c -> {
            JsonObject user = b.find("users", "id", c.str("uid"));
            if (user == null) {
                throw new Backend.Fail("用户不存在");
            }
            return Backend.pick(user, "id", "avatar", "nickname", "mobile", "user_level", "birthday", "area", "email", "bobi", "address");
        });
        b.on(NetUrlUtils.LIVE_CLASSIFY, c -> b.list("live_classify"));
        // cate_id empty (type 99): the rooms of the anchors the user follows; else the category's.
        b.on(NetUrlUtils.GET_HOME_LIVE_LIST, c -> {
            List<JsonObject> rooms = new ArrayList<>();
            if (c.str("cate_id").isEmpty()) {
                if (c.user != null) {
                    for (JsonElement anchor : c.user.getAsJsonArray("follows")) {
                        JsonObject room = b.find("live_rooms", "user_id", anchor.getAsString());
                        if (room != null) {
                            rooms.add(room);
                        }
                    }
                }
            } else {
                rooms = b.filter("live_rooms", "cate_id", c.str("cate_id"));
            }
            JsonArray page = new JsonArray();
            for (JsonElement e : Backend.page(rooms, c.num("page", 1), LIVE_PAGE)) {
                page.add(liveInfo(b, e.getAsJsonObject()));
            }
            return page;
        });
    }

    /** A room as the lists show it: the room with its anchor's name and head. */
    static JsonObject liveInfo(Backend b, JsonObject room) {
        JsonObject anchor = b.find("users", "id", room.get("user_id").getAsString());
        JsonObject info = Backend.pick(room, "user_id", "stream", "title", "thumb");
        info.addProperty("nums", room.get("nums").getAsString());
        info.addProperty("nickname", anchor.get("nickname").getAsString());
        info.addProperty("avatar", anchor.get("avatar").getAsString());
        return info;
    }
}
