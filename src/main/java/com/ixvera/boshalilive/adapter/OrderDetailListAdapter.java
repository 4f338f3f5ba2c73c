/*
 * Reuses the goods-row rendering of GoodsEvaluateGoodsListAdapter for the goods of an order. It
 * adds only a setter that hands order goods to the inherited refreshList.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;

import com.ixvera.boshalilive.bean.ShopAllOrderListBean;

import java.util.List;

/**
 * 订单详情中的商品，与申请退货页的商品列表相同。
 */
public class OrderDetailListAdapter extends GoodsEvaluateGoodsListAdapter {

    public OrderDetailListAdapter(Activity context) {
        super(context);
    }

    public void setDatas(List<ShopAllOrderListBean.OrderGoodsBean> list) {
        refreshList(list);
    }
}
