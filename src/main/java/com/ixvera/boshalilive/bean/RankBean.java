/*
 * Holds one contribution-ranking row: avatar, nickname and score.
 */
package com.ixvera.boshalilive.bean;

/**
 * 贡献榜
 */
public class RankBean {
    private String avatar;
    private String nickname;
    /**
     * Parse the score before comparing. Text order differs from number order: "9" sorts after
     * "10".
     */
    private String score; // 整数字符串

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
