/*
 * Shows one anchor's shop: a header with the shop profile and fan count, a row of goods-category
 * tabs, two ad banners, and one list that puts a goods block above the anchor's playback records.
 * initData reads the anchor id from the intent, sets up the list and load-more footer, then
 * requests shop info. A successful reply fills the header, starts the shop banner request and
 * requests the "All" goods, and that goods reply builds the list through setFirstView. Picking a
 * tab swaps only the goods item at index 0, and load-more appends later playback pages to the same
 * list. Following the shop or opening a chat needs a logged-in user and loaded shop info.
 */
package com.ixvera.boshalilive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.AnchorShopAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.AnchorInfoBean;
import com.ixvera.boshalilive.bean.AnchorShopInfoBean;
import com.ixvera.boshalilive.bean.BannerBean;
import com.ixvera.boshalilive.bean.CommoditySimpleBean;
import com.ixvera.boshalilive.bean.FollowResultBean;
import com.ixvera.boshalilive.bean.GetCommodityListResult;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.bean.MessageEvent;
import com.ixvera.boshalilive.bean.MultiItemShopBean;
import com.ixvera.boshalilive.bean.PullRefreshBean;
import com.ixvera.boshalilive.bean.StateMessage;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.live.LookLiveActivity;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.utils.StatusBarUtil;
import com.ixvera.boshalilive.widget.AnchorInfoDialog;
import com.ixvera.boshalilive.widget.CircleImageView;
import com.ixvera.boshalilive.widget.CustomRecyclerView;
import com.ixvera.boshalilive.widget.MyLinearLayoutManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.helper.HyphenateHelper;
import com.hyphenate.helper.ui.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife annotations from activity_anchor_shop. Network callbacks and
 * click handlers below write straight into these fields.
 */
