/*
 * Holds the follow state returned after a follow action as a single int that reads 0 until set.
 */
package com.ixvera.boshalilive.bean;

/**
 * 关注结果
 */
public class FollowResultBean {
    private int follow; // 0 未关注

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
