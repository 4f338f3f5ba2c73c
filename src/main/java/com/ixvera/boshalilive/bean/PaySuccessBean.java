/*
 * Carries an order number and a paid amount, both Strings. It is Serializable, so it can be handed
 * to another screen whole.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;

/**
 * 支付成功页数据
 */
public class PaySuccessBean implements Serializable {
    private String order_sn;
    private String paid_money;

    /**
     * Explicit empty constructor; fields start null and are filled through setters.
     */
    public PaySuccessBean() {
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPaid_money() {
        return paid_money;
    }

    public void setPaid_money(String paid_money) {
        this.paid_money = paid_money;
    }
}