public class AnchorShopActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_attention)
    ImageView imgAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.btn_contact_business)
    Button btnContactBusiness;
    @BindView(R.id.recycle)
    CustomRecyclerView recycle;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rlyt_to_attention)
    LinearLayout rlytToAttention;
    @BindView(R.id.rlyt_head)
    RelativeLayout rlytHead;
    @BindView(R.id.flyt_head)
    FrameLayout flyt_head;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_score_count)
    TextView tvScoreCount;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_fans_number)
    TextView tvFansNumber;
    @BindView(R.id.tab_category)
    TabLayout tabCategory;
    @BindView(R.id.card_tab)
    CardView cardTab;
    @BindView(R.id.iv_shop_bg)
    ImageView iv_shop_bg;
    @BindView(R.id.banner_advert)
    Banner bannerAdvert;
    @BindView(R.id.banner_advert2)
    Banner bannerAdvert2;
    @BindView(R.id.cv_banner2)
    CardView cvBanner2;
    @BindView(R.id.cv_banner)
    CardView cvBanner;


    /**
     * This is the list the adapter was built with, so it is changed in place and each change is
     * followed by a notify call. Once setFirstView has run, index 0 holds the goods item, then an
     * optional title row, then one row per playback record.
     */
    List<MultiItemShopBean> mDataList = new ArrayList<>();
    /**
     * Holds the paging state. pageIndex is sent as the page by the first shop-info call and by
     * each load-more call, and isRefreshing makes load-more stop at once.
     */
    PullRefreshBean mPullRefreshBean = new PullRefreshBean();
    AnchorShopAdapter mAnchorShopAdapter;

    /**
     * Collects every playback record received so far, from the first page and from each load-more
     * page, in the order they arrived.
     */
    List<AnchorShopInfoBean.PlayBackBean.ListsBean> mPlayBackList = new ArrayList<>();
    /**
     * Goods for the store item. Each non-empty goods reply replaces it, and picking a tab clears
     * it, so an empty reply for that tab leaves it empty.
     */
    List<CommoditySimpleBean> mCommodityLst = new ArrayList<>();
    /**
     * Holds the latest shop-info reply. The first load stores it only when shop_info is present,
     * and each load-more reply overwrites it.
     */
    AnchorShopInfoBean mAnchorShopInfoBean;

    /**
     * Comes from the "anchor_id" extra, and initData closes the screen when it is empty. It is
     * sent as shop_uid, user_id and anchor_id in the requests below.
     */
    String mAnchorUserId = "";
    String mId = "";
    /**
     * Built from shop_info on the first reply for the profile dialog. It stays null until then,
     * and the avatar click checks for that.
     */
    AnchorInfoBean mAnchorInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_shop;
    }

    /**
     * Ads for bannerAdvert. The banner's click handler reads this same list by position. It starts
     * empty and setAdBannerDiscount replaces it.
     */
    private List<BannerBean> mBeanListAdvert = new ArrayList<>();
    /**
     * Ads for the shop-specific banner. setAdBanner fills it.
     */
    private List<BannerBean> mBeanListAdvert2 = new ArrayList<>();

    @Override
    protected void initData() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).init();
        // The banner card is sized from the screen width: it matches the parent's width and its
        // height is 46 percent of KaWaZhiBoApplication.getWidth(). For a width of 1080 that gives
        // 496.8, which the cast truncates to 496.
        ViewGroup.LayoutParams layoutParams = cvBanner.getLayoutParams();
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height= (int) (KaWaZhiBoApplication.getWidth()*0.46);
        cvBanner.setLayoutParams(layoutParams);

        Intent intent = getIntent();
        // With no extras or no anchor id there is no shop to load, so the screen closes before the
        // list is built or any request starts.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        mAnchorUserId = intent.getStringExtra("anchor_id");
        mId = intent.getStringExtra("id");
        if (TextUtils.isEmpty(mAnchorUserId)) {
            finish();
            return;
        }


        // The adapter must exist before getInfoAndList runs, because that request's chain ends in
        // setFirstView, which calls notifyDataSetChanged on mAnchorShopAdapter.
        initRecyclerView();
        initRefreshLayout();
        getInfoAndList(mAnchorUserId);
        initBanner();
        initBanner2();
        // The discount banner does not depend on the shop, so it is requested at once. The shop
        // banner waits for the shop id from getInfoAndList.
        setAdBannerDiscount();

    }

    /**
     * One POST returns the shop profile, the goods categories and the first playback page for the
     * current pageIndex. The loading dialog opened here is dismissed in each of the three
     * callbacks.
     */
    private void getInfoAndList(String shop_uid) {
        StyledDialogUtils.getInstance().loading(AnchorShopActivity.this);
        BaseOkHttpClient.newBuilder()
                .addParam("shop_uid", shop_uid)
                .addParam("login_user_id", KaWaZhiBoApplication.mPreferenceProvider.getUId())
                .addParam("page", mPullRefreshBean.pageIndex)
                .url(NetUrlUtils.ANCHOR_SHOP_INFO)
                .json()
                .post()
                .build()
                .enqueue(AnchorShopActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String successMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }
                        AnchorShopInfoBean entity = ParseJsonHelper.getEntity(json, AnchorShopInfoBean.class);
                        // A null entity or a missing shop_info shows the server message and closes
                        // the screen, so the page never renders without shop data.
                        if(entity!=null){
                            if(entity.getShop_info()!=null){
                                mAnchorShopInfoBean = entity;
                                AnchorShopInfoBean.ShopInfoBean shopInfoBean = entity.getShop_info();
                                // The profile dialog gets its own bean copied from shop_info:
                                // avatar, name, volume, store grade, grade, description, fans and
                                // city.
                                mAnchorInfoBean = new AnchorInfoBean();
                                setAdBanner(entity.getShop_info().getId() + "");
                                mAnchorInfoBean.setHeadUrl(shopInfoBean.getAvatar());
                                mAnchorInfoBean.setName(shopInfoBean.getName());
                                mAnchorInfoBean.setSales(shopInfoBean.getVolume());
                                mAnchorInfoBean.setScore(shopInfoBean.getStore_grade());
                                mAnchorInfoBean.setLevel(shopInfoBean.getGrade());
                                mAnchorInfoBean.setIntro(shopInfoBean.getDescription());
                                mAnchorInfoBean.setFans(shopInfoBean.getFans_number());
                                mAnchorInfoBean.setArea(shopInfoBean.getCity());
                                setUserInfo();

                                // An "All" entry with an empty id is put at index 0. Tab position
                                // 0 therefore maps to it and positions 1..n map to the server
                                // categories. For example, 3 server categories give 4 tabs, and
                                // the first request uses cid "". If goods_type is null or empty, a
                                // new list holds only "All". Otherwise the server's own list is
                                // the one that gets the entry.
                                List<AnchorShopInfoBean.GoodsTypeBean> goodsTypeBeanList = mAnchorShopInfoBean.getGoods_type();
                                if(goodsTypeBeanList==null||goodsTypeBeanList.size()==0){
                                    goodsTypeBeanList = new ArrayList<>();
                                }
                                AnchorShopInfoBean.GoodsTypeBean goodsTypeBean = new AnchorShopInfoBean.GoodsTypeBean();
                                goodsTypeBean.setId("");
                                goodsTypeBean.setName(getString(R.string.orderlist_allorder));
                                goodsTypeBeanList.add(0,goodsTypeBean);
                                setTabs(goodsTypeBeanList);//设置tabs

                                // Index 0 is the "All" entry just inserted, so the first goods
                                // request has an empty cid.
                                String cid = goodsTypeBeanList.get(0).getId();
                                getCommodityList(cid);//获取第一个分类（全部）的商品列表

                            }else{
                                ToastUtils.show(mContext,successMsg);
                                finish();
                            }
                        }else{
                            ToastUtils.show(mContext,successMsg);
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        toast(errorMsg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                    }
                });
    }

    /**
     * Adds one tab per category in list order, then maps a picked tab back to its category by
     * position in the same list. The list must not be reordered after this call. More than 4
     * entries, for example "All" plus 4 categories, make the tabs scrollable and centered. With 4
     * or fewer the default mode stays.
     */
    private void setTabs(List<AnchorShopInfoBean.GoodsTypeBean> goodsTypeList){
        if (goodsTypeList.size() > 4) {  //大于4则可滚动展示
            tabCategory.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabCategory.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        for (int i = 0; i < goodsTypeList.size(); i++) {
            tabCategory.addTab(tabCategory.newTab().setText(goodsTypeList.get(i).getName()));//添加tab选项
        }
        tabCategory.setTabIndicatorFullWidth(false);

        // The listener is attached after the tabs are added, so selecting the first tab
        // automatically does not start a request. getInfoAndList requests the "All" goods itself,
        // and reselecting a tab does nothing.
        tabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                //tab.getPosition()：点击的第几个
                recycle.smoothScrollToPosition(0);
                // This also empties the goods item now at index 0, because that item holds the
                // same list object. getTabCommodityList then replaces the item.
                mCommodityLst.clear();
                getTabCommodityList(goodsTypeList.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中tab的逻辑
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次选中tab的逻辑
            }
        });
    }

    /**
     * Fetches page 1 of goods for one category. On error, on failure, or when a reply body is
     * present, it then calls setFirstView, so the playback rows are still built when goods cannot
     * load. An empty reply body shows the message and stops before setFirstView. The callbacks
     * also dismiss the loading dialog.
     */
    private void getCommodityList(String cid) {
        BaseOkHttpClient.newBuilder()
                .addParam("page", 1)
                .addParam("cid", cid)
                .addParam("user_id", mAnchorUserId)
                .url(NetUrlUtils.GET_MALL_COMMODITY_LIST)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String successMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        if (TextUtils.isEmpty(json)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(successMsg);
                            return;
                        }
                        GetCommodityListResult getCommodityListResult = ParseJsonHelper.getEntity(json, GetCommodityListResult.class);
                        // An empty or unparsable goods list leaves mCommodityLst as it was, which
                        // is empty on first load, so the store item shows no goods.
                        if (getCommodityListResult != null&&getCommodityListResult.getLists() != null && getCommodityListResult.getLists().size() != 0) {
                            mCommodityLst = getCommodityListResult.getLists();
                        }
                        setFirstView();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        toast(errorMsg);
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        setFirstView();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        setFirstView();
                    }

                });
    }

    /**
     * Appends instead of replacing, so it must run only once, after the first goods reply. For
     * example, 2 playback records give 4 items: the store item (type 1), the title (type 2) and
     * two record rows (type 3). With no playback records only the store item is added.
     */
    private void setFirstView() {
        MultiItemShopBean multiItemShopBeanStore = new MultiItemShopBean(1);
        multiItemShopBeanStore.setList(mCommodityLst);
        mDataList.add(multiItemShopBeanStore);//进行第一个item为store的赋值

        if (mAnchorShopInfoBean != null &&  mAnchorShopInfoBean.getPlay_back() != null &&
                mAnchorShopInfoBean.getPlay_back().getLists()!=null&&
                 mAnchorShopInfoBean.getPlay_back().getLists().size() != 0) {

            MultiItemShopBean multiItemShopBeanLive = new MultiItemShopBean(2);
            mDataList.add(multiItemShopBeanLive);//进行直播回放title的item的加入
            List<AnchorShopInfoBean.PlayBackBean.ListsBean> lists = mAnchorShopInfoBean.getPlay_back().getLists();
            // Keeps a copy of the records alongside the list rows.
            mPlayBackList.addAll(lists);
            for (AnchorShopInfoBean.PlayBackBean.ListsBean live : lists) {
                MultiItemShopBean multiItemLiveBackBean = new MultiItemShopBean(3);
                multiItemLiveBackBean.setPlayBackBean(live);
                mDataList.add(multiItemLiveBackBean);//添加一条回放数据
            }

            mAnchorShopAdapter.notifyDataSetChanged();

        } else {  //没回放数据
            mAnchorShopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Calls the same endpoint with the same parameters as getCommodityList but changes only index
     * 0 and never calls setFirstView. The title and playback rows below stay in place, and
     * notifyItemChanged(0) redraws only the goods row.
     */
    private void getTabCommodityList(String cid) {
        BaseOkHttpClient.newBuilder()
                .addParam("page", 1)
                .addParam("cid", cid)
                .addParam("user_id", mAnchorUserId)
                .url(NetUrlUtils.GET_MALL_COMMODITY_LIST)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String successMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        if (TextUtils.isEmpty(json)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(successMsg);
                            return;
                        }
                        // A tab picked before setFirstView built the list has no store item at
                        // index 0 to replace; the first list's own response builds it.
                        if (mDataList.isEmpty()) {
                            return;
                        }
                        GetCommodityListResult getCommodityListResult = ParseJsonHelper.getEntity(json, GetCommodityListResult.class);
                        if (getCommodityListResult != null&&getCommodityListResult.getLists() != null && getCommodityListResult.getLists().size() != 0) {
                            mCommodityLst = getCommodityListResult.getLists();
                        } else {
                            // On an empty reply the current item gets a new empty list. The
                            // replacement below then wraps mCommodityLst, which onTabSelected
                            // already cleared, so the tab shows no goods.
                            mDataList.get(0).setList(new ArrayList<>());
                        }

                        MultiItemShopBean multiItemShopBeanStore = new MultiItemShopBean(1);
                        multiItemShopBeanStore.setList(mCommodityLst);
                        // setFirstView has already put a store item at index 0.
                        mDataList.set(0,multiItemShopBeanStore);//进行第一个item为store的赋值
                        mAnchorShopAdapter.notifyItemChanged(0);

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        toast(errorMsg);
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                    }

                });
    }

    /**
     * Requests the next playback page using the pageIndex that onLoadMore already raised. On error
     * or failure the page is stepped back, so the next pull asks for the same page again. For
     * example, pageIndex 1 is raised to 2 by onLoadMore, and a failure sets it back to 1.
     */
    private void loadMorePlayBack() {
        BaseOkHttpClient.newBuilder()
                .addParam("shop_uid", mAnchorUserId)
                .addParam("login_user_id", KaWaZhiBoApplication.mPreferenceProvider.getUId())
                .addParam("page", mPullRefreshBean.pageIndex)
                .url(NetUrlUtils.ANCHOR_SHOP_INFO)
                .json()
                .post()
                .build()
                .enqueue(AnchorShopActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String successMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        // The flag and the footer are reset before the body is checked, so the
                        // footer stops loading even when the reply is empty or cannot be parsed.
                        mPullRefreshBean.isLoadMoreing = false;
                        srlLayout.finishLoadMore();
                        if (TextUtils.isEmpty(json)) {
                            return;
                        }
                        AnchorShopInfoBean resultBean = ParseJsonHelper.getEntity(json, AnchorShopInfoBean.class);
                        if (resultBean == null) {
                            return;
                        }

                        // The stored bean is replaced by this page's reply, so later follow and
                        // chat actions read this page's shop_info.
                        mAnchorShopInfoBean = resultBean;
                        if (mAnchorShopInfoBean != null &&  mAnchorShopInfoBean.getPlay_back() != null &&
                                mAnchorShopInfoBean.getPlay_back().getLists()!=null&&
                                mAnchorShopInfoBean.getPlay_back().getLists().size() != 0) {
                            List<AnchorShopInfoBean.PlayBackBean.ListsBean> lists = mAnchorShopInfoBean.getPlay_back().getLists();
                            mPlayBackList.addAll(lists);
                            // Removes the first item of type 4 before the new rows are appended.
                            // The break ends the loop right after the removal, because the
                            // for-each would throw ConcurrentModificationException if it kept
                            // going over the ArrayList it just changed.
                            for (MultiItemShopBean multiItemShopBean:mDataList){
                                if(multiItemShopBean.getItemType() == 4){
                                    mDataList.remove(multiItemShopBean);
                                    break;
                                }
                            }
                            for (AnchorShopInfoBean.PlayBackBean.ListsBean live : lists) {
                                MultiItemShopBean multiItemLiveBackBean = new MultiItemShopBean(3);
                                multiItemLiveBackBean.setPlayBackBean(live);
                                mDataList.add(multiItemLiveBackBean);//添加回放数据
                            }
                            mAnchorShopAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page means there are no more playbacks, so load-more is
                            // switched off. Nothing in this class switches it back on.
                            srlLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mPullRefreshBean.pageIndex--;
                        mPullRefreshBean.isLoadMoreing = false;
                        srlLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        mPullRefreshBean.pageIndex--;
                        mPullRefreshBean.isLoadMoreing = false;
                        srlLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Fills the header from shop_info. The caller must first store an mAnchorShopInfoBean that has
     * a non-null shop_info, as getInfoAndList does. The background image is shown only when the
     * reply's thumb is not empty. An is_focus of 0 shows the follow label, and any other value
     * shows the followed label.
     */
    private void setUserInfo() {
        AnchorShopInfoBean.ShopInfoBean shopInfoBean = mAnchorShopInfoBean.getShop_info();
        ImageUtils.getPic(shopInfoBean.getAvatar(), ivHead, mContext, R.drawable.image_placeholder);
        if(!StringUtils.isEmpty(mAnchorShopInfoBean.getThumb())){
            ImageUtils.getPic(mAnchorShopInfoBean.getThumb(), iv_shop_bg, mContext, R.drawable.image_placeholder);
            iv_shop_bg.setVisibility(View.VISIBLE);
        }else{
            iv_shop_bg.setVisibility(View.GONE);
        }

        tvUserName.setText(shopInfoBean.getName());
        tvAddr.setText(shopInfoBean.getCity());
        tvScoreCount.setText(getString(R.string.text_score)+" "+shopInfoBean.getStore_grade());
        tvCommentNumber.setText(getString(R.string.title_all_comment)+" "+shopInfoBean.getComment_number());
        tvFansNumber.setText(shopInfoBean.getFans_number()+"");
        if (shopInfoBean.getIs_focus() == 0){
            tvAttention.setText(getString(R.string.text_attention));
        }else {
            tvAttention.setText(getString(R.string.text_has_attention));
        }

    }

    /**
     * Toggles the follow state. The follow flag in the reply decides the direction: 0 means the
     * anchor is now unfollowed, and anything else means followed. The fan count is changed locally
     * instead of reloaded: the string count goes through Arith with "1", is truncated to int and
     * stored back as a string. A MessageEvent with the matching StateMessage is then posted on the
     * default EventBus for any subscriber.
     */
    private void updateFollow(final String anchorId) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .addParam("anchor_id", anchorId)
                .url(NetUrlUtils.LIVE_ROOM_TO_ATTENTION)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String successMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        // The server message is shown before parsing, so it appears even when the
                        // reply cannot be parsed.
                        com.blankj.utilcode.util.ToastUtils.showShort(successMsg);
                        FollowResultBean followResultBean = JSONUtils.jsonString2Bean(json, FollowResultBean.class);
                        if (followResultBean == null) {
                            return;
                        }
                        // Uses mAnchorShopInfoBean.getShop_info(), so the follow button waits for
                        // the shop info to load.
                        if (followResultBean.getFollow() == 0) { //取关
                            mAnchorShopInfoBean.getShop_info().setFans_number(((int) Arith.sub(mAnchorShopInfoBean.getShop_info().getFans_number(), "1")) + "");
                            tvFansNumber.setText(mAnchorShopInfoBean.getShop_info().getFans_number() +"");
                            tvAttention.setText(getString(R.string.text_attention));//关注
                            //刷新直播信息流主播信息，取消关注  NO_ATTENTION_ANCHOR
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setStateMessage(StateMessage.NOT_ATTENTION_ANCHOR);
                            EventBus.getDefault().post(messageEvent);

                        } else {  //已关注主播
                            mAnchorShopInfoBean.getShop_info().setFans_number(((int) Arith.add(mAnchorShopInfoBean.getShop_info().getFans_number(), "1")) + "");
                            tvFansNumber.setText(mAnchorShopInfoBean.getShop_info().getFans_number() +"");
                            tvAttention.setText(getString(R.string.text_has_attention));
                            //刷新直播信息流主播信息，关注  HAS_ATTENTION_ANCHOR
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setStateMessage(StateMessage.HAS_ATTENTION_ANCHOR);
                            EventBus.getDefault().post(messageEvent);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                        toast(errorMsg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(AnchorShopActivity.this);
                    }
                });
    }

    /**
     * Pull-to-refresh is off. Only the footer's load-more is used, and it pages through playback
     * records.
     */
    private void initRefreshLayout() {
        srlLayout.setEnableRefresh(false);
        srlLayout.setRefreshFooter(new ClassicsFooter(mContext));
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //    loadmore中判断isRefreshing=true则直接return并且refreshLayout.finishLoadmore()   防止上拉加载和下拉刷新同时进行
                if (mPullRefreshBean.isRefreshing) {
                    srlLayout.finishLoadMore();
                    return;
                }
                // The page is raised before the request, and loadMorePlayBack lowers it again on
                // error or failure.
                mPullRefreshBean.pageIndex++;
                mPullRefreshBean.isLoadMoreing = true;
                loadMorePlayBack();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }


    /**
     * Makes the header frame taller by the status bar height, then moves the tab card down. The
     * new topMargin is half the card height plus the old topMargin plus the status bar height. For
     * example, a height of 80, a topMargin of 10 and a status bar of 24 give 40 + 10 + 24 = 74.
     */
    private void setHeadHight() {
        //动态改变flyt的高度
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) flyt_head.getLayoutParams());
        layoutParams.height += StatusBarUtil.getStatusBarHeight(mContext);
        flyt_head.setLayoutParams(layoutParams);

        //改变rlyt的上内距
        StatusBarUtil.setPaddingSmart(this, flyt_head);

        //改变cardtab位置
        LinearLayout.LayoutParams layoutParamsTab = ((LinearLayout.LayoutParams) cardTab.getLayoutParams());
        layoutParamsTab.topMargin = layoutParamsTab.height / 2 + layoutParamsTab.topMargin + StatusBarUtil.getStatusBarHeight(mContext);
        cardTab.setLayoutParams(layoutParamsTab);
    }

    /**
     * The adapter is given mDataList itself, so changes made elsewhere appear after a notify call.
     * A child click first sends users who are not logged in to LoginActivity. Then the click
     * position is used directly as an index into mDataList.
     */
    private void initRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        mAnchorShopAdapter = new AnchorShopAdapter(mDataList, this);
        mAnchorShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击回放条目，跳转到直播间
                if (!LoginCheckUtils.checkUserIsLogin(AnchorShopActivity.this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // Only playback rows get a playBackBean here. The goods and title items built in
                // this class never have setPlayBackBean called, so clicks on them stop at this
                // check.
                AnchorShopInfoBean.PlayBackBean.ListsBean playBackBean = mDataList.get(position).playBackBean;
                if (playBackBean == null) {
                    return;
                }
                // Opening a live room needs both the user id and the stream. Without either one
                // the click does nothing.
                if (!TextUtils.isEmpty(playBackBean.getUser_id())&&!TextUtils.isEmpty(playBackBean.getStream())) {
                    LiveInfoBean liveInfoBean = new LiveInfoBean();
                    liveInfoBean.setUser_id(playBackBean.getUser_id());
                    liveInfoBean.setStream(playBackBean.getStream());

                    // Any LookLiveActivity already in the stack is finished first, so the new
                    // viewer does not sit on top of an older one.
                    if (ActivityUtils.isActivityExistsInStack(LookLiveActivity.class)) {
                        ActivityUtils.finishActivity(LookLiveActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("liveinfo", liveInfoBean);
                    ActivityUtils.startActivity(bundle, LookLiveActivity.class);
                }

            }
        });
        recycle.setAdapter(mAnchorShopAdapter);
    }

    /**
     * Follow and chat send users who are not logged in to LoginActivity. Both do nothing until the
     * shop info has loaded. The avatar opens the profile dialog only after mAnchorInfoBean is
     * built.
     */
    @OnClick({R.id.iv_back, R.id.rlyt_to_attention, R.id.iv_head, R.id.btn_contact_business})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlyt_to_attention:
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (mAnchorShopInfoBean == null) {
                    return;
                }
                updateFollow(mAnchorUserId);
                break;
            case R.id.iv_head:
                if (mAnchorInfoBean == null) {
                    return;
                }
                AnchorInfoDialog anchorInfoDialog = new AnchorInfoDialog(this);
                anchorInfoDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true)
                        .show(mAnchorInfoBean);
                break;
            case R.id.btn_contact_business: //跳转聊天
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                if(mAnchorShopInfoBean==null){
                    return;
                }
                if(mAnchorShopInfoBean.getShop_info()==null){
                    return;
                }
                // The chat target is a fixed prefix plus the anchor id. The shop name and avatar
                // are passed with it, along with the logged-in user's own photo.
                HyphenateHelper.callChatIM(mContext, ChatActivity.class,"qicheng-" + mAnchorUserId
                        , mAnchorShopInfoBean.getShop_info().getName(), mAnchorShopInfoBean.getShop_info().getAvatar()
                        ,KaWaZhiBoApplication.mPreferenceProvider.getPhoto());
                break;
        }
    }

    /**
     * Loads the typeid "2" ads, which are not tied to this shop. An empty or failed result leaves
     * the banner as it is and does not change its card's visibility.
     */
    private void setAdBannerDiscount() {
        BaseOkHttpClient.newBuilder()
                .addParam("typeid", "2")
                .url(NetUrlUtils.GET_MALL_AD)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String successMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        if (TextUtils.isEmpty(json)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(successMsg);
                            return;
                        }
                        // The result is taken as a list of BannerBean. The click handler
                        // in initBanner reads this same field by position.
                        mBeanListAdvert = ParseJsonHelper.getEntity(json, BannerBean.class);
                        if (mBeanListAdvert != null&&mBeanListAdvert.size()>0) {
                            bannerAdvert.setImages(mBeanListAdvert);
                            bannerAdvert.start();
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }
                });
    }

    /**
     * Loads the typeid "3" ads for the given shop id. The shop banner card is shown only when at
     * least one ad arrives. It is hidden on an empty list, on error and on failure.
     */
    private void setAdBanner(String shop_id) {
        BaseOkHttpClient.newBuilder()
                .addParam("typeid", "3")
                .addParam("shop_id", shop_id + "")
                .url(NetUrlUtils.GET_MALL_AD)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String successMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        if (TextUtils.isEmpty(json)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(successMsg);
                            return;
                        }
                        mBeanListAdvert2 = ParseJsonHelper.getEntity(json, BannerBean.class);
                        if (mBeanListAdvert2 != null&&mBeanListAdvert2.size()>0) {
                            bannerAdvert2.setImages(mBeanListAdvert2);
                            bannerAdvert2.start();
                            cvBanner2.setVisibility(View.VISIBLE);
                        }else{
                            cvBanner2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        cvBanner2.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        cvBanner2.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Uses style 6 and waits 5000 ms between slides. The click handler reads mBeanListAdvert by
     * position. Only an href_type of "1" opens PlatformDiscountActivity, with the anchor id as the
     * "id" extra. Other types do nothing.
     */
    private void initBanner() {
        bannerAdvert.setImageLoader(new GlideImageLoader()); //设置图片加载器
        //设置banner样式
        bannerAdvert.setBannerStyle(6);
        //设置轮播时间
        bannerAdvert.setDelayTime(5000);

        //点击轮播图
        bannerAdvert.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if("1".equals(mBeanListAdvert.get(position).getHref_type())){
                    Intent intent=new Intent(mContext, PlatformDiscountActivity.class);
                    intent.putExtra("id",""+mAnchorUserId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same loader, style and delay as the first banner, but tapping an ad here does nothing.
     */
    private void initBanner2() {
        bannerAdvert2.setImageLoader(new GlideImageLoader()); //设置图片加载器
        //设置banner样式
        bannerAdvert2.setBannerStyle(6);
        //设置轮播时间
        bannerAdvert2.setDelayTime(5000);

        bannerAdvert2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * Both banners are given lists of BannerBean, so each path is cast to BannerBean here. A list
     * of any other type would throw ClassCastException. Each image is center-cropped and loaded
     * from the bean's thumb, with a placeholder.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BannerBean bannerBean =(BannerBean) path;
            ImageUtils.getPic(bannerBean.getThumb(), imageView, context, R.drawable.image_placeholder);
        }
    }

}
