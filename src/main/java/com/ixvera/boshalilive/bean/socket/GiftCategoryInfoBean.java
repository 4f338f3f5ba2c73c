/*
 * Holds the gift list response: a version string and the list of gifts.
 */
package com.ixvera.boshalilive.bean.socket;

import java.util.List;

/**
 * 礼物分类（LIVE_GIFT_LIST）
 */
public class GiftCategoryInfoBean {
    private String version;
    private List<GiftInfoBean> gift;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns null if the response had no gift array, so check it before iterating.
     */
    public List<GiftInfoBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftInfoBean> gift) {
        this.gift = gift;
    }
}
