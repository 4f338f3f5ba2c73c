/*
 * Holds one wallet-history entry: the coin change, a remark and a creation time. All three are
 * strings, so change_bobi must be parsed before any arithmetic.
 */
package com.ixvera.boshalilive.bean;

/**
 * 钱包明细（WALLET_LIST 的 data 数组项）
 */
public class AccountBean {
    private String change_bobi; // 变动博币
    private String remark; // 说明
    private String create_time;

    public String getChange_bobi() {
        return change_bobi;
    }

    public void setChange_bobi(String change_bobi) {
        this.change_bobi = change_bobi;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
