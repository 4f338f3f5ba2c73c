/*
 * Shows a two-column grid of live streams for the value passed in the fragment's "index" argument,
 * loading it page by page from the home live-list endpoint. initView builds the RecyclerView and
 * its single grid sub-adapter, fires the first request, then wires pull-to-refresh and load-more,
 * which both reuse the same request method. Each response goes through dealDataToUI, which merges
 * the page into the list for the current category, decides whether more pages can load and toggles
 * the empty view. mIsRefresh and mIsLoadMore mark which gesture is in flight, keep the two
 * gestures from overlapping, and are cleared on every callback path.
 */
package com.ixvera.boshalilive.frag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.LazyBaseFragments;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.MainAttentionLiveListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.live.LookLiveActivity;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/**
 * 精彩推荐
 */
public class NewLiveFragment extends LazyBaseFragments {

    @BindView(R.id.rlv_category)
    RecyclerView rlvCategory;//列表
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;//刷新区域
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;//暂无视频
    /**
     * Only used as the last-page threshold in dealDataToUI; it is not sent with the request, so
     * any page returning fewer than 2 items ends paging.
     */
    private int mPageSize = 2; //每页数量
    /**
     * Selects which list the shared callbacks update: 0 for the recommend list, 1 for the
     * attention list, which is the only one bound to an adapter.
     */
    private int mCurrentCategory = 1; //当前列表类别，默认为关注列表
    private int mRecommendPageIndex = 1; //推荐新闻列表页码
    private int mAttentionPageIndex = 1; //关注新闻列表页码
    private int mRecommendTotalDy = 0; //推荐列表滑动的距离
    private int mAttentionTotalDy = 0; //关注列表滑动的距离
    private BaseActivity mActivity;
    /**
     * Set by onLoadMore and cleared when the request's callback returns; onRefresh checks it, and
     * onLoadMore checks mIsRefresh, so a refresh and a load-more never overlap.
     */
    private boolean mIsLoadMore = false; //是否加载更多
    private boolean mIsRefresh = false; //是否正在刷新
    private boolean mIsRecommendFinishLoadMore = false;
    private boolean mIsAttentionFinishLoadMore = false;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//顶部Tab 数据
    private List<LiveInfoBean> mRecommendLiveList = new ArrayList<>(); //推荐直播数据列表
    private List<LiveInfoBean> mAttentionLiveList = new ArrayList<>(); //关注直播数据列表
    private DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;

    private MainAttentionLiveListAdapter mMainAttentionLiveListAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_new_live, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Empty or not, mCateId also picks the request's type parameter: "99" when empty, "9999"
        // otherwise.
        mCateId = getArguments().getString("index");

