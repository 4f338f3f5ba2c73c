/*
 * Describes one recharge option: an id, the money amount, and the bobi it buys, all Strings. It
 * also has a selection flag that starts false.
 */
package com.ixvera.boshalilive.bean;

/**
 * 充值档位
 */
public class PurchaseBean {
    private String id;
    private String money; // 金额
    private String bobi; // 博币数
    private boolean select; // 本地选中状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBobi() {
        return bobi;
    }

    public void setBobi(String bobi) {
        this.bobi = bobi;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
