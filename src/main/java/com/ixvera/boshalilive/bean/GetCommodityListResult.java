/*
 * Wraps the product list entries in one field, lists, which stays null until set.
 */
package com.ixvera.boshalilive.bean;

import java.util.List;

/**
 * 商品列表
 */
public class GetCommodityListResult {
    private List<CommoditySimpleBean> lists;

    public List<CommoditySimpleBean> getLists() {
        return lists;
    }

    public void setLists(List<CommoditySimpleBean> lists) {
        this.lists = lists;
    }
}
