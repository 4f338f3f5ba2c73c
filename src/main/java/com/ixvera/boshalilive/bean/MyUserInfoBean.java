/*
 * Holds a user's profile: id, avatar, nickname, mobile, level, birthday, area, email, address and
 * token. Only avatar, nickname, mobile and user_level have setters, so local edits can change just
 * those four. The rest can be read but not assigned through this class. It is Serializable, so the
 * whole profile can be written out and passed along.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;

/**
 * 用户信息（GET_USER_INFO）；登录（USER_NAME_LOGIN）的回答另有 uid 和 token
 */
public class MyUserInfoBean implements Serializable {
    private String uid;
    private String avatar;
    private String nickname;
    private String mobile;
    private String user_level;
    private String birthday;
    private String area;
    private String email;
    private String address;
    /**
     * Session token, set only when the object is filled from outside these setters. It is
     * sensitive, so keep it out of logs.
     */
    private String token;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getArea() {
        return area;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getToken() {
        return token;
    }
}
