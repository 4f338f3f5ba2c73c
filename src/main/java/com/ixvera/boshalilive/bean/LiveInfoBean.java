/*
 * Describes one live stream in a list: the streamer's user id, the stream identifier, title,
 * cover, nickname, avatar and viewer count, all kept as Strings. It is Serializable, so a whole
 * entry can be written out and passed along, for example to the screen that opens the room.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;

/**
 * 直播列表项
 */
public class LiveInfoBean implements Serializable {
    private String user_id;
    private String stream;
    private String title;
    private String thumb;
    private String nickname;
    private String avatar;
    /**
     * The viewer count is text here, while LiveRoomBean keeps its count as an int. Convert it when
     * moving a value between the two.
     */
    private String nums; // 观看人数

    /**
     * Explicit no-argument constructor; all fields start null. Keep it if another constructor is
     * added, since adding one removes the implicit default.
     */
    public LiveInfoBean() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
