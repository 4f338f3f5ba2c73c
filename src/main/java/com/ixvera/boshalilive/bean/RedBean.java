/*
 * Holds a live-room red packet's int id, which is 0 until set.
 */
package com.ixvera.boshalilive.bean;

/**
 * 直播间红包
 */
public class RedBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