        // Must run before setAttentionAdapter, which adds to mAdapters and calls mDelegateAdapter,
        // both created here.
        initRecyclerView();
        setAttentionAdapter();
        // First page load: mIndexPage starts at 1 and neither gesture flag is set, so dealDataToUI
        // appends to the empty list.
        getMainTopicLiveList("9999");
        initRefreshLayout();
        addOnScrollListener();
    }


    private void addOnScrollListener() {
        rlvCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //记录列表滑动距离
                if (mCurrentCategory == 0) { //推荐新闻页面
                    // Subtracting dy makes the total go negative as the list scrolls toward its
                    // end: 30px toward the end then 10px back leaves -20.
                    mRecommendTotalDy = mRecommendTotalDy - dy;
                } else if (mCurrentCategory == 1) { //关注新闻页面
                    mAttentionTotalDy = mAttentionTotalDy - dy;
                }
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        stfLayout.setRefreshHeader(new ClassicsHeader(mContext)); //设置下拉刷新 头部
        stfLayout.setRefreshFooter(new ClassicsFooter(mContext)); //设置上拉加载 底部
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A running refresh owns the spinners and the page number, so the load-more
                // spinner is closed at once without sending a request.
                if (mIsRefresh) {
                    stfLayout.finishLoadMore();
                    return;
                }
                // Advanced before the request, which sends mIndexPage; dealDataToUI steps it back
                // only when the parsed page is null.
                mIndexPage = mIndexPage + 1;
                mIsLoadMore = true;
                if (mCurrentCategory == 0) { //当前界面为推荐直播列表
                    getMainTopicLiveList("9999");
                } else if (mCurrentCategory == 1) { //当前界面为关注列表
                    getMainTopicLiveList("9");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mIsLoadMore) {
                    stfLayout.finishRefresh();
                    return;
                }
                // Back to page 1; with mIsRefresh set, dealDataToUI clears the old items before
                // appending the new page. Load-more is re-enabled because an earlier last-page or
                // empty result may have switched it off.
                mIndexPage = 1;
                mIsRefresh = true;
                stfLayout.setEnableLoadMore(true);
                if (mCurrentCategory == 0) { //当前界面为推荐直播列表
                    getMainTopicLiveList("9999");
                } else if (mCurrentCategory == 1) { //当前界面为关注列表
                    getMainTopicLiveList("9");
                }

            }
        });
    }


    private void setAttentionAdapter() {
        // Built once; the null check keeps the adapter and its click listener from being
        // recreated. The grid has two columns with 12dp gaps and 12dp side margins.
        if (mMainAttentionLiveListAdapter == null) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setHGap(ScreenUtils.dip2px(mContext, 12));
            gridLayoutHelper.setVGap(ScreenUtils.dip2px(mContext, 12));
            gridLayoutHelper.setMarginLeft(ScreenUtils.dip2px(mContext, 12));
            gridLayoutHelper.setMarginRight(ScreenUtils.dip2px(mContext, 12));
            gridLayoutHelper.setAutoExpand(false);
            mMainAttentionLiveListAdapter = new MainAttentionLiveListAdapter(mContext, gridLayoutHelper);

            mMainAttentionLiveListAdapter.setOnButtonClickListener(new MainAttentionLiveListAdapter.OnButtonClickListener() {
                @Override
                public void onClickItem(LiveInfoBean bean) {
                    // Guests are sent to login instead of the player; logged-in users open
                    // LookLiveActivity with the clicked item under the "liveinfo" key.
                    if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                        ActivityUtils.startActivity(LoginActivity.class);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("liveinfo", bean);
                    ActivityUtils.startActivity(bundle, LookLiveActivity.class);
                }
            });
        }
        // The add runs on every call, outside the null check; initView calls this method once.
        mAdapters.add(mMainAttentionLiveListAdapter);
        mDelegateAdapter.setAdapters(mAdapters);
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        rlvCategory.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rlvCategory.setRecycledViewPool(recycledViewPool);
        // Keeps up to 20 recycled views of view type 1 in the pool attached to this list.
        recycledViewPool.setMaxRecycledViews(1, 20); //刷新复用基本类型
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        rlvCategory.setAdapter(mDelegateAdapter);

        mAdapters = new LinkedList<DelegateAdapter.Adapter>();

    }


    private String mCateId = "";

    /**
     * Posts cate_id, type and page as JSON; page is read from mIndexPage at call time, so callers
     * must set the page before calling.
     */
    private void getMainTopicLiveList(String type) {
        BaseOkHttpClient.newBuilder()
                .addParam("cate_id", "" + mCateId)
                .addParam("type", StringUtils.isEmpty(mCateId) ? "99" : "9999")
                .addParam("page", mIndexPage)//page  默认1
                .url(NetUrlUtils.GET_HOME_LIVE_LIST)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Both spinners are closed because either gesture, or the first load, may
                        // have started this request.
                        stfLayout.finishLoadMore();
                        stfLayout.finishRefresh();
                        StyledDialogUtils.getInstance().dismissLoading(mActivity);
                        // An empty body leaves the list as it is and shows the server message; the
                        // flags are still cleared so the next gesture is not blocked.
                        if (TextUtils.isEmpty(data)) {
                            mIsLoadMore = false;
                            mIsRefresh = false;
                            ToastUtils.showShort(msg);
                            return;
                        }
                        // An empty JSON object also leaves the list and the load-more state
                        // unchanged.
                        if (data.equals("{}")) {
                            mIsLoadMore = false;
                            mIsRefresh = false;
                            return;
                        }
                        List<LiveInfoBean> liveList = ParseJsonHelper.getEntity(data, LiveInfoBean.class);

                        if (mCurrentCategory == 0) { //推荐新闻
                            dealDataToUI(liveList, mRecommendLiveList);
                        } else if (mCurrentCategory == 1) { //关注新闻
                            dealDataToUI(liveList, mAttentionLiveList);
                        }
                        // Cleared only after dealDataToUI, which reads mIsRefresh to decide
                        // whether to replace the list and mIsLoadMore to roll back the page.
                        mIsLoadMore = false;
                        mIsRefresh = false;
                        if (mIsFirstEnter) {
                            mIsFirstEnter = false;
                            rlvCategory.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        stfLayout.finishLoadMore();
                        stfLayout.finishRefresh();
                        // On a failed first page the adapter's items are dropped; failures on
                        // later pages keep what is shown.
                        if (mIndexPage == 1) {
                            mMainAttentionLiveListAdapter.clear();
                        }
                        if (mCurrentCategory == 0) { //推荐新闻
                            // An empty page makes dealDataToUI switch off load-more and show the
                            // no-data view if the stored list is empty; mIndexPage is not rolled
                            // back, since that happens only for a null page.
                            dealDataToUI(new ArrayList<LiveInfoBean>(), mRecommendLiveList);
                        } else if (mCurrentCategory == 1) { //关注新闻
                            dealDataToUI(new ArrayList<LiveInfoBean>(), mAttentionLiveList);
                        }

                        StyledDialogUtils.getInstance().dismissLoading(mActivity);
                        mIsLoadMore = false;
                        mIsRefresh = false;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Same handling as onError except the adapter is never cleared, so items
                        // already shown stay.
                        stfLayout.finishLoadMore();
                        stfLayout.finishRefresh();
                        if (mCurrentCategory == 0) { //推荐新闻
                            dealDataToUI(new ArrayList<LiveInfoBean>(), mRecommendLiveList);
                        } else if (mCurrentCategory == 1) { //关注新闻
                            dealDataToUI(new ArrayList<LiveInfoBean>(), mAttentionLiveList);
                        }
                        StyledDialogUtils.getInstance().dismissLoading(mActivity);
                        mIsLoadMore = false;
                        mIsRefresh = false;
                    }
                });
    }

    boolean mIsFirstEnter = true;
    /**
     * The page number sent with every request, shared by both categories.
     */
    private int mIndexPage = 1;

    /**
     * Merges one parsed page into liveList, then sets the load-more state and the empty view from
     * the result.
     */
    private void dealDataToUI(List<LiveInfoBean> newData, List<LiveInfoBean> liveList) {
        if (newData != null) {
            // An empty page means no further pages, so load-more is switched off and the stored
            // list is left untouched.
            if (newData.size() == 0) {
                stfLayout.setEnableLoadMore(false);
            } else {
                if (mIsRefresh) {
                    liveList.clear();
                }
                liveList.addAll(newData);
                if (mCurrentCategory == 0) { //推荐直播
                } else if (mCurrentCategory == 1) { //关注直播
                    mMainAttentionLiveListAdapter.setDatas(liveList);
                }
                // A page shorter than mPageSize marks the end: with mPageSize 2, a 1-item page
                // disables load-more while a 2-item page keeps it on.
                if (newData.size() < mPageSize) {
                    stfLayout.setEnableLoadMore(false);
                    if (mCurrentCategory == 0) { //推荐直播
                        mIsRecommendFinishLoadMore = true;
                    } else if (mCurrentCategory == 1) { //关注直播
                        mIsAttentionFinishLoadMore = true;
                    }
                } else {
                    stfLayout.setEnableLoadMore(true);
                    if (mCurrentCategory == 0) { //推荐直播
                        mIsRecommendFinishLoadMore = false;
                    } else if (mCurrentCategory == 1) { //关注直播
                        mIsAttentionFinishLoadMore = false;
                    }
                }
            }
        } else {
            // A null page means parsing gave nothing, so only a pending load-more's page increment
            // is undone.
            if (mIsLoadMore) {
                mIndexPage--;
            }
        }
        // Checks the stored list, not the new page, so a failed load-more over loaded items keeps
        // the no-data view hidden.
        if (liveList.size() == 0) {
            if (mCurrentCategory == 0) {
            } else if (mCurrentCategory == 1) {
                mMainAttentionLiveListAdapter.notifyDataSetChanged();
            }
            lyViewNoData.setVisibility(View.VISIBLE);
        } else {
            lyViewNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initData() {
    }

}
