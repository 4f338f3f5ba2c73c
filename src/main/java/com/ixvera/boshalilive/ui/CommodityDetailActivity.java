/*
 * Shows one product's detail screen, identified by the commodity id in the launching intent, and
 * turns taps on it into cart, purchase, chat, shop and favourite actions. initData starts two
 * independent POST requests: the detail request fills the banner, price, comment preview and
 * detail images, and the SKU request prepares the spec data for the selector dialog. Either
 * response may arrive first. Click handlers therefore null-check the bean they depend on before
 * acting. The spec selector hands a chosen combination either to goToBuy, which opens order
 * confirmation, or to addToCart, which posts to the server and then re-runs the detail request in
 * a cart-count-only mode set by mIsJustRefreshCartCount.
 */
package com.ixvera.boshalilive.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.MainActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CommentBean;
import com.ixvera.boshalilive.bean.CommodityDetailBean;
import com.ixvera.boshalilive.bean.CommoditySkuBean;
import com.ixvera.boshalilive.bean.HomeTabEntityBean;
import com.ixvera.boshalilive.bean.MessageEvent;
import com.ixvera.boshalilive.bean.StateMessage;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.sku.SpecSelectFragment;
import com.ixvera.boshalilive.sku.bean.SpecBean;
import com.ixvera.boshalilive.sku.listener.ShowGoodImgListener;
import com.ixvera.boshalilive.sku.listener.SubmitSpecCombListener;
import com.ixvera.boshalilive.sku.sku.ProductModel;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.MyLogUtils;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.widget.StarBar;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.flexbox.FlexboxLayout;
import com.hyphenate.helper.HyphenateHelper;
import com.hyphenate.helper.ui.ChatActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/***
 * 商品详情
 */
