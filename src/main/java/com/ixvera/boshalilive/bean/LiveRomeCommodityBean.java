/*
 * Wraps one list of CommodityBean items that is read and replaced whole through its getter and
 * setter, and is null until set.
 */
package com.ixvera.boshalilive.bean;

import java.util.List;

/**
 * 直播间商品列表
 */
public class LiveRomeCommodityBean {
    private List<CommodityBean> lists;

    public List<CommodityBean> getLists() {
        return lists;
    }

    public void setLists(List<CommodityBean> lists) {
        this.lists = lists;
    }
}
