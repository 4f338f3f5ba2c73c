/* Stand-in for the live room's socket server (socket.io), for tests and tries on this machine only;
 * Backend starts it. */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live room's socket stand-in, a socket.io server (netty-socketio). A client joins its room with
 * "conn" and the socket_handle that ENTER_LIVE_ROOM gave (it gets the room's notice, the room its
 * welcome, and the room is told when it leaves); what it sends with "broadcast" ({"msg":[body]}) reaches every client of the room as
 * "broadcastingListen": a JSON array of the message's JSON text, as LookLiveActivity reads it. The sender is named from the server's users; a
 * gift's ct (the gift_token of LIVES_SEND_GIFT) becomes the gift's data; viewers may send chat,
 * hearts and gifts, the anchor anything (red packets, the end of the live...).
 */
final class LiveSocket {
    private static final List<String> VIEWER_METHODS = Arrays.asList("SendMsg", "light", "SendGift");

    final String url;
    private final Backend b;
    private final SocketIOServer server;
    /** socket token -> user id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    LiveSocket(Backend b) throws IOException {
        this.b = b;
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("conn", Map.class, (client, data, ack) -> join(client, Backend.gson().toJsonTree(data).getAsJsonObject()));
        server.addEventListener("broadcast", Map.class, (client, data, ack) -> relay(client, Backend.gson().toJsonTree(data).getAsJsonObject()));
        server.addDisconnectListener(client -> {
            if (client.get("uid") != null) {
                announce(client.get("room"), client.get("uid"), "disconnect", "1");
            }
        });
        server.start();
        url = "http://127.0.0.1:" + port;
    }

    /** A token that lets this user join a room. */
    String admit(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    private void join(SocketIOClient client, JsonObject handle) {
        String uid = tokens.get(handle.has("token") ? handle.get("token").getAsString() : "");
        if (uid == null || !handle.has("roomnum")) {
            return;
        }
        String room = handle.get("roomnum").getAsString();
        client.set("uid", uid);
        client.set("room", room);
        client.joinRoom(room);
        client.sendEvent("conn", "ok");
        JsonObject notice = new JsonObject();
        notice.addProperty("_method_", "SystemNot");
        notice.addProperty("ct", "欢迎来到直播间，请文明发言");
        client.sendEvent("broadcastingListen", message(notice));
        announce(room, uid, "SendMsg", "0");
    }

    /** Tells a room that a user came in (SendMsg, action "0") or left (disconnect, action "1"). */
    private void announce(String room, String uid, String method, String action) {
        synchronized (b) {
            JsonObject user = b.find("users", "id", uid);
            JsonObject ct = new JsonObject();
            ct.addProperty("id", uid);
            ct.add("user_nickname", user.get("nickname"));
            ct.add("avatar", user.get("avatar"));
            JsonObject body = new JsonObject();
            body.addProperty("_method_", method);
            body.addProperty("action", action);
            body.addProperty("msgtype", "0");
            body.add("ct", ct);
            server.getRoomOperations(room).sendEvent("broadcastingListen", message(body));
        }
    }

    private void relay(SocketIOClient client, JsonObject message) {
        String uid = client.get("uid");
        String room = client.get("room");
        JsonArray msg = message.getAsJsonArray("msg");
        if (uid == null || msg == null || msg.size() == 0) {
            return;
        }
        JsonObject body = msg.get(0).getAsJsonObject();
        String method = body.has("_method_") ? body.get("_method_").getAsString() : "";
        if (!uid.equals(room) && !VIEWER_METHODS.contains(method)) {
            return;
        }
        synchronized (b) {
            JsonObject user = b.find("users", "id", uid);
            body.addProperty("uid", uid);
            body.add("uname", user.get("nickname"));
            body.add("uhead", user.get("avatar"));
            body.add("avatar", user.get("avatar"));
            body.add("level", user.get("user_level"));
            JsonObject roomRecord = b.find("live_rooms", "user_id", room);
            if ("light".equals(method)) {
                roomRecord.addProperty("heart_num", roomRecord.get("heart_num").getAsInt() + 1);
            } else if ("SendGift".equals(method)) {
                JsonObject log = body.has("ct") ? b.find("gift_logs", "token", body.get("ct").getAsString()) : null;
                if (log == null || !log.get("user_id").getAsString().equals(uid) || !log.get("anchor_id").getAsString().equals(room)) {
                    return;
                }
                log.remove("token");
                JsonObject gift = LiveApi.gift(b, log.get("gift_id").getAsString());
                JsonObject ct = new JsonObject();
                ct.add("gift_id", gift.get("id"));
                ct.add("gift_name", gift.get("name"));
                ct.add("gift_thumb", gift.get("thumb"));
                ct.add("zip_addr", gift.get("zip_addr"));
                ct.add("zip_name", gift.get("zip_name"));
                body.add("ct", ct);
            }
            server.getRoomOperations(room).sendEvent("broadcastingListen", message(body));
        }
    }

    /** A broadcast's one argument: a JSON array of the message's text. */
    private static List<String> message(JsonObject body) {
        JsonArray msg = new JsonArray();
        msg.add(body);
        JsonObject message = new JsonObject();
        message.add("msg", msg);
        return Collections.singletonList(message.toString());
    }
}
