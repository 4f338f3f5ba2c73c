/*
 * Holds the claim record of one red packet: how many shares were claimed out of the total, and one
 * log entry per claim with the claimer's nickname, avatar, amount and time.
 */
package com.ixvera.boshalilive.bean;

import java.util.List;

/**
 * 红包领取详情（GET_LOG）
 */
public class RedPacketReceiptDetailsBean {
    private int current_number; // 已领取个数
    /**
     * Shares left is number minus current_number; with 3 of 5 claimed, 2 remain. Both read 0 until
     * set.
     */
    private int number; // 红包总个数
    /**
     * One entry per claim. May be null, so guard before iterating.
     */
    private List<LoglistBean> loglist;

    public int getCurrent_number() {
        return current_number;
    }

    public void setCurrent_number(int current_number) {
        this.current_number = current_number;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<LoglistBean> getLoglist() {
        return loglist;
    }

    public void setLoglist(List<LoglistBean> loglist) {
        this.loglist = loglist;
    }

    public static class LoglistBean {
        private String nickname;
        private String avatar;
        /**
         * Amount as text. To sum several, parse them, ideally with BigDecimal, to avoid binary
         * floating-point rounding.
         */
        private String money;
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
