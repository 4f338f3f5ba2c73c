/*
 * Holds the reply to placing an order as three plain Strings. Nothing here parses or checks them.
 */
package com.ixvera.boshalilive.bean;

/**
 * 下单结果
 */
public class CreatOrderSuccessBean {
    private String order_sn; // 多店铺时以 "," 连接
    /**
     * Amount still to pay, as text. Parse it before comparing or adding.
     */
    private String pay_money;
    private String sn; // 充值订单号

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
