/*
 * Models a shopping cart grouped by shop. Each ShopCartBean is one shop with its name, avatar and
 * cart lines. Each CartListBean is one line with goods id, name, image, chosen spec, price,
 * quantity and postage. Both levels carry a checked flag, so selection is kept per shop and per
 * line. Nothing here keeps the two flags in step, so code that toggles one level must update the
 * other. Both classes are Serializable, so a cart can be written out whole.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车（按店铺分组）
 */
public class ShopCartBean implements Serializable {
    private String shop_id;
    private String shop_name;
    private String avatar;
    /**
     * Lines for this shop. Null if absent, so guard before iterating.
     */
    private List<CartListBean> cartList;
    private boolean checked; // 本地选中状态

    /**
     * Explicit no-argument constructor. Keep it if another constructor is added, since that would
     * remove the implicit one.
     */
    public ShopCartBean() {
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class CartListBean implements Serializable {
        private String id; // 购物车 id
        /**
         * Goods id, a different value from the line's own id above.
         */
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String goods_spec_value;
        private String market_price;
        /**
         * Quantity as an int, 0 until set. A line total is the parsed market_price times this; for
         * example, "19.90" with 2 gives 39.80.
         */
        private int goods_number;
        /**
         * Postage per line, as text. Parse it before summing across lines.
         */
        private String postage;
        private boolean checked; // 本地选中状态

        public CartListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_spec_value() {
            return goods_spec_value;
        }

        public void setGoods_spec_value(String goods_spec_value) {
            this.goods_spec_value = goods_spec_value;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
