/*
 * Holds one logistics tracking step, a time and an address, plus two position flags. Both flags
 * are false until set, so list code must set them for the first and last entries itself.
 */
package com.ixvera.boshalilive.bean;

/**
 * 物流轨迹
 */
public class LogiticsBean {
    private String time;
    private String address;
    private boolean frist; // 本地：第一条
    private boolean last; // 本地：最后一条

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isFrist() {
        return frist;
    }

    public void setFrist(boolean frist) {
        this.frist = frist;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
