/*
 * Matches the JSON object that may arrive in a socket message's ct field, which the body bean
 * keeps as JSON text. One shape serves several kinds of broadcast: user id, nickname and avatar;
 * gift id, name and thumbnail; the two zip fields; and a red envelope id. Any field missing from a
 * given message stays null, so readers must check the fields their message type uses.
 */
package com.ixvera.boshalilive.bean.socket;

/**
 * socket 消息 ct 字段中的 JSON
 */
public class CTMessageBean {
    private String id;
    private String user_nickname;
    private String avatar;
    private String gift_id;
    private String gift_name;
    private String gift_thumb;
    /**
     * zip_name matches the folder name used under the gift directory in SystemDir, where each
     * gift's animation is unpacked.
     */
    private String zip_addr;
    private String zip_name;
    /**
     * Stays null in any message whose ct has no such key.
     */
    private String red_envelopes_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_thumb() {
        return gift_thumb;
    }

    public void setGift_thumb(String gift_thumb) {
        this.gift_thumb = gift_thumb;
    }

    public String getZip_addr() {
        return zip_addr;
    }

    public void setZip_addr(String zip_addr) {
        this.zip_addr = zip_addr;
    }

    public String getZip_name() {
        return zip_name;
    }

    public void setZip_name(String zip_name) {
        this.zip_name = zip_name;
    }

    public String getRed_envelopes_id() {
        return red_envelopes_id;
    }

    public void setRed_envelopes_id(String red_envelopes_id) {
        this.red_envelopes_id = red_envelopes_id;
    }
}
