/*
 * Merges one fetched page into a paged list and updates the refresh layout. It ends any pull
 * gesture and rolls back the page number when a load-more fails. It replaces or appends the data
 * and switches off further loading when a page is empty or short. It then toggles the no-data view
 * and clears both busy flags.
 */
package com.ixvera.boshalilive.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.boshalilive.bean.PullRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表的数据处理：第 1 页替换列表，之后的页追加；结束下拉刷新和上拉加载；
 * 某页为空或比之前的页少时关闭上拉加载；列表为空时显示暂无数据的 view。
 */
public class DealRefreshHelper<T> {

    /**
     * @param stfLayout    下拉刷新布局
     * @param adapter      列表适配器，数据为 allData
     * @param lyViewNoData 暂无数据的 view，可为 null
     * @param newData      本次返回的数据，为 null 表示解析失败
     * @param allData      列表的全部数据
     * @param pullRefreshBean 页码和刷新状态
     */
    public void dealDataToUI(SmartRefreshLayout stfLayout, BaseQuickAdapter adapter, View lyViewNoData,
                             List<T> newData, List<T> allData, PullRefreshBean pullRefreshBean) {
        stfLayout.finishRefresh();
        stfLayout.finishLoadMore();
        int pageIndex = pullRefreshBean.pageIndex;
        if (newData == null) {
            // 数据有误，加载更多时页码退回，下次重新请求这一页
            if (pullRefreshBean.isLoadMoreing && pullRefreshBean.pageIndex > 1) {
                pullRefreshBean.pageIndex--;
            }
        } else {
            // The size before this page is merged, used below to work out the page size.
            int loadedCount = allData.size();
            if (pageIndex <= 1) {
                allData.clear();
            }
            allData.addAll(newData);
            adapter.notifyDataSetChanged();
            // 之前的页都是整页，每页条数 = 已加载条数 / 已加载页数
            boolean lessThanPage = pageIndex > 1 && newData.size() < loadedCount / (pageIndex - 1);
            if (newData.isEmpty() || lessThanPage) {
                stfLayout.setEnableLoadMore(false);
            }
        }
        if (lyViewNoData != null) {
            lyViewNoData.setVisibility(allData.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // Both flags are cleared after success and after failure, so the next gesture starts
        // clean.
        pullRefreshBean.isRefreshing = false;
        pullRefreshBean.isLoadMoreing = false;
    }
}
