/*
 * Holds the reply to sending a gift: the remaining balance and the gift token.
 */
package com.ixvera.boshalilive.bean.socket;

/**
 * 送礼结果
 */
public class SendGiftBean {
    private String user_bobi; // 剩余博币
    /**
     * This token is what getSendGiftBean puts into ct for the socket broadcast.
     */
    private String gift_token;

    public String getUser_bobi() {
        return user_bobi;
    }

    public void setUser_bobi(String user_bobi) {
        this.user_bobi = user_bobi;
    }

    public String getGift_token() {
        return gift_token;
    }

    public void setGift_token(String gift_token) {
        this.gift_token = gift_token;
    }
}