public class CommodityDetailActivity extends BaseActivity {
    /**
     * Intent extra key that launchers must fill with a non-empty goods id; initData closes the
     * screen when the value is missing or empty.
     */
    public static final String BUNDLE_KEY_COMMODITY_ID = "commodity_id";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tab_category)
    CommonTabLayout tabCategory;
    @BindView(R.id.scroll_root)
    ScrollView scrollRoot;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_guarantee_content)
    TextView tvGuaranteeContent;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_crossed_price)
    TextView tvCrossedPrice;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_sell_number)
    TextView tvSellNumber;
    /**
     * Container of the cart-count badge. It is only ever made visible, when a loaded cart count is
     * above zero.
     */
    @BindView(R.id.rlyt_msg)
    RelativeLayout rlytMsg;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.tv_people_name)
    TextView tvPeopleName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.flexlayout_photo)
    FlexboxLayout flexlayoutPhoto;
    @BindView(R.id.llyt_comment)
    LinearLayout llytComment;
    @BindView(R.id.rlyt_comment)
    RelativeLayout rlytComment;
    @BindView(R.id.tv_detail_intro)
    TextView tvDetailIntro;
    @BindView(R.id.llyt_detail_imgs)
    LinearLayout llytDetailImgs;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.img_cart)
    ImageView ivCar;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    /**
     * Divider above the spec row; getSkuInfo hides it together with rlytSku when the goods have no
     * usable SKU list.
     */
    @BindView(R.id.view_sku)
    View viewSku;
    @BindView(R.id.rlyt_sku)
    RelativeLayout rlytSku;

    private int mCommentViewTopY = 0;
    private int mWebViewTopY = 0;
    private String mCommodityId = "";
    /**
     * Set on every successful detail response, including cart-count-only refreshes. The shop and
     * discount handlers read this field.
     */
    private CommodityDetailBean mCommodityDetail;
    /**
     * Set only on a full detail load, not during a cart-count refresh. Chat, favourite and goToBuy
     * read this field, and goCollectCommodity updates its favourite flag in place.
     */
    CommodityDetailBean mCommodityDetailBean;
    /**
     * Filled once by initTabCategory with one entry per section tab; calling that method again
     * would append a second set.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void initData() {
        // The intent checks below can finish the activity before any request is sent, so no
        // callback runs for a screen opened without an id.
        setThemeColorWhite();
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }

        // Both requests below and the comment-list link send this id, so an empty value would make
        // each of them meaningless.
        mCommodityId = intent.getStringExtra(BUNDLE_KEY_COMMODITY_ID);
        if (TextUtils.isEmpty(mCommodityId)) {
            finish();
            return;
        }

        // Tabs are built before the requests because they only scroll to views that exist in the
        // layout already, not to loaded data. The detail and SKU requests run in parallel.
        initTabCategory();
        getCommodityDetail();
        getSkuInfo();
    }

    /**
     * Both stay null until the SKU response parses. mSpecBean also stays null when the parsed bean
     * has no spec lists or an empty sku list, and the selector dialog then receives null.
     */
    CommoditySkuBean mCommoditySkuBean;
    SpecBean mSpecBean;

    //获取商品sku信息
    private void getSkuInfo() {
        // Posts the goods id to the attribute endpoint. The dismissLoading calls in every callback
        // close whatever loading dialog is currently shown for this activity.
        BaseOkHttpClient.newBuilder()
                .addParam("goods_id", mCommodityId)
                .url(NetUrlUtils.GET_COMMODITY_ATTR)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                        // An empty data payload leaves mCommoditySkuBean null. The buy and
                        // add-to-cart buttons then show the network toast instead of opening the
                        // selector.
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showShort(msg);
                        } else {
                            mCommoditySkuBean = ParseJsonHelper.getEntity(data, CommoditySkuBean.class);
                            // Missing spec lists, a missing sku list or an empty sku list all hide
                            // the spec row and its divider. Only a non-empty sku list produces a
                            // SpecBean.
                            if (mCommoditySkuBean == null || mCommoditySkuBean.getSpec_lists() == null || mCommoditySkuBean.getSku() == null || mCommoditySkuBean.getSku().size() == 0) {
                                rlytSku.setVisibility(View.GONE);
                                viewSku.setVisibility(View.GONE);
                            } else {
                                // The converted SpecBean is what the selector dialog and the
                                // onSubmit price calculation use.
                                mSpecBean = mCommoditySkuBean.beanToSpecBean(mCommoditySkuBean);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure only closes the dialog. The SKU fields stay null, so
                        // later taps fall into the null checks in onViewClicked.
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }
                });
    }


    /**
     * Set by addToCart just before it re-runs getCommodityDetail. Cleared again on the first
     * successful detail response, so only that one response takes the short path.
     */
    boolean mIsJustRefreshCartCount = false;

    private void getCommodityDetail() {
        // The user id is sent along with the goods id, and the response's cart and user_goods_type
        // fields are then shown as this user's cart count and favourite state.
        BaseOkHttpClient.newBuilder()
                .addParam("goods_id", mCommodityId)
                .addParam("user_id", KaWaZhiBoApplication.mPreferenceProvider.getUId())
                .url(NetUrlUtils.GET_COMMODITY_DETAIL)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                        // When data is empty, no fields change. The server message is shown and
                        // the flag is left as it was.
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showShort(msg);
                        } else {
                            MyLogUtils.i("chuyibo", data);
                            mCommodityDetail = ParseJsonHelper.getEntity(
                                    data, CommodityDetailBean.class);
                            // A response that does not parse into a bean closes the screen,
                            // because no section could be filled.
                            if (mCommodityDetail == null) {
                                finish();
                                return;
                            }

                            // The guarantee text and crossed-out price run before the refresh
                            // check, so a cart-count refresh also updates them.
                            if (!TextUtils.isEmpty(mCommodityDetail.getEnsure())) {
                                tvGuaranteeContent.setText(mCommodityDetail.getEnsure());
                            }
                            if (!TextUtils.isEmpty(mCommodityDetail.getMarked_price())) {
                                tvCrossedPrice.setText("" + mCommodityDetail.getMarked_price());
                                // Adds strike-through to the paint's existing flags instead of
                                // replacing them. Repeated loads OR in the same bit and do not
                                // clear other flags.
                                tvCrossedPrice.getPaint().setFlags(tvCrossedPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            // 加入购物车后只刷新购物车数量
                            if (mIsJustRefreshCartCount) {
                                mIsJustRefreshCartCount = false;
                                // Cart-count-only path. For example, a cart value of "3" shows the
                                // full cart icon and a badge reading 3. A value of 0 or less
                                // leaves the badge as it was, and the return below skips every
                                // other section.
                                int cartCount = Arith.strToInt(mCommodityDetail.getCart());
                                if (cartCount > 0) {
                                    ivCar.setImageResource(R.mipmap.ic_main_car);
                                    rlytMsg.setVisibility(View.VISIBLE);
                                    tvCartCount.setText("" + cartCount);
                                }
                                return;
                            }

                            // Only a full load reaches this point, so this is where the bean used
                            // by chat, favourite and goToBuy becomes non-null.
                            mCommodityDetailBean = mCommodityDetail;
                            // 配送费
                            tvDistributionFee.setText("" + mCommodityDetail.getPostage());

                            // No images hides the banner entirely. Otherwise setAdBanner sizes it
                            // as a screen-wide square and starts the carousel.
                            List<String> bannerImgList = mCommodityDetail.getImages();
                            if (bannerImgList == null || bannerImgList.size() == 0) {
                                banner.setVisibility(View.GONE);
                            } else {
                                setAdBanner(bannerImgList);
                            }
                            // 商品名称
                            tvCommodityName.setText(mCommodityDetail.getName());
                            // 商品价格
                            tvPrice.setText("" + mCommodityDetail.getMarket_price());



                            // 购物车商品数量
                            String cart = mCommodityDetail.getCart();
                            // Same badge rule as the refresh path. An empty or zero cart value
                            // never shows the badge; it only switches it on for positive counts.
                            if (!TextUtils.isEmpty(cart)) {
                                int cartCount = Arith.strToInt(cart);
                                if (cartCount > 0) {
                                    ivCar.setImageResource(R.mipmap.ic_main_car);
                                    rlytMsg.setVisibility(View.VISIBLE);
                                    tvCartCount.setText("" + cartCount);
                                }
                            }

                            // 月销
                            String monthSale = getString(R.string.text_month_sale) + mCommodityDetail.getSales_sum();
                            if (mCommodityDetail.getIs_return_goods() == 1) {
                                monthSale = ""  + monthSale;
                            }
                            tvSellNumber.setText(monthSale);
                            // The comment count is wrapped in parentheses, so 12 shows as "(12)".
                            tvCommentNumber.setText("(" + mCommodityDetail.getComment_count() + ")");

                            // 是否收藏商品
                            if (mCommodityDetail.getUser_goods_type() == 1) {
                                // A user_goods_type of 1 shows the filled heart. Any other value
                                // shows the outline. The img_collect handler uses the same field
                                // to choose the opposite action.
                                imgCollect.setImageResource(R.mipmap.ic_hearded);
                            } else {
                                imgCollect.setImageResource(R.mipmap.ic_heard);
                            }

                            // 评论
                            CommentBean evaluate = mCommodityDetail.getEvaluate();
                            // The comment preview appears only when the evaluate object has a
                            // non-empty user_id. Otherwise llytComment keeps its layout
                            // visibility.
                            if (evaluate != null && !TextUtils.isEmpty(evaluate.getUser_id())) {
                                llytComment.setVisibility(View.VISIBLE);
                                tvPeopleName.setText(evaluate.getNickname());
                                tvTime.setText(evaluate.getCreate_time());
                                ImageUtils.getPic(evaluate.getAvatar(), imgHead, mContext, R.drawable.image_placeholder);

                                // The rating text is clamped to the 0–5 range of the star bar, so
                                // "6.5" shows as 5 and "-1" as 0. The bar is then disabled so the
                                // preview cannot be changed.
                                float star = Arith.strToFloat(evaluate.getStar());
                                if (star > 5) {
                                    star = 5;
                                } else if (star < 0) {
                                    star = 0;
                                }
                                starBar.setStarMark(star);
                                starBar.setEnabled(false);
                                tvComment.setText(evaluate.getContent());
                                List<String> thumb = evaluate.getThumb();
                                int screenWidth = ScreenUtils.getScreenWidth();
                                // Existing thumbnails are removed first, so reloading the detail
                                // does not duplicate photos.
                                flexlayoutPhoto.removeAllViews();
                                if (thumb != null && thumb.size() > 0) {
                                    int size = thumb.size();
                                    for (int i = 0; i < size; i++) {
                                        ImageView imgEvaluateImg = new ImageView(mContext);
                                        // Three thumbnails fit per row after 120dp of horizontal
                                        // space is taken out. For example, a 1080px screen at 3x
                                        // density gives (1080 - 360) / 3 = 240px squares, each
                                        // with 10dp right and top margins.
                                        int imgWidth = (screenWidth - SizeUtils.dp2px(120)) / 3;
                                        FlexboxLayout.LayoutParams imgeParams = new FlexboxLayout.LayoutParams(imgWidth, imgWidth);
                                        imgeParams.rightMargin = SizeUtils.dp2px(10);
                                        imgeParams.topMargin = SizeUtils.dp2px(10);
                                        imgEvaluateImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        imgEvaluateImg.setLayoutParams(imgeParams);
                                        flexlayoutPhoto.addView(imgEvaluateImg);
                                        ImageUtils.getPic(thumb.get(i), imgEvaluateImg, mContext, R.drawable.image_placeholder);
                                    }
                                }
                            }

                            // The text intro is shown only when the body is non-empty. Otherwise
                            // it keeps its layout visibility.
                            if (!TextUtils.isEmpty(mCommodityDetail.getBody())) {
                                tvDetailIntro.setVisibility(View.VISIBLE);
                                tvDetailIntro.setText(mCommodityDetail.getBody());
                            }

                            List<String> detailImagesList = mCommodityDetail.getDetail_images();

                            // The container is cleared before rebuilding, for the same reason as
                            // the comment photos.
                            llytDetailImgs.removeAllViews();
                            if (detailImagesList != null && detailImagesList.size() > 0) {
                                int size = detailImagesList.size();
                                for (int i = 0; i < size; i++) {
                                    String imagePath = detailImagesList.get(i);
                                    ImageView imgDetailImg = new ImageView(CommodityDetailActivity.this);
                                    imgDetailImg.setLayoutParams(new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                    // Full width with wrap-content height plus adjustViewBounds
                                    // makes each detail image keep its aspect ratio at screen
                                    // width.
                                    imgDetailImg.setAdjustViewBounds(true);
                                    ImageUtils.getPic(imagePath, imgDetailImg, mContext, R.drawable.image_placeholder);
                                    llytDetailImgs.addView(imgDetailImg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }
                });
    }


    /**
     * Banner page loader. It forces every page to a screen-width square with centre crop, matching
     * the banner size set in setAdBanner.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenWidth()));
            ImageUtils.getPic((String) path, imageView, context, R.drawable.image_placeholder);
        }
    }

    /**
     * Sizes the banner to a square of screen width before start() so the pages and the container
     * agree. The pages advance every 5000 ms, and onStart/onStop resume and pause that autoplay.
     */
    private void setAdBanner(List<String> bannerImgaes) {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenWidth();
        banner.setLayoutParams(params);
        // 设置图片集合
        banner.setImages(bannerImgaes);
        // 设置banner样式
        banner.setBannerStyle(1);
        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // 开始自动轮播
        banner.start();
    }

    /**
     * Builds three text-only tabs (icon ids are 0). A tab's index picks its scroll target: 0 for
     * the top, 1 for the comment row, 2 for the detail header.
     */
    private void initTabCategory() {
        List<HomeTabEntityBean> tabCategoryList = new ArrayList<>();
        tabCategoryList.add(new HomeTabEntityBean(getString(R.string.text_commodity)));
        tabCategoryList.add(new HomeTabEntityBean(getString(R.string.text_comment_1)));
        tabCategoryList.add(new HomeTabEntityBean(getString(R.string.text_commodity_detail_1)));
        for (final HomeTabEntityBean bean : tabCategoryList) {
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bean.getTitle();
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabCategory.setTabData(mTabEntities);
        tabCategory.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 jumps to the very top. The other tabs scroll smoothly to the target view's
                // top minus the scroll view's top, plus 40px. For example, a target at 900 with
                // the scroll view at 120 scrolls to 820.
                if (position == 0) {
                    scrollRoot.fullScroll(ScrollView.FOCUS_UP);
                } else if (position == 1) {
                    scrollRoot.smoothScrollTo(0, rlytComment.getTop() -
                            scrollRoot.getTop() + 40);
                } else if (position == 2) {
                    scrollRoot.smoothScrollTo(0, tvDetail.getTop() -
                            scrollRoot.getTop() + 40);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay is tied to visibility: it resumes in onStart and stops in onStop, so the
        // carousel does not advance while the screen is hidden.
        if (banner != null) {
            // 开始轮播
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            // 结束轮播
            banner.stopAutoPlay();
        }
    }

    /**
     * One handler for every clickable area. Chat, add-to-cart, buy-now, shop, discount and
     * favourite first send a logged-out user to LoginActivity and stop there. Back, cart, spec row
     * and comments need no login.
     */
    @OnClick({R.id.rl_back, R.id.llyt_discount, R.id.llyt_shop, R.id.ctryt_cart, R.id.img_collect,
            R.id.tv_add_cart, R.id.tv_buy_now, R.id.rlyt_comment, R.id.rlyt_sku, R.id.llyt_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 购物车
            case R.id.ctryt_cart:
                // Only acts when MainActivity is in the back stack. It finishes the activities
                // above MainActivity, keeping MainActivity itself, and posts a SWITCH_PAGE event
                // carrying 2 for it to act on. Without MainActivity the tap does nothing.
                if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    MessageEvent message = new MessageEvent();
                    message.setStateMessage(StateMessage.SWITCH_PAGE);
                    message.setObject(2);
                    EventBus.getDefault().post(message);
                }
                break;
            // 聊天
            case R.id.llyt_chat:
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // Chat needs the fully loaded detail, because the chat target is built from the
                // owner's uid with a fixed prefix, plus the shop name and avatar.
                if (mCommodityDetailBean == null) {
                    return;
                }
                String userId = mCommodityDetailBean.getUid();
                HyphenateHelper.callChatIM(mContext, ChatActivity.class,
                        "qicheng-" + userId
                        , mCommodityDetailBean.getShop_name()
                        , mCommodityDetailBean.getAvatar()
                        , KaWaZhiBoApplication.mPreferenceProvider.getPhoto());
                break;
            // 返回上级
            case R.id.rl_back:
                finish();
                break;
            // 加入购物车
            case R.id.tv_add_cart:
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // Before the sku response, or after it failed, there is no goods info to show.
                if (mCommoditySkuBean == null) {
                    // Add-to-cart opens the same spec selector as buy-now. Whether the choice
                    // becomes a cart post or an order depends on which selector callback fires.
                    // mSpecBean may be null here when the goods have no SKU list.
                    com.ixvera.commoncore.utils.ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                if (mCommoditySkuBean != null && mCommoditySkuBean.getSku() != null && mCommoditySkuBean.getSku().size() > 0) {
                    String loopUrl = mCommoditySkuBean.getGoods_info().getThumb();
                    showSkuDialog(mSpecBean, loopUrl);
                } else {
                    String loopUrl = mCommoditySkuBean.getGoods_info().getThumb();
                    showSkuDialog(mSpecBean, loopUrl);
                }
                break;
            // 直接购买
            case R.id.tv_buy_now:
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (mCommoditySkuBean == null) {
                    com.ixvera.commoncore.utils.ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }

                // Same selector flow as add-to-cart, guarded by the same login and SKU-loaded
                // checks.
                if (mCommoditySkuBean != null && mCommoditySkuBean.getSku() != null && mCommoditySkuBean.getSku().size() > 0) {
                    String loopUrl = mCommoditySkuBean.getGoods_info().getThumb();
                    showSkuDialog(mSpecBean, loopUrl);
                } else {
                    String loopUrl = mCommoditySkuBean.getGoods_info().getThumb();
                    showSkuDialog(mSpecBean, loopUrl);
                }
                break;
            // 商店
            case R.id.llyt_shop:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // The shop page receives the store id and the owner uid from the last successful
                // detail response.
                if (mCommodityDetail == null) {
                    com.ixvera.commoncore.utils.ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                Bundle shopBundle = new Bundle();
                shopBundle.putString("id", mCommodityDetail.getStore_id());
                shopBundle.putString("anchor_id", mCommodityDetail.getUid());
                ActivityUtils.startActivity(shopBundle, AnchorShopActivity.class);
                break;
            // 优惠
            case R.id.llyt_discount:
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }

                if (mCommodityDetail == null) {
                    com.ixvera.commoncore.utils.ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                Bundle discountBundle = new Bundle();
                // The discount page receives only the owner uid, as a string under "id".
                discountBundle.putString("id", "" + mCommodityDetail.getUid());
                ActivityUtils.startActivity(discountBundle, PlatformDiscountActivity.class);
                break;
            // 收藏
            case R.id.img_collect:
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                if (mCommodityDetailBean == null) {
                    return;
                }
                // Chooses the opposite of the current favourite state: 0 requests marking as
                // favourite (1), and any other value requests removal (0).
                if (mCommodityDetailBean.getUser_goods_type() == 0) {
                    goCollectCommodity(1);
                } else {
                    goCollectCommodity(0);
                }
                break;
            default:
                break;
            case R.id.rlyt_sku:
                // The spec row only opens the selector when a non-empty sku list exists. When
                // there is none, getSkuInfo has already hidden this row.
                if (mCommoditySkuBean != null && mCommoditySkuBean.getSku() != null && mCommoditySkuBean.getSku().size() > 0) {
                    String loopUrl = mCommoditySkuBean.getGoods_info().getThumb();
                    showSkuDialog(mSpecBean, loopUrl);
                }
                break;
            //查看全部评价
            case R.id.rlyt_comment:
                // Opens the full comment list using only the intent's id, so it works before the
                // detail response arrives.
                Bundle bundle = new Bundle();
                bundle.putString("commodity_id", mCommodityId);
                ActivityUtils.startActivity(bundle, CommentListActivity.class);
                break;
        }
    }

    /**
     * specBean may be null when the goods have no sku data. loopUrl is the thumbnail shown in the
     * selector.
     */
    private void showSkuDialog(SpecBean specBean, String loopUrl) {
        // Connects the spec selector to this screen. Images are loaded with the shared
        // placeholder, and each selector callback checks login again before acting.
        SpecSelectFragment.showDialog(this, loopUrl, specBean)
                .setShowGoodImgListener(new ShowGoodImgListener() {
                    @Override
                    public void displayImg(ImageView ivProductImg, String path) {
                        ImageUtils.getPic(path, ivProductImg, CommodityDetailActivity.this, R.drawable.image_placeholder);
                    }
                })
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(SpecBean.CombsBean combsBean, int num, List<ProductModel.AttributesEntity.AttributeMembersEntity> members) {
                        if (!LoginCheckUtils.checkUserIsLogin(CommodityDetailActivity.this)) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            return;
                        }
                        // With no combination chosen, the order opens with an empty sku id and
                        // name and a price of 0.
                        if (combsBean == null) {
                            goToBuy(num,"","",0);
                        } else {
                            // The sku price is computed with Arith.add from the combination's
                            // up_price and the activity's mSpecBean market price, not from the
                            // parameter passed to showSkuDialog. A non-null combination therefore
                            // assumes SKU data has loaded.
                            goToBuy(num, combsBean.getComb() ,combsBean.getDesc(),Arith.add(combsBean.getUp_price()+"",CommodityDetailActivity.this.mSpecBean.getGoods_info().getMarket_price()));
                        }
                    }

                    @Override
                    public void onAddCart(SpecBean.CombsBean combsBean, int num, List<ProductModel.AttributesEntity.AttributeMembersEntity> members) {

                        if (!LoginCheckUtils.checkUserIsLogin(CommodityDetailActivity.this)) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            return;
                        }
                        // With no combination chosen, the cart post sends an empty key. Otherwise
                        // the combination's comb string becomes the key.
                        if (combsBean == null) {
                            addToCart(num,"");
                        } else {
                            addToCart(num, combsBean.getComb());
                        }
                    }
                });
    }

    /**
     * Packs the purchase into a Bundle for ConfirmOrderActivity: a from_where value of 1, the
     * quantity, the sku id, name and price, and the detail bean serialized under "commodity_list".
     */
    private void goToBuy(int goods_counts, String sku_id, String skuName,double sku_price) {
        Bundle confirmBundle = new Bundle();
        confirmBundle.putInt("from_where",
                1);
        confirmBundle.putInt("goods_counts",
                goods_counts);// 数量

        confirmBundle.putString("sku_id", sku_id);
        confirmBundle.putString("sku_name", skuName);
        confirmBundle.putDouble("sku_price", sku_price);
        // mCommodityDetailBean is null until a full detail load completes, so an order opened
        // before then carries a null commodity_list.
        confirmBundle.putSerializable("commodity_list", mCommodityDetailBean);
        ConfirmOrderActivity.startConfirmOrderActivity(confirmBundle);
    }

    private void addToCart(int goods_number, String key) {
        // Shows a loading dialog that each of the three callbacks dismisses. The post sends the
        // goods id, the combination key and the quantity.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .addParam("goods_id", mCommodityId)
                .addParam("key", key)
                .addParam("goods_number", goods_number)
                .url(NetUrlUtils.ADD_TO_CART)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                        ToastUtils.showShort(msg);
                        // The server message is toasted whether or not data is empty. The flag
                        // then makes the re-fetched detail update only the guarantee text,
                        // crossed-out price and cart badge. Errors and failures leave the flag
                        // unset, so no refresh happens.
                        mIsJustRefreshCartCount = true;
                        getCommodityDetail();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }
                });
    }

    /**
     * The type argument is not sent; only goods_id is posted. The type only decides which local
     * favourite state and icon are applied after a successful response.
     */
    private void goCollectCommodity(int type) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .addParam("goods_id", mCommodityId)
                .url(NetUrlUtils.COMMODITY_COLLECT)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                        // An empty data payload shows the message and changes neither the icon nor
                        // the bean, so the next tap requests the same action again.
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showShort(msg);
                            return;
                        }

                        ToastUtils.showShort(msg);
                        // On success the bean's user_goods_type and the heart icon are both
                        // updated. The next tap then requests the opposite action without
                        // reloading the detail.
                        if (type == 1) {
                            mCommodityDetailBean.setUser_goods_type(1);
                            imgCollect.setImageResource(R.mipmap.ic_hearded);
                        } else {
                            imgCollect.setImageResource(R.mipmap.ic_heard);
                            mCommodityDetailBean.setUser_goods_type(0);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(CommodityDetailActivity.this);
                    }
                });
    }
}
