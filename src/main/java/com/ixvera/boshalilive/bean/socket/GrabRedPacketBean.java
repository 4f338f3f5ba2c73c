/*
 * Holds the amount won by grabbing a red packet, kept as a string.
 */
package com.ixvera.boshalilive.bean.socket;

/**
 * 抢红包结果
 */
public class GrabRedPacketBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
