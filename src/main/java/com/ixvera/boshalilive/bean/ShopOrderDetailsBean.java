/*
 * Holds the full detail of one order: its number, times, payment type and status, the after-sale
 * flag, consignee and address, the money breakdown, the shipping fields, the shop name and the
 * ordered goods. Values are kept much as the server sends them, mostly as strings, and are read or
 * set through plain accessors. The goods list reuses the nested item type of the order list bean,
 * so both beans share one line shape.
 */
package com.ixvera.boshalilive.bean;

import java.util.List;

/**
 * 订单详情（DETAIL_ORDER）
 */
public class ShopOrderDetailsBean {
    private String sn;
    private String create_time;
    private String pay_time;
    /**
     * pay_type is an int, unlike most fields here, so a value never set stays 0, which matches
     * none of the codes listed.
     */
    private int pay_type; // 1 微信，2 支付宝，5 内购
    /**
     * order_status is also an int, so a missing status reads as 0 rather than null.
     */
    private int order_status;
    /**
     * Kept as a string, so test it with equals against "0", not as a number; null matches nothing.
     */
    private String service_complaints; // "0" 可申请售后
    private String consignee;
    private String phone;
    /**
     * The three region fields hold ids as strings, not display names.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    private String address;
    /**
     * goods_number and the money fields below are strings, so totals or comparisons must parse
     * them first, and an absent value is null, not zero.
     */
    private String goods_number;
    private String goods_money;
    private String freight_money;
    private String promot_money;
    private String paid_money;
    private String readme;
    private String shipping_code;
    private String shipping_bianma;
    private String shop_name;
    /**
     * Each entry is an order list goods item, so any change to that nested type also changes what
     * this bean holds.
     */
    private List<ShopAllOrderListBean.OrderGoodsBean> order_goods;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getService_complaints() {
        return service_complaints;
    }

    public void setService_complaints(String service_complaints) {
        this.service_complaints = service_complaints;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getFreight_money() {
        return freight_money;
    }

    public void setFreight_money(String freight_money) {
        this.freight_money = freight_money;
    }

    public String getPromot_money() {
        return promot_money;
    }

    public void setPromot_money(String promot_money) {
        this.promot_money = promot_money;
    }

    public String getPaid_money() {
        return paid_money;
    }

    public void setPaid_money(String paid_money) {
        this.paid_money = paid_money;
    }

    public String getReadme() {
        return readme;
    }

    public void setReadme(String readme) {
        this.readme = readme;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public String getShipping_bianma() {
        return shipping_bianma;
    }

    public void setShipping_bianma(String shipping_bianma) {
        this.shipping_bianma = shipping_bianma;
    }

    public String getShop_name() {
        return shop_name;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's data.
     */
    public List<ShopAllOrderListBean.OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<ShopAllOrderListBean.OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }
}
