/*
 * Holds one product review: reviewer id, user name and nickname, avatar, time, text, star rating
 * and a list of image URLs. It is Serializable, and CommodityDetailBean embeds one as its evaluate
 * field, so it travels with that bean when serialized.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价
 */
public class CommentBean implements Serializable {
    private String user_id;
    private String user_name;
    private String nickname;
    private String avatar;
    private String create_time;
    private String content;
    /**
     * The rating is a string. Convert it to a number before any numeric use, and handle null or
     * non-numeric text.
     */
    private String star;
    /**
     * Java serialization succeeds only if the runtime list is itself serializable, as ArrayList
     * is. Otherwise writing the bean throws NotSerializableException.
     */
    private List<String> thumb;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }
}
