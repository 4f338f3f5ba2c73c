/*
 * Only getters exist, so code here can read a nearby shop's uid, name, avatar and city but cannot
 * change them.
 */
package com.ixvera.boshalilive.bean;

/**
 * 附近的店铺，uid 为店主（主播）的用户 id
 */
public class NearByShopBean {
    private String uid;
    private String name;
    private String avatar;
    private String city;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }
}
