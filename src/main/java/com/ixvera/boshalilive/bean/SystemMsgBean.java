/*
 * Holds one system message: its creation time, the event text and a thumbnail URL, all stored as
 * strings.
 */
package com.ixvera.boshalilive.bean;

/**
 * 系统消息
 */
public class SystemMsgBean {
    /**
     * The time is a raw string, so any formatting or sorting has to parse it first.
     */
    private String create_time;
    private String event;
    private String thumb_url;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }
}
