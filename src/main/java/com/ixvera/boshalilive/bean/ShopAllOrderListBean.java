/*
 * Describes one order in the order list: its number, item count, paid, real and freight amounts, a
 * numeric status, and the goods lines it contains. Both the order and each nested goods line are
 * Serializable, so an order with its goods can be written out in one piece, for example to open a
 * detail screen. Any field of a non-Serializable type added to either class would make that fail
 * at run time with NotSerializableException.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表项
 */
public class ShopAllOrderListBean implements Serializable {
    private String sn;
    /**
     * Item count as a String, unlike ShopCartBean.CartListBean, which keeps goods_number as an
     * int.
     */
    private String goods_number;
    /**
     * The three amounts are text. Parse them, preferably with BigDecimal, before any arithmetic.
     */
    private String paid_money;
    private String real_money;
    private String freight_money;
    /**
     * Status code as an int, 0 until set. This class does not define what each code means.
     */
    private int order_status;
    /**
     * Goods lines in this order. Null if absent, so guard before iterating or counting.
     */
    private List<OrderGoodsBean> order_goods;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getPaid_money() {
        return paid_money;
    }

    public void setPaid_money(String paid_money) {
        this.paid_money = paid_money;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getFreight_money() {
        return freight_money;
    }

    public void setFreight_money(String freight_money) {
        this.freight_money = freight_money;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * One goods line of an order. It must stay Serializable so it serializes along with the order.
     */
    public static class OrderGoodsBean implements Serializable {
        private String id;
        private String goods_name;
        /**
         * The chosen spec as display text, not the structured spec groups used elsewhere.
         */
        private String goods_spec_value;
        private String shop_price;
        /**
         * Quantity as a String. Parse it before multiplying by the parsed shop_price.
         */
        private String goods_number;
        private String goods_thumb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_spec_value() {
            return goods_spec_value;
        }

        public void setGoods_spec_value(String goods_spec_value) {
            this.goods_spec_value = goods_spec_value;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }
    }
}
