/*
 * Describes a coupon: its amount off, the minimum order amount, its validity window, whether the
 * user already holds it, and its scope and store. It is Serializable, so a coupon can be written
 * out whole, for example to pass it between screens. Every field is a String or an int, which
 * serialize without extra work.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;

/**
 * 优惠券
 */
public class DiscountBean implements Serializable {
    private String id;
    private String name;
    /**
     * Validity start and end, kept as text. Nothing in this class parses or compares them.
     */
    private String start_time;
    private String end_time;
    private String money;
    private String is_use; // "1" 已领取
    /**
     * As an int it reads 0 until set, which is not the store-only value.
     */
    private int use_type; // 2 仅限店铺
    /**
     * Store the coupon belongs to, relevant when use_type is 2.
     */
    private String store_id;
    /**
     * Minimum order amount as text. An eligibility check must parse both this and money before
     * comparing them.
     */
    private String min_order_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getMin_order_money() {
        return min_order_money;
    }

    public void setMin_order_money(String min_order_money) {
        this.min_order_money = min_order_money;
    }
}
