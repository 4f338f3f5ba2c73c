/*
 * Wraps one row of a multi-type list for BaseRecyclerViewAdapterHelper through MultiItemEntity.
 * getItemType returns the int fixed at construction, and the adapter uses it to pick the row
 * layout. A row carries a list of products, a playback entry, or neither. Whichever field is not
 * used stays null.
 */
package com.ixvera.boshalilive.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 主播店铺多类型列表项：1 商品，2 回放标题，3 回放，4 无数据
 */
public class MultiItemShopBean implements MultiItemEntity {
    private int itemType;
    private List<CommoditySimpleBean> list;
    /**
     * Public as well as having accessors, so it can be read or assigned directly.
     */
    public AnchorShopInfoBean.PlayBackBean.ListsBean playBackBean;

    public MultiItemShopBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<CommoditySimpleBean> getList() {
        return list;
    }

    public void setList(List<CommoditySimpleBean> list) {
        this.list = list;
    }

    public AnchorShopInfoBean.PlayBackBean.ListsBean getPlayBackBean() {
        return playBackBean;
    }

    public void setPlayBackBean(AnchorShopInfoBean.PlayBackBean.ListsBean playBackBean) {
        this.playBackBean = playBackBean;
    }
}
