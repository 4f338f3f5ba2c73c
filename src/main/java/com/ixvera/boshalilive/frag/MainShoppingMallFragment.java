/*
 * Builds the shopping-mall tab: a top ad carousel with its own dot row, a second ad carousel that
 * can open the platform discount screen, a horizontally scrolling category grid, and a two-tab
 * list of recommended commodities or live rooms shown in one grid. initView wires the views and
 * fires the first requests, and each server call goes through BaseOkHttpClient and updates views
 * in its callback. Both tabs and a category tap share one PullRefreshBean for the page number and
 * the refresh and load-more flags. A list response re-attaches its adapter to rlvAd, so the grid
 * shows whichever list answered last. onAttach fills mActivity, which initView and the callbacks
 * use.
 */
package com.ixvera.boshalilive.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.LazyBaseFragments;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.MallCategoryAdapter;
import com.ixvera.boshalilive.adapter.MallCommodityAdapter;
import com.ixvera.boshalilive.adapter.MallLiveAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.BannerBean;
import com.ixvera.boshalilive.bean.Classify;
import com.ixvera.boshalilive.bean.CommoditySimpleBean;
import com.ixvera.boshalilive.bean.GetCommodityListResult;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.bean.PullRefreshBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.NearByShopActivity;
import com.ixvera.boshalilive.ui.NormalWebViewActivity;
import com.ixvera.boshalilive.ui.PlatformDiscountActivity;
import com.ixvera.boshalilive.ui.live.LookLiveActivity;
import com.ixvera.boshalilive.ui.search.SearchActivity;
import com.ixvera.boshalilive.utils.DealRefreshHelper;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.utils.StatusBarUtil;
import com.ixvera.boshalilive.widget.CommItemDecoration;
import com.ixvera.boshalilive.widget.CustomRecyclerView;
import com.ixvera.boshalilive.widget.DividerGridItemDecoration;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//商城
public class MainShoppingMallFragment extends LazyBaseFragments {

    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.llyt_banner_dot)
    LinearLayout llytBannerDot;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.rlv_ad)
    CustomRecyclerView rlvAd;
    @BindView(R.id.tab_category)
    TabLayout tabCategory;
    @BindView(R.id.card_center)
    CardView cardCenter;
    @BindView(R.id.view_grey)
    View viewGrey;
    @BindView(R.id.view_white)
    View viewWhite;
    @BindView(R.id.rlv_center)
    RecyclerView rlvCenter;
    @BindView(R.id.banner_advert)
    Banner bannerAdvert;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.llyt_search)
    LinearLayout llytSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.flyt_banner)
    FrameLayout flytBanner;
    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    @BindView(R.id.rlyt_center)
    RelativeLayout rlytCenter;
    /**
     * Set in onAttach by casting the host context, so it is available before initView and the
     * network callbacks run.
     */
    private BaseActivity mActivity;

    /**
     * Backed by mCommodityLst, so changing that list and notifying this adapter changes the
     * commodity grid.
     */
    MallCommodityAdapter mMallCommodityAdapter;
    /**
     * Backed by mLiveList and attached to rlvAd only when a live-list response arrives.
     */
    MallLiveAdapter mMallLiveAdapter;
    private List<LiveInfoBean> mLiveList = new ArrayList<>();
    private List<CommoditySimpleBean> mCommodityLst = new ArrayList<>();
    /**
     * Filled only by the GET_SHOP_TYPE response and read by index when a category cell is tapped.
     */
    List<Classify> mCommodityCategoryList = new ArrayList<>();
    /**
     * One paging state for the commodity tab, the live tab and category searches, so switching
     * between them restarts from page 1 instead of keeping a page per list.
     */
    PullRefreshBean mPullRefreshBean = new PullRefreshBean();
    /**
     * 0 means the commodity tab and 1 the live tab; refreshData and loadMoreData pick their
     * request from it.
     */
    int mCurrentTab = 0;

    /**
     * Returns a new fragment each call, with no arguments bundle.
     */
    public static MainShoppingMallFragment getInstance() {
        return new MainShoppingMallFragment();
    }

    /**
     * Starts empty and is swapped for each non-empty typeid "2" ad list, because the bannerAdvert
     * click listener indexes into it.
     */
    private List<BannerBean> mBeanListAdvert = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes are not applied against a
        // container.
        mRootView = inflater.inflate(R.layout.frag_main_shopping_mall, null);
        return mRootView;
    }

    @Override
    public void initView() {
        StatusBarUtil.setPaddingSmart(mActivity, viewCustomStatusBar);
        // The refresh layout is configured before any request is made, since the list callbacks
        // pass stfLayout to DealRefreshHelper.
        initRefreshLayout();
        // Creates both adapters before initTabs and getCommodityList, which read
        // mMallCommodityAdapter and mMallLiveAdapter.
        initRecyclerView();
        // Tabs are added before their listener is set, so the first tab's automatic selection
        // loads nothing; the first commodity page comes from getCommodityList below.
        initTabs();
        StatusBarUtil.getStatusBarHeight(mActivity);
        ivShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 附近的店铺
                Intent intent = new Intent(mContext, NearByShopActivity.class);
                startActivity(intent);
            }
        });
        ViewGroup.LayoutParams layoutParams = cvBanner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The banner card is sized from the screen width at a 0.26 ratio; for a width of 1080 px
        // the height is 280.8, cut to 280 by the int cast.
        layoutParams.height = (int) (KaWaZhiBoApplication.getWidth() * 0.26);
        cvBanner.setLayoutParams(layoutParams);
        // Banner setup runs before the ad requests, so the discount banner already has its loader
        // and click handling when its images arrive.
        initBanner();
        // Top carousel, typeid "1"; it is not requested again on pull-to-refresh.
        setAdBanner();
        setAdBannerDiscount();
        setCenterCategory();
        // Loads page 1 of the commodity tab, which is the tab selected at start.
        getCommodityList();
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the search screen with an empty bundle.
                KaWaZhiBoApplication.openActivity(mContext, SearchActivity.class, bundle);
            }
        });
    }

    private void setCenterCategory() {
        // Two rows laid out horizontally: items fill each column top to bottom and the grid
        // scrolls sideways, so 6 categories make 3 columns.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);

        rlvCenter.setLayoutManager(layoutManager);
        rlvCenter.setHasFixedSize(true);
        // The adapter holds mCommodityCategoryList itself, so the response further down only needs
        // addAll and notifyDataSetChanged.
        MallCategoryAdapter mallCategoryAdapter = new MallCategoryAdapter(R.layout.item_category, mCommodityCategoryList);
        mallCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap before the categories arrive, or after an empty response, does nothing.
                if (mCommodityCategoryList == null || mCommodityCategoryList.size() == 0) {
                    return;
                }
                // The loading dialog opened here is closed by getShopList's callbacks.
                StyledDialogUtils.getInstance().loading(mContext);
                // position indexes the same list the adapter shows, so it maps straight to the
                // tapped category.
                String cateId = mCommodityCategoryList.get(position).getId();
                getShopList(cateId);


            }
        });
        rlvCenter.setAdapter(mallCategoryAdapter);
        // Two decorations are stacked: the grid divider and a 1 dp horizontal line in
        // color_ededed.
        rlvCenter.addItemDecoration(new DividerGridItemDecoration(mActivity));
        rlvCenter.addItemDecoration(CommItemDecoration.createHorizontal(mActivity, getResources().getColor(R.color.color_ededed), SizeUtils.dp2px(1)));
        // Keeps the center block at least 50 dp tall while the category list is still empty.
        rlytCenter.setMinimumHeight(SizeUtils.dp2px(50));

        // Fetched once, from initView; the result is appended to the list, not swapped in.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_SHOP_TYPE)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);
            }

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);

                // An empty body shows the server message and leaves the grid as it was.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    return;
                }
                // Parses the body as a list of Classify; a null or empty result leaves the grid
                // unchanged.
                List<Classify> classifyList = ParseJsonHelper.getEntity(data, Classify.class);
                if (classifyList == null || classifyList.size() == 0) {
                    return;
                }
                mCommodityCategoryList.addAll(classifyList);
                mallCategoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);
            }
        });

    }

    /**
     * Fetches commodities for one category into the same list and adapter as the recommended
     * commodities, from page 1.
     */
    private void getShopList(String categoryId) {
        // A category search always starts from page 1. The category id is not kept, so a later
        // pull-to-refresh or load-more goes through refreshData or loadMoreData and fetches the
        // recommended list again.
        mPullRefreshBean.pageIndex = 1;
        // The request sends type 0, the page, the category id as cid and an empty keywords string
        // to SEARCH_LIST.
        BaseOkHttpClient.newBuilder()
                .addParam("type", 0)
                .addParam("page", mPullRefreshBean.pageIndex)
                .addParam("cid", categoryId)
                .addParam("keywords", "")
                .url(NetUrlUtils.SEARCH_LIST)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);
                mActivity.toast(msg);
            }

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // The shown commodities are cleared and the adapter notified before the new page
                // is handed over, so the category's results replace the grid rather than join it.
                mCommodityLst.clear();
                mMallCommodityAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    // rlvAd may be showing the live adapter, so the commodity adapter is attached
                    // again before the empty page is handed to the helper.
                    rlvAd.setAdapter(mMallCommodityAdapter);
                    new DealRefreshHelper<CommoditySimpleBean>().dealDataToUI(stfLayout, mMallCommodityAdapter, null, new ArrayList<CommoditySimpleBean>(), mCommodityLst, mPullRefreshBean);
                } else {
                    GetCommodityListResult result = ParseJsonHelper.getEntity(data, GetCommodityListResult.class);
                    // A body that cannot be parsed leaves the grid cleared, and stfLayout and the
                    // paging flags are left as they were.
                    if (null == result) return;
                    rlvAd.setAdapter(mMallCommodityAdapter);
                    List<CommoditySimpleBean> dataList = result.getLists();
                    // dataList is passed to DealRefreshHelper with the backing list, the adapter
                    // and the shared paging state.
                    new DealRefreshHelper<CommoditySimpleBean>().dealDataToUI(stfLayout, mMallCommodityAdapter, null, dataList, mCommodityLst, mPullRefreshBean);

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);
            }
        });

    }

    /**
     * Image loader shared by both carousels: it casts each image object to BannerBean, so
     * setImages must be given BannerBean lists, as both callers do.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object image, ImageView imageView) {
            // CENTER_CROP fills the banner frame and cuts off whatever does not fit the aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads the thumb URL of the item and shows image_placeholder until it arrives.
            ImageUtils.getPic(((BannerBean) image).getThumb(), imageView, context, R.drawable.image_placeholder);

        }
    }

    /**
     * Requests the typeid "1" ads and, when any come back, sets up the top carousel, its click
     * handling and its dot row.
     */
    private void setAdBanner() {
        BaseOkHttpClient.newBuilder()
                .addParam("typeid", "1")
                .url(NetUrlUtils.GET_MALL_AD)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);

            }

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);

                // An empty body shows the server message and leaves the carousel without images.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    return;
                }
                List<BannerBean> beanList = ParseJsonHelper.getEntity(data, BannerBean.class);
                if (beanList != null && beanList.size() > 0) {
                    // Images are set on this carousel only inside this callback, so its loader,
                    // autoplay and 4000 ms page delay are all applied here before start().
                    banner.setImages(beanList);
                    banner.setBannerStyle(0);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.isAutoPlay(true);
                    banner.setDelayTime(4000);
                    banner.setIndicatorGravity(6);
                    banner.start();
                    // The listener captures this response's beanList, so a click index always
                    // matches the images just set.
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            // Items with an empty href do nothing when tapped; the others open a
                            // titled web page named after the ad.
                            if (!StringUtils.isEmpty(beanList.get(i).getHref())) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isShowTitle", true);
                                bundle.putBoolean("isHtmlText", false);
                                bundle.putString("title", beanList.get(i).getName());
                                bundle.putString("url", beanList.get(i).getHref());
                                ActivityUtils.startActivity(bundle, NormalWebViewActivity.class);
                            }
                        }
                    });

                    // Dots are built only for two or more ads; one ad shows no dot row.
                    if (beanList.size() > 1) {
                        for (int index = 0; index < beanList.size(); index++) {
                            ImageView imageView = new ImageView(mActivity);
                            // The first dot starts selected and has default layout params; each
                            // later dot gets a 10 dp left margin. For 3 ads the row reads
                            // selected, unselected, unselected.
                            if (index != 0) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.leftMargin = SizeUtils.dp2px(10);
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageResource(R.drawable.banner_dot_unselected);
                            } else {
                                imageView.setImageResource(R.drawable.banner_dot_selected);
                            }

                            // Dots are appended to llytBannerDot without clearing it, so the row
                            // has one dot per ad for the single call made from initView.
                            llytBannerDot.addView(imageView);
                        }
                        // Keeps the dot row in step with the carousel, since the carousel's own
                        // indicator is not used for it.
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Also guards against the bound view being null once the views are
                                // unbound.
                                if (llytBannerDot == null || llytBannerDot.getChildCount() <= 1) {
                                    return;
                                }
                                int childCount = llytBannerDot.getChildCount();

                                // The page position is compared directly with the dot index: the
                                // matching dot is set selected and every other dot unselected, so
                                // exactly one is highlighted when position is in range.
                                for (int index = 0; index < childCount; index++) {
                                    ImageView imageView = (ImageView) llytBannerDot.getChildAt(index);
                                    if (position == index) {
                                        imageView.setImageResource(R.drawable.banner_dot_selected);
                                    } else {
                                        imageView.setImageResource(R.drawable.banner_dot_unselected);
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                    }
                }


            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);
            }
        });

    }

    /**
     * Loads the ads for typeid "2" into bannerAdvert, when the tab opens and on each pull-to-refresh.
     */
    private void setAdBannerDiscount() {
        BaseOkHttpClient.newBuilder()
                .addParam("typeid", "2")
                .url(NetUrlUtils.GET_MALL_AD)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);

            }

            @Override
            public void onSuccess(String data, String msg) {
                // Runs at start and on every pull-to-refresh, so each response restarts the
                // carousel with the latest list.
                StyledDialogUtils.getInstance().dismissLoading(mActivity);

                // An empty body shows the server message and keeps whatever the carousel already
                // shows.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    return;
                }
                // The field is replaced, not appended to, and only by a list that is passed to
                // setImages: the banner click listener reads it, so it keeps the shown images' list.
                List<BannerBean> beanList = ParseJsonHelper.getEntity(data, BannerBean.class);
                // A null or empty list keeps the previous images and mBeanListAdvert, so a refresh
                // that returns nothing does not blank the carousel.
                if (beanList != null && beanList.size() > 0) {
                    mBeanListAdvert = beanList;
                    bannerAdvert.setImages(mBeanListAdvert);
                    // The loader, style and delay were set once in initBanner; this call only
                    // supplies new images and restarts the carousel.
                    bannerAdvert.start();


                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);
            }
        });

    }

    private void initTabs() {
        // The order of titles fixes the tab positions: 0 is recommended commodities, 1 is
        // recommended live rooms, matching the switch below.
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.text_recommend_commodity));
        titleList.add(getString(R.string.text_recommend_liver));
        for (int index = 0; index < titleList.size(); index++) {
            tabCategory.addTab(tabCategory.newTab().setText(titleList.get(index)));
        }
        // The tab indicator spans the tab's content rather than the whole tab.
        tabCategory.setTabIndicatorFullWidth(false);
        tabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab lands here; tapping the current tab goes to
                // onTabReselected, which does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        //商品
                        mCurrentTab = 0;
                        // The list for the new tab is emptied before its page 1 is requested.
                        mCommodityLst.clear();
                        refreshData();
                        break;

                    case 1:
                        //直播
                        mCurrentTab = 1;
                        // The live list is emptied the same way before the live request starts.
                        mLiveList.clear();
                        refreshData();
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRefreshLayout() {
        // Classic header and footer give the pull-down and pull-up indicators.
        stfLayout.setRefreshHeader(new ClassicsHeader(mContext));
        stfLayout.setRefreshFooter(new ClassicsFooter(mContext));
        stfLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up asks for the next page of whichever tab is current.
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down reloads the discount carousel and page 1 of the current tab; the top
                // carousel and the categories are not requested again.
                setAdBannerDiscount();
                refreshData();
            }
        });
        // Every callback of this listener is empty except onHeaderMoving.
        stfLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Returns if the search bar or activity is gone; nothing follows the check.
                if (llytSearch == null || mActivity == null) {
                    return;
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
    }

    /**
     * Restarts the current tab at page 1; it is called for a pull-down and for a tab change.
     */
    private void refreshData() {
        // A refresh that starts while a load-more is in flight is dropped and the header animation
        // is stopped, so two requests never overwrite each other's page number.
        if (mPullRefreshBean.isLoadMoreing) {
            stfLayout.finishRefresh();
            return;
        }
        // For example, after pages 1 to 3 have loaded, a pull-down sets pageIndex back to 1 and
        // marks a refresh as running.
        mPullRefreshBean.pageIndex = 1;
        mPullRefreshBean.isRefreshing = true;
        // Load-more is switched back on, since the list starts paging again from page 1.
        stfLayout.setEnableLoadMore(true);
        // mCurrentTab picks the endpoint; both requests read pageIndex from the shared state.
        if (mCurrentTab == 0) {
            getCommodityList();
        } else {
            getLiveList();
        }
    }

    private void loadMoreData() {

        // The mirror of refreshData's guard: a load-more during a refresh is dropped and the
        // footer animation is stopped.
        if (mPullRefreshBean.isRefreshing) {
            stfLayout.finishLoadMore();
            return;
        }
        // The page is bumped before the request, so from page 1 the request asks for page 2.
        mPullRefreshBean.pageIndex++;
        // Marks the load-more as running, which makes refreshData drop pull-downs until it is
        // cleared.
        mPullRefreshBean.isLoadMoreing = true;
        if (mCurrentTab == 0) {
            getCommodityList();
        } else {
            getLiveList();
        }

    }

    private void initRecyclerView() {

        // Two columns, with vertical scrolling turned off, so the grid itself does not scroll
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The commodity and live adapters share rlvAd; the commodity adapter is attached first
        // because the commodity tab is selected at start.
        rlvAd.setHasFixedSize(true);
        rlvAd.setLayoutManager(gridLayoutManager);
        mMallCommodityAdapter = new MallCommodityAdapter(R.layout.item_mall_recommend_commodity, mCommodityLst);
        mMallCommodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item at the tapped position is ignored.
                if (mCommodityLst.get(position) == null) return;
                Bundle bundle = new Bundle();
                // The detail screen gets the commodity id under the key commodity_id.
                bundle.putString("commodity_id", mCommodityLst.get(position).getId());
                ActivityUtils.startActivity(bundle, CommodityDetailActivity.class);
            }
        });
        rlvAd.setAdapter(mMallCommodityAdapter);
        // Built now but attached only when getLiveList gets an answer.
        mMallLiveAdapter = new MallLiveAdapter(R.layout.item_mall_attention_live, mLiveList);
        mMallLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 进入直播间
                if (!LoginCheckUtils.checkUserIsLogin(mActivity)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                LiveInfoBean item = mLiveList.get(position);
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole LiveInfoBean is passed as a Serializable under liveinfo.
                bundle.putSerializable("liveinfo", item);
                ActivityUtils.startActivity(bundle, LookLiveActivity.class);

            }
        });

    }

    /**
     * 获取商品列表
     */
    private void getCommodityList() {
        // Asks GET_MALL_COMMODITY_LIST for the page in mPullRefreshBean with is_recommend 0; used
        // by the first load, by refresh and by load-more on the commodity tab.
        BaseOkHttpClient.newBuilder().addParam("page", mPullRefreshBean.pageIndex)
                .addParam("is_recommend", 0)
                .url(NetUrlUtils.GET_MALL_COMMODITY_LIST)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                // A server-side error shows its message only while the fragment is attached.
                if (mActivity != null) {
                    mActivity.toast(msg);
                }

                // Each branch of this callback attaches the commodity adapter again, because the
                // live tab may have swapped rlvAd's adapter.
                rlvAd.setAdapter(mMallCommodityAdapter);
                // An error hands the helper an empty page, so the same paging path runs as for a
                // page with no items.
                new DealRefreshHelper<CommoditySimpleBean>().dealDataToUI(stfLayout, mMallCommodityAdapter, null, new ArrayList<CommoditySimpleBean>(), mCommodityLst, mPullRefreshBean);


                StyledDialogUtils.getInstance().dismissLoading(mActivity);

            }

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mActivity);

                // An empty body is handled like an error: the message is shown and an empty page
                // goes to the helper.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    rlvAd.setAdapter(mMallCommodityAdapter);
                    new DealRefreshHelper<CommoditySimpleBean>().dealDataToUI(stfLayout, mMallCommodityAdapter, null, new ArrayList<CommoditySimpleBean>(), mCommodityLst, mPullRefreshBean);
                } else {
                    GetCommodityListResult result = ParseJsonHelper.getEntity(data, GetCommodityListResult.class);
                    // A body that cannot be parsed goes to the helper as a null page: the list
                    // stays, a load-more's page goes back, and the paging flags are cleared.
                    if (null == result) result = new GetCommodityListResult();
                    // Both the parsed page and the empty fallback go through the same adapter swap
                    // and helper call.
                    rlvAd.setAdapter(mMallCommodityAdapter);
                    List<CommoditySimpleBean> dataList = result.getLists();
                    new DealRefreshHelper<CommoditySimpleBean>().dealDataToUI(stfLayout, mMallCommodityAdapter, null, dataList, mCommodityLst, mPullRefreshBean);
                }


            }

            // A transport failure shows no message but still hands the helper an empty page and
            // closes the loading dialog.
            @Override
            public void onFailure(Call call, IOException e) {
                rlvAd.setAdapter(mMallCommodityAdapter);
                new DealRefreshHelper<CommoditySimpleBean>().dealDataToUI(stfLayout, mMallCommodityAdapter, null, new ArrayList<CommoditySimpleBean>(), mCommodityLst, mPullRefreshBean);


                StyledDialogUtils.getInstance().dismissLoading(mActivity);

            }
        });
    }

    private void getLiveList() {
        // Asks GET_HOME_LIVE_LIST for the page in mPullRefreshBean with type 9999, for refresh and
        // load-more on the live tab.
        BaseOkHttpClient.newBuilder().addParam("type", 9999)
                .addParam("page", mPullRefreshBean.pageIndex)
                .url(NetUrlUtils.GET_HOME_LIVE_LIST)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                // A server error shows its message only while the fragment is attached, then hands
                // the helper an empty live page.
                if (mActivity != null) {
                    mActivity.toast(msg);
                }

                // The live adapter is attached again so the live list replaces whatever commodity
                // grid was shown.
                rlvAd.setAdapter(mMallLiveAdapter);
                new DealRefreshHelper<LiveInfoBean>().dealDataToUI(stfLayout, mMallLiveAdapter, null, new ArrayList<LiveInfoBean>(), mLiveList, mPullRefreshBean);


                StyledDialogUtils.getInstance().dismissLoading(mActivity);

            }

            @Override
            public void onSuccess(String data, String msg) {
                // On success the refresh and load-more animations are ended here, before the page
                // is handed to the helper.
                stfLayout.finishLoadMore();
                stfLayout.finishRefresh();

                StyledDialogUtils.getInstance().dismissLoading(mActivity);
                // An empty body shows the server message and hands the helper an empty page.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    rlvAd.setAdapter(mMallLiveAdapter);
                    new DealRefreshHelper<LiveInfoBean>().dealDataToUI(stfLayout, mMallLiveAdapter, null, new ArrayList<LiveInfoBean>(), mLiveList, mPullRefreshBean);
                } else {
                    rlvAd.setAdapter(mMallLiveAdapter);
                    // The body is parsed as a plain list of LiveInfoBean, and the result goes to
                    // the helper as it is, even when parsing yields null.
                    List<LiveInfoBean> dataList = ParseJsonHelper.getEntity(data, LiveInfoBean.class);
                    new DealRefreshHelper<LiveInfoBean>().dealDataToUI(stfLayout, mMallLiveAdapter, null, dataList, mLiveList, mPullRefreshBean);
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure shows no message but still swaps in the live adapter, hands
                // over an empty page and closes the dialog.
                rlvAd.setAdapter(mMallLiveAdapter);
                new DealRefreshHelper<LiveInfoBean>().dealDataToUI(stfLayout, mMallLiveAdapter, null, new ArrayList<LiveInfoBean>(), mLiveList, mPullRefreshBean);


                StyledDialogUtils.getInstance().dismissLoading(mActivity);

            }
        });
    }

    /**
     * Left empty because initView makes every request.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The host must be a BaseActivity; any other host makes the cast throw.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    /**
     * When the tab becomes visible, the theme color is applied through the base fragment's
     * setThemeColor.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Visibility can be reported before the fragment is attached, so the theme is only set
            // once mActivity exists.
            if (mActivity != null) {
                setThemeColor(R.color.theme);
            }
        }
    }

    /**
     * Sets up the discount carousel before its data arrives: shared image loader, style 6 and a
     * 3000 ms page delay; setAdBannerDiscount only supplies images and starts it.
     */
    private void initBanner() {

        bannerAdvert.setImageLoader(new GlideImageLoader());
        bannerAdvert.setBannerStyle(6);
        bannerAdvert.setDelayTime(3000);
        bannerAdvert.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Reads the list most recently set on this carousel, so index i matches the tapped
                // image.
                String hrefType = mBeanListAdvert.get(i).getHref_type();
                // Only href_type "1" opens the platform discount screen; other values, including
                // null, do nothing.
                if ("1".equals(hrefType)) {
                    startActivity(new Intent(mContext, PlatformDiscountActivity.class));
                }

            }
        });

    }
}
