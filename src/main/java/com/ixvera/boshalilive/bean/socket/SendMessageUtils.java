/*
 * Builds the JSON text that is sent on the live room socket for chat, gift and heart messages.
 * Each public method chooses a method name, action and message type and passes them, with its
 * content, to getMessage. getMessage adds the current user's id, name, photo and level from the
 * application's preference provider and wraps the single body in a msg array.
 */
package com.ixvera.boshalilive.bean.socket;

import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.JSONUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间 socket "broadcast" 消息，格式与收到的广播相同：{"msg":[{"_method_":..,"action":..,"msgtype":..,"ct":..,"uid":..,"uname":..,"uhead":..,"level":..}]}
 */
public class SendMessageUtils {

    /**
     * 聊天消息
     */
    public static String getSendChatMsgBean(String content) {
        return getMessage("SendMsg", "0", "2", content);
    }

    /**
     * 送礼物，ct 为送礼接口返回的 gift_token，由服务器换成礼物信息后广播
     */
    public static String getSendGiftBean(String giftToken) {
        return getMessage("SendGift", "0", "1", giftToken);
    }

    /**
     * 点亮（飘心）
     */
    public static String getSendHeartBean() {
        return getMessage("light", "2", "0", "");
    }

    /**
     * LinkedHashMap keeps keys in insertion order, so the JSON lists fields in the order they are
     * put. For example, chat text hi gives
     * {"msg":[{"_method_":"SendMsg","action":"0","msgtype":"2","ct":"hi",...}]}.
     */
    private static String getMessage(String method, String action, String msgtype, String ct) {
        // The provider is read from the application each time a message is built, so it must be
        // set before any message is sent.
        PreferenceProvider provider = KaWaZhiBoApplication.mPreferenceProvider;
        Map<String, String> body = new LinkedHashMap<>();
        body.put("_method_", method);
        body.put("action", action);
        body.put("msgtype", msgtype);
        body.put("ct", ct);
        body.put("uid", provider.getUId());
        body.put("uname", provider.getUserName());
        body.put("uhead", provider.getPhoto());
        // The same photo fills both uhead and avatar, matching the two head fields of the received
        // body bean.
        body.put("avatar", provider.getPhoto());
        body.put("level", provider.getLevel());
        List<Map<String, String>> msg = new ArrayList<>();
        msg.add(body);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("msg", msg);
        return JSONUtils.toJsonString(message);
    }
}
