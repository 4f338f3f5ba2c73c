/*
 * Shows the home page: live categories as tabs and, under them, a two-column grid of live rooms
 * for the selected category, with pull-to-refresh and load-more. initData fetches the categories
 * once, builds the tabs and starts the first load for the first category. Selecting a tab or
 * refreshing resets to page 1, while loading more raises the page. Every list request ends in
 * showPage, which passes the result to DealRefreshHelper together with the shared list and paging
 * bean. mCateId, mLiveList and mPullRefreshBean are the state these paths share, and each request
 * reads them at the moment it is sent.
 */
package com.ixvera.boshalilive.frag;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.LazyBaseFragments;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.MallLiveAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.HomeTabEntityBean;
import com.ixvera.boshalilive.bean.LiveClassifyBean;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.bean.PullRefreshBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.MessageActivity;
import com.ixvera.boshalilive.ui.live.LookLiveActivity;
import com.ixvera.boshalilive.ui.search.SearchActivity;
import com.ixvera.boshalilive.utils.DealRefreshHelper;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.utils.StatusBarUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页（旧版）：直播分类做 tab，列出选中分类的直播间，下拉刷新、上拉加载。
 */
public class MainHomeFragment extends LazyBaseFragments {
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rllv_home_head)
    RelativeLayout rllvHomeHead;
    @BindView(R.id.tab_category)
    CommonTabLayout tabCategory;
    @BindView(R.id.rlv_category)
    RecyclerView rlvCategory;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;
    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    /**
     * Set in onAttach by casting the context, so the host activity must be a BaseActivity or
     * attaching throws a ClassCastException.
     */
    private BaseActivity mActivity;

    /**
     * Replaced as a whole when the categories arrive. Tab positions index into it, so it has to
     * stay in the same order as the tabs built from it.
     */
    private List<LiveClassifyBean> mClassifyList = new ArrayList<>();
    /**
     * The adapter is built over this instance and it goes to DealRefreshHelper with every result,
     * so it is kept as one list and never reassigned.
     */
    private final List<LiveInfoBean> mLiveList = new ArrayList<>();
    /**
     * Holds the page index and the refresh and load-more flags that the request path sets and the
     * result helper reads.
     */
    private final PullRefreshBean mPullRefreshBean = new PullRefreshBean();
    private MallLiveAdapter mLiveAdapter;
    /**
     * Empty until the categories load, so a pull-to-refresh before then sends an empty cate_id.
     */
    private String mCateId = "";

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the root view's own layout parameters are not applied from
        // a parent.
        mRootView = inflater.inflate(R.layout.frag_main_home, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Uses mActivity, so this relies on onAttach having run before initView.
        StatusBarUtil.setPaddingSmart(mActivity, viewCustomStatusBar);
        rlvCategory.setLayoutManager(new GridLayoutManager(mContext, 2));
        mLiveAdapter = new MallLiveAdapter(R.layout.item_mall_attention_live, mLiveList);
        // The handler is on child clicks, not whole-item clicks. A logged-out user is sent to
        // login. Otherwise the room opens with the tapped LiveInfoBean under the key "liveinfo".
        mLiveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!LoginCheckUtils.checkUserIsLogin(mActivity)) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // position indexes mLiveList directly, which holds because the adapter was built over
            // this same list.
            bundle.putSerializable("liveinfo", mLiveList.get(position));
            ActivityUtils.startActivity(bundle, LookLiveActivity.class);
        });
        rlvCategory.setAdapter(mLiveAdapter);
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before sending, so after page 1 this request asks for page=2.
                mPullRefreshBean.pageIndex++;
                mPullRefreshBean.isLoadMoreing = true;
                getLiveList();
            }
        });
        tabCategory.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position maps to mClassifyList, which holds the categories in the same
                // order the tabs were built. Switching category restarts at page 1.
                mCateId = mClassifyList.get(position).getId();
                refreshData();
            }

            // Tapping the current tab again does nothing and does not reload.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initData() {
        // Runs once to load the categories. On a server error or network failure nothing happens,
        // so the tabs stay empty and no live list is requested.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_CLASSIFY).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<LiveClassifyBean> list = JSONUtils.jsonString2Beans(data, LiveClassifyBean.class);
                // With no categories, the tabs, mCateId and the list all stay as they were and no
                // live request is made.
                if (list == null || list.isEmpty()) {
                    return;
                }
                mClassifyList = list;
                ArrayList<CustomTabEntity> tabs = new ArrayList<>();
                for (LiveClassifyBean bean : list) {
                    tabs.add(new HomeTabEntityBean(bean.getName()));
                }
                tabCategory.setTabData(tabs);
                // The first category becomes current and is loaded at once.
                mCateId = list.get(0).getId();
                refreshData();
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * Resets to page 1, marks a refresh and turns load-more back on, so a new category or refresh
     * can page again even if load-more was switched off earlier.
     */
    private void refreshData() {
        mPullRefreshBean.pageIndex = 1;
        mPullRefreshBean.isRefreshing = true;
        stfLayout.setEnableLoadMore(true);
        getLiveList();
    }

    private void getLiveList() {
        // type is always "9999". cate_id and page are taken from the shared state at send time.
        BaseOkHttpClient.newBuilder().addParam("cate_id", mCateId).addParam("type", "9999")
                .addParam("page", mPullRefreshBean.pageIndex)
                .url(NetUrlUtils.GET_HOME_LIVE_LIST).json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // ParseJsonHelper turns the data into this page's list of rooms.
                showPage(ParseJsonHelper.getEntity(data, LiveInfoBean.class));
            }

            @Override
            public void onError(int code, String msg) {
                // The server message is shown, then null is passed on so the helper still ends the
                // refresh or load-more state.
                mActivity.toast(msg);
                showPage(null);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                showPage(null);
            }
        });
    }

    /**
     * Success, error and failure all end here, so the refresh layout, empty view, list and paging
     * state are updated in one place.
     */
    private void showPage(List<LiveInfoBean> list) {
        new DealRefreshHelper<LiveInfoBean>().dealDataToUI(stfLayout, mLiveAdapter, lyViewNoData, list, mLiveList, mPullRefreshBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    /**
     * tv_addr 没有处理，点了没有反应。
     */
    @OnClick({R.id.tv_addr, R.id.iv_msg, R.id.llyt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                // Messages need login, so a logged-out user goes to login instead.
                if (!LoginCheckUtils.checkUserIsLogin(mActivity)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    ActivityUtils.startActivity(MessageActivity.class);
                }
                break;
            case R.id.llyt_search:
                Bundle bundle = new Bundle();
                // key_from 0 is passed to the search page in the bundle.
                bundle.putInt("key_from", 0);
                SearchActivity.startSearchActivity(mActivity, bundle);
                break;
        }
    }
}
