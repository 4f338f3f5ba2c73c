/*
 * Product search screen that posts a keyword query to the search endpoint one page at a time and
 * shows the results in a two-column grid. A query starts from the search button or the keyboard
 * search action. The keyword, page number and refresh flags are fields shared by the click
 * handler, the pull-to-refresh listener and the request callback. Each request callback ends in
 * showPage, which hands the page to DealRefreshHelper to replace or append the list and decide
 * whether more pages may load. Tapping an item child opens the product detail screen with that
 * item's id.
 */
package com.ixvera.boshalilive.ui.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.MallCommodityAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CommoditySimpleBean;
import com.ixvera.boshalilive.bean.GetCommodityListResult;
import com.ixvera.boshalilive.bean.PullRefreshBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.utils.DealRefreshHelper;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索商品：按关键字分页查 SEARCH_LIST，点商品进商品详情。
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;

    /**
     * Backing list handed to the adapter. DealRefreshHelper clears and appends it in place, so it
     * must stay this same instance.
     */
    private final List<CommoditySimpleBean> mCommodityList = new ArrayList<>();
    /**
     * Holds the page number and the refreshing and loading flags, shared between the listeners and
     * the request callback.
     */
    private final PullRefreshBean mPullRefreshBean = new PullRefreshBean();
    private MallCommodityAdapter mAdapter;
    /** 刷新和加载更多沿用上次搜索的关键字 */
    private String mKeywords = "";

    public static void startSearchActivity(Activity activity, Bundle bundle) {
        KaWaZhiBoApplication.openActivity(activity, SearchActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        rlvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new MallCommodityAdapter(R.layout.item_mall_recommend_commodity, mCommodityList);
        // Only item child clicks land here. The position indexes mCommodityList because the
        // adapter was built on that list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("commodity_id", mCommodityList.get(position).getId());
            KaWaZhiBoApplication.openActivity(mContext, CommodityDetailActivity.class, bundle);
        });
        rlvList.setAdapter(mAdapter);
        stfLayout.setRefreshHeader(new ClassicsHeader(mContext));
        stfLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // 搜索之前没有可加载的下一页
        stfLayout.setEnableLoadMore(false);
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1 with the last searched keywords. It re-enables
                // loading more, since a short earlier page may have switched it off.
                mPullRefreshBean.pageIndex = 1;
                mPullRefreshBean.isRefreshing = true;
                stfLayout.setEnableLoadMore(true);
                search();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request. If that page fails,
                // DealRefreshHelper steps it back so the next load-more asks for the same page
                // again.
                mPullRefreshBean.pageIndex++;
                mPullRefreshBean.isLoadMoreing = true;
                search();
            }
        });
        // The keyboard search action acts like the search button and returns true to consume it.
        // Other actions return false and fall through to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            onViewClicked(v);
            return true;
        });
    }

    @OnClick({R.id.img_back, R.id.tv_search})
    public void onViewClicked(View view) {
        // The editor action also calls this method, passing the text field, so that case goes down
        // the search path.
        if (view.getId() == R.id.img_back) {
            finish();
            return;
        }
        // A new search resets to page 1, so its result replaces the list. An empty keyword is
        // still sent.
        mKeywords = etSearch.getText().toString().trim();
        mPullRefreshBean.pageIndex = 1;
        stfLayout.setEnableLoadMore(true);
        // The loading dialog appears only for explicit searches, and all three request callbacks
        // dismiss it. Pull gestures rely on the layout's own header and footer instead.
        StyledDialogUtils.getInstance().loading(mContext);
        search();
    }

    private void search() {
        // Posts the query as JSON with type 0, an empty cid, the current page and mKeywords.
        // Success, server error and network failure each end in showPage, which finishes the
        // refresh layout's gesture.
        BaseOkHttpClient.newBuilder()
                .addParam("type", 0)
                .addParam("page", mPullRefreshBean.pageIndex)
                .addParam("cid", "")
                .addParam("keywords", mKeywords)
                .url(NetUrlUtils.SEARCH_LIST)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // An empty body or unparsable JSON yields null, which showPage treats as a failed
                // page rather than an empty result.
                GetCommodityListResult result = TextUtils.isEmpty(data) ? null
                        : ParseJsonHelper.getEntity(data, GetCommodityListResult.class);
                showPage(result == null ? null : result.getLists());
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // A server error shows its message. A network failure only ends the loading state,
                // with no message.
                toast(msg);
                showPage(null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                showPage(null);
            }
        });
    }

    /** list 为 null：这一页没取到，列表不变 */
    private void showPage(List<CommoditySimpleBean> list) {
        // A null list leaves the data unchanged, apart from stepping back a failed load-more page.
        // An empty non-null list on page 1 clears the grid and shows the no-data view.
        new DealRefreshHelper<CommoditySimpleBean>().dealDataToUI(stfLayout, mAdapter, lyViewNoData, list, mCommodityList, mPullRefreshBean);
    }
}
