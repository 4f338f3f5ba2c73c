/*
 * Holds paging and loading state in three public fields. The page index starts at 1.
 */
package com.ixvera.boshalilive.bean;

/**
 * 下拉刷新/上拉加载的分页状态
 */
public class PullRefreshBean {
    public int pageIndex = 1;
    public boolean isRefreshing;
    public boolean isLoadMoreing;
}
