/*
 * Checks out a shop order: it reads from the launching bundle either a list of cart groups or one
 * product with a chosen SKU, draws the items and shows the subtotal, postage and payable total. It
 * loads the user's addresses to preselect one, and it opens result-returning screens so the user
 * can pick another address or a coupon. The user then chooses Alipay or WeChat. Submitting first
 * creates an order on the server, stores its number and amount, then asks the server for payment
 * parameters for that order. Alipay results come back through a worker thread and mHandler, and
 * WeChat results through payResultListener; both end in onPayCallback, which opens the success
 * screen or shows a toast and closes.
 */
package com.ixvera.boshalilive.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.MainActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.AddressBean;
import com.ixvera.boshalilive.bean.CommodityDetailBean;
import com.ixvera.boshalilive.bean.CreatOrderSuccessBean;
import com.ixvera.boshalilive.bean.DiscountBean;
import com.ixvera.boshalilive.bean.PayBean;
import com.ixvera.boshalilive.bean.PaySuccessBean;
import com.ixvera.boshalilive.bean.ShopCartBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.interfaces.PayResultListener;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.utils.PayListenerUtils;
import com.ixvera.boshalilive.widget.RoundedImagView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Fields set in initData (mFrom, mShopCartBeaList, mShopId, mGoodsPrice, onPayCallback) are read
 * later by the click handler and the network callbacks. All of them assume initData ran with
 * bundle extras present.
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rlyt_address)
    RelativeLayout rlytAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.llyt_commodity)
    LinearLayout llytCommodity;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.llyt_discount)
    LinearLayout llytDiscount;
    @BindView(R.id.check_alipay)
    CheckBox checkAlipay;
    @BindView(R.id.llyt_alipay)
    LinearLayout llytAlipay;
    @BindView(R.id.check_wechat)
    CheckBox checkWechat;
    @BindView(R.id.llyt_wechat_pay)
    LinearLayout llytWechatPay;
    /**
     * The Alipay and WeChat click cases clear this box so that only one payment box shows as
     * checked; payWay has no value for it.
     */
    @BindView(R.id.check_paypal)
    CheckBox check_paypal;
    @BindView(R.id.llyt_paypal)
    LinearLayout llyt_paypal;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_please_select_addr)
    TextView tvPleaseSelectAddr;

    /**
     * These are bundle keys shared with callers of startConfirmOrderActivity. The commodity-list
     * key holds a List<ShopCartBean> when from_where is 0 and a CommodityDetailBean when it is 1.
     */
    public static final String INTENT_BUNDLE_KEY_COMMODITY_LIST = "commodity_list";
    public static final String INTENT_BUNDLE_KEY_FROM = "from_where";
    public static final String INTENT_BUNDLE_KEY_SKU_PRICE = "sku_price";
    public static final String INTENT_BUNDLE_KEY_COUNT = "goods_counts";
    public static final String INTENT_BUNDLE_KEY_SKU_NAME = "sku_name";
    public static final String INTENT_BUNDLE_KEY_SKU_ID = "sku_id";

    List<ShopCartBean> mShopCartBeaList = new ArrayList<>(); //购物车商品集合
    int mFrom = 0; //0 从 我的购物车 过来  1 从 商品详情直接购买过来
    /**
     * Sent as pay_method in goSubmit, and it also decides there how the response is parsed, so the
     * two must stay in step.
     */
    int payWay = 1; //1 支付宝 2 微信
    /**
     * Used only on the product-detail path, where it is sent as goods_number.
     */
    int mGoodsCount = 1;
    /**
     * On the product-detail path it is sent to the server as attr_ids.
     */
    String mSkuId = "";
    String mSkuName = "";
    /**
     * Empty until the address list or the address picker fills it; the submit case refuses to go
     * on while it is empty.
     */
    String mAddressId = "";
    List<ShopCartBean> ShopCarBeanList;
    ShopCartBean.CartListBean cartLineBean;
    /**
     * A value above 0 replaces the product's market price for this order.
     */
    double mSkuPrice = 0;
    CommodityDetailBean mCommodityDetailBean;
    /**
     * Payable total as text, including postage after initData finishes. It is the base for the
     * coupon discount and is passed to the coupon screen as price.
     */
    private String mGoodsPrice = "";
    /**
     * Null means no coupon was chosen, and then no coupon_id is sent when the order is created.
     */
    private DiscountBean mDiscountBean;//优惠券
    /**
     * Passed to the coupon screen as id.
     */
    private String mShopId = "";

    /**
     * A new instance is created on each wxpay call.
     */
    IWXAPI api;
    PaySuccessBean paySuccessBean;

    /**
     * Set from the server after an order is created. On the cart path a non-empty value makes
     * later submit taps pay this order instead of creating a new one.
     */
    String mOrderNumber = "";
    /**
     * The pay_money returned when the order was created; it is shown on the success screen.
     */
    String mOrderMoney = "";

    /**
     * 启动确认订单页
     */
    public static void startConfirmOrderActivity(Bundle bundle) {
        // The bundle must carry from_where and the matching payload keys. Without extras initData
        // sets up no totals, no pay callback and no pay listener.
        ActivityUtils.startActivity(bundle, ConfirmOrderActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        // Everything below depends on extras being present; with none, the screen only shows its
        // title.
        setThemeColorWhite();
        centerTitle.setText(R.string.text_confirm_order);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 when the key is missing, so a bundle without from_where
            // takes the cart path.
            mFrom = bundle.getInt(INTENT_BUNDLE_KEY_FROM);
            if (mFrom == 0) { //购物车
                List<ShopCartBean> shopCartBeanList = (List<ShopCartBean>) bundle.getSerializable(INTENT_BUNDLE_KEY_COMMODITY_LIST);
                ShopCarBeanList = (List<ShopCartBean>) bundle.getSerializable(INTENT_BUNDLE_KEY_COMMODITY_LIST);
                // An empty or missing cart list closes the screen before any view or listener is
                // set up.
                if (shopCartBeanList == null || shopCartBeanList.size() == 0) {
                    finish();
                    return;
                }
                mShopCartBeaList = shopCartBeanList;
                // addCommodityToUI writes the subtotal and money without postage. The loop below
                // then overwrites them with postage included, so this call must stay before the
                // totals are set.
                addCommodityToUI(); //动态添加商品
                double sumTotal = 0;
                int goodsSum = 0;
                double freightSum = 0;
                // goSubmit counts cart lines, not quantities. Example: lines of quantity 2 at "10"
                // and quantity 1 at "5", each with postage "3", give goodsSum 2, sumTotal 25.0,
                // freightSum 6.0 and a total of 31.0.
                for (ShopCartBean shopCartBean : mShopCartBeaList) {
                    List<ShopCartBean.CartListBean> cartListBeans = shopCartBean.getCartList();
                    if (cartListBeans.size() > 0) {
                        for (ShopCartBean.CartListBean cartListBean : cartListBeans) {
                            goodsSum += 1;
                            freightSum = Arith.add(freightSum, Arith.strToDouble(cartListBean.getPostage()));
                            sumTotal = Arith.add(sumTotal, Arith.mul(cartListBean.getGoods_number(), Arith.strToDouble(cartListBean.getMarket_price())));
                        }
                    }
                    // When the cart has several shops, the id of the last group wins, and that
                    // single id goes to the coupon screen.
                    mShopId = shopCartBean.getShop_id();//店铺id
                }
                tvFreight.setText("¥ " + freightSum);
                tvSubtotal.setText(String.format(getString(R.string.text_sub_total), "" + goodsSum, "¥ " + sumTotal));
                double totalMoney = Arith.add(sumTotal, freightSum);
                mGoodsPrice = "" + totalMoney;
                tvMoney.setText("¥ " + totalMoney);
            } else if (mFrom == 1) //商品详情
            {
                // On this path the same key holds one CommodityDetailBean, and its store id
                // becomes the shop id.
                mCommodityDetailBean = (CommodityDetailBean) bundle.getSerializable(INTENT_BUNDLE_KEY_COMMODITY_LIST);
                mShopId = mCommodityDetailBean.getStore_id();//店铺id
                mGoodsCount = bundle.getInt(INTENT_BUNDLE_KEY_COUNT);
                mSkuId = bundle.getString(INTENT_BUNDLE_KEY_SKU_ID);
                mSkuName = bundle.getString(INTENT_BUNDLE_KEY_SKU_NAME);
                mSkuPrice = bundle.getDouble(INTENT_BUNDLE_KEY_SKU_PRICE);

                // The single product is wrapped in a one-line ShopCartBean so that
                // addCommodityToUI can draw it like a cart. No shop id is set here, so the shop
                // header is hidden if the id stays empty.
                List<ShopCartBean> tempBeanList = new ArrayList<>();
                ShopCartBean tempBean = new ShopCartBean();
                tempBean.setAvatar("");
                tempBean.setShop_name("");

                List<ShopCartBean.CartListBean> cartListBeans = new ArrayList<>();
                cartLineBean = new ShopCartBean.CartListBean();
                cartLineBean.setId(mCommodityDetailBean.getId());
                cartLineBean.setGoods_number(mGoodsCount);
                cartLineBean.setGoods_thumb(mCommodityDetailBean.getThumb());
                cartLineBean.setGoods_name(mCommodityDetailBean.getName());
                // The SKU price is written both to the line and to the detail bean so that
                // countPrice below uses it. Example: SKU price 12.5, count 2 and postage "6" give
                // 25.0 plus 6.0 = 31.0.
                if (mSkuPrice > 0) {
                    cartLineBean.setMarket_price(mSkuPrice + "");
                    mCommodityDetailBean.setMarket_price(mSkuPrice + "");
                } else {
                    cartLineBean.setMarket_price(mCommodityDetailBean.getMarket_price());
                }
                cartLineBean.setGoods_spec_value(mSkuName == null ? "" : mSkuName);
                cartListBeans.add(cartLineBean);
                tempBean.setCartList(cartListBeans);
                tempBeanList.add(tempBean);
                mShopCartBeaList = tempBeanList;
                addCommodityToUI();//动态添加商品
                tvFreight.setText("¥" + mCommodityDetailBean.getPostage());
                double countPrice = Arith.mul(mGoodsCount, Arith.strToDouble(mCommodityDetailBean.getMarket_price()));
                // The item count is fixed at "1" because this path always has exactly one line.
                tvSubtotal.setText(String.format(getString(R.string.text_sub_total), "1", "¥" + countPrice));

                double totalMoney = Arith.add(countPrice, Arith.strToDouble(mCommodityDetailBean.getPostage()));
                mGoodsPrice = "" + totalMoney;
                tvMoney.setText("¥  " + totalMoney);
            }
            // Both payment routes, the Alipay handler and the WeChat listener, end in this one
            // callback.
            onPayCallback = new OnPayCallback() {
                @Override
                public void paySuccess() {
                    PaySuccessBean successBean = new PaySuccessBean();
                    // These values were stored when the order was created, before payment started.
                    successBean.setOrder_sn(mOrderNumber);
                    successBean.setPaid_money(mOrderMoney);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pay_success", successBean);
                    ActivityUtils.startActivity(bundle, PaySuccessActivity.class);
                    // Finishes the activities stacked above MainActivity, keeping MainActivity
                    // itself, so the back stack returns there.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                }

                @Override
                public void payCancel() {
                    ToastUtils.show(mContext, "取消支付");
                    finish();
                }

                @Override
                public void payFail() {
                    ToastUtils.show(mContext, "支付失败");
                    finish();
                }
            };
            // Pairs with the removal in onDestroy. It runs only inside the extras branch, so a
            // screen opened without extras never registers.
            PayListenerUtils.getInstance(this).addListener(payResultListener);
            // The address list is loaded only after the items are drawn, and only when extras were
            // present.
            getAddressList();
        }

    }


    /**
     * Inflates one shop card per group and one row per cart line, and adds them to llytCommodity.
     * Views are appended, so a second call would draw the items twice. The totals it writes at the
     * end leave out postage, and initData overwrites them.
     */
    private void addCommodityToUI() {
        double sumTotal = 0;
        int goodsSum = 0;
        for (ShopCartBean shopCartBean : mShopCartBeaList) {
            View commodityView = LayoutInflater.from(this).inflate(R.layout.item_shop_cart, null, false);
            List<ShopCartBean.CartListBean> cartListBeans = shopCartBean.getCartList();
            // This return leaves the whole method, so any later shops and the totals at the end
            // are skipped too.
            if (cartListBeans == null || cartListBeans.size() == 0) { //避免空指针
                return;
            }
            LinearLayout layoutShop = commodityView.findViewById(R.id.layout_shop);
            TextView tv_shop_name = commodityView.findViewById(R.id.tv_shop_name);
            ImageView iv_user_head = commodityView.findViewById(R.id.iv_user_head);
            ImageView imgNext = commodityView.findViewById(R.id.img_next);
            imgNext.setVisibility(View.GONE);
            if (TextUtils.isEmpty(shopCartBean.getShop_id())) { //店铺id为空，则不显示店铺信息
                layoutShop.setVisibility(View.GONE);
            } else {
                layoutShop.setVisibility(View.VISIBLE);
                // The cast requires the avatar's parent in item_shop_cart to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_user_head.getLayoutParams();
                layoutParams.leftMargin = 0;
                iv_user_head.setLayoutParams(layoutParams);
                ImageUtils.getPic(shopCartBean.getAvatar(), iv_user_head, mContext, R.drawable.image_placeholder);
                tv_shop_name.setText(shopCartBean.getShop_name());
            }

            LinearLayout llty_commodity = commodityView.findViewById(R.id.llyt_commodity);
            int size = cartListBeans.size();
            for (int i = 0; i < size; i++) {
                ShopCartBean.CartListBean cartListBean = cartListBeans.get(i);
                goodsSum += 1;
                // Each line adds quantity times unit price. Example: 3 at "4.5" adds 13.5.
                sumTotal = Arith.add(sumTotal, Arith.mul(cartListBean.getGoods_number(), Arith.strToDouble(cartListBean.getMarket_price())));
                View goodsView = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_anchor_shop, null, false);
                RoundedImagView iv_photo = goodsView.findViewById(R.id.iv_photo);
                TextView tv_commodity_name = goodsView.findViewById(R.id.tv_commodity_name);
                TextView tv_commodity_intro = goodsView.findViewById(R.id.tv_commodity_intro);
                TextView tv_commodity_price = goodsView.findViewById(R.id.tv_commodity_price);
                TextView tv_commodity_count = goodsView.findViewById(R.id.tv_commodity_count);
                ImageUtils.getPic(cartListBean.getGoods_thumb(), iv_photo, mContext, R.drawable.image_placeholder);
                tv_commodity_name.setText(cartListBean.getGoods_name());
                tv_commodity_intro.setText(cartListBean.getGoods_spec_value());
                tv_commodity_price.setText("¥ " + cartListBean.getMarket_price());
                tv_commodity_count.setVisibility(View.VISIBLE);
                tv_commodity_count.setText("x" + cartListBean.getGoods_number());
                llty_commodity.addView(goodsView);
            }
            llytCommodity.addView(commodityView);
        }
        // The count is the number of lines, matching the count used in initData.
        tvSubtotal.setText(String.format(getString(R.string.text_sub_total), "" + goodsSum, "¥ " + sumTotal));
        mGoodsPrice = "" + sumTotal;
        tvMoney.setText("¥  " + sumTotal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; any view access has to come after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same listener instance that initData added is removed, so the field must not be
        // replaced.
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }

    @OnClick({R.id.rl_back, R.id.rlyt_address, R.id.llyt_discount, R.id.llyt_alipay, R.id.llyt_wechat_pay, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rlyt_address:
                Bundle bundle = new Bundle();
                bundle.putString("from_where", "order");
                Intent addressIntent = new Intent(this, AddressListActivity.class);
                addressIntent.putExtras(bundle);
                // Request code 100 is handled by the address case in onActivityResult.
                startActivityForResult(addressIntent, 100);
                break;
            case R.id.llyt_discount:
                Intent intent = new Intent(mContext, SelectDiscountActivity.class);
                // Sends the payable total including postage and the shop id; the coupon comes back
                // under request code 10000.
                intent.putExtra("price", "" + mGoodsPrice);
                intent.putExtra("id", "" + mShopId);
                startActivityForResult(intent, 10000);
                break;
            case R.id.llyt_alipay:
                // Tapping the row that is already selected returns at once and leaves payWay
                // unchanged.
                if (checkAlipay.isChecked())
                    return;
                payWay = 1;
                checkAlipay.setChecked(true);
                checkWechat.setChecked(false);
                check_paypal.setChecked(false);
                break;
            case R.id.llyt_wechat_pay:
                if (checkWechat.isChecked())
                    return;
                payWay = 2;
                checkAlipay.setChecked(false);
                checkWechat.setChecked(true);
                check_paypal.setChecked(false);
                break;
            case R.id.btn_submit:
                // The address check comes first, so no order is created without an address.
                if (TextUtils.isEmpty(mAddressId)) {
                    toast(getString(R.string.text_please_select_addr));
                    return;
                }
                // Joins every line id with commas, then the last comma is removed. Example: ids 5
                // and 9 give "5,9". On the product path the one id is the product id.
                StringBuilder idBuilder = new StringBuilder();
                for (ShopCartBean shopCartBean : mShopCartBeaList) {
                    List<ShopCartBean.CartListBean> list = shopCartBean.getCartList();
                    for (ShopCartBean.CartListBean cartListBean : list) {
                        idBuilder.append(cartListBean.getId());
                        idBuilder.append(",");
                    }
                }
                // With no lines there is nothing to order, and the tap does nothing.
                if (idBuilder.length() == 0)
                    return;
                idBuilder.deleteCharAt(idBuilder.length() - 1);
                if (mFrom == 0) {//购物车
                    // A cart order that already exists is paid again with the current payWay
                    // instead of being created twice.
                    if (!StringUtils.isEmpty(mOrderNumber)) {
                        goSubmit(mOrderNumber);
                    } else {
                        goToCreateOrderCart(idBuilder.toString(), tvRemark.getText().toString().trim());
                    }
                } else if (mFrom == 1) //商品详情
                {
                    // The product path creates a new order on every tap, even if one was created
                    // before.
                    goToCreateOrder(mGoodsCount, mSkuId, idBuilder.toString(), tvRemark.getText().toString().trim());
                }
                break;
        }


    }

    /**
     * Creates an order for one product and SKU. On success it stores the order number and amount
     * and calls goSubmit at once, so payment starts with whatever payWay is selected at that
     * moment.
     */
    private void goToCreateOrder(int goodsCount, String attr_ids, String ids, String remark) { //从商品详情
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // The coupon goes only on the request that creates the order; goSubmit does not send it
        // again.
        if (mDiscountBean != null) { //有优惠券，则传优惠券传过去，没则不传
            builder.addParam("coupon_id", mDiscountBean.getId() + "");
        }
        builder.addParam("goods_id", ids)
                .addParam("attr_ids", attr_ids)
                .addParam("goods_number", goodsCount)
                .addParam("address_id", mAddressId)
                .addParam("remark", remark)
                .url(NetUrlUtils.DETAIL_ORDER_GO_CREAT)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An empty data string only shows the server message; the parse below then
                        // decides whether payment goes on.
                        if (TextUtils.isEmpty(data)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(msg);
                        }
                        CreatOrderSuccessBean creatOrderSuccessBean = ParseJsonHelper.getEntity(data, CreatOrderSuccessBean.class);
                        if (creatOrderSuccessBean != null) {
                            // Stored so that the success screen can show them and so that later
                            // code can reuse the order number.
                            mOrderNumber = creatOrderSuccessBean.getOrder_sn();
                            mOrderMoney = creatOrderSuccessBean.getPay_money();
                            goSubmit(creatOrderSuccessBean.getOrder_sn());
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(ConfirmOrderActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(ConfirmOrderActivity.this);
                    }
                });
    }


    //提交订单
    private void goToCreateOrderCart(String cartIds, String remark) { //从购物车
        // Creates the order from cart lines by sending the comma-joined cart ids instead of goods
        // id, SKU and count. A stored order number then makes later submit taps skip this request.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        if (mDiscountBean != null) { //有优惠券，则传优惠券传过去，没则不传
            builder.addParam("coupon_id", mDiscountBean.getId() + "");
        }
        builder.addParam("cart_ids", cartIds)
                .addParam("address_id", mAddressId)
                .addParam("remark", remark)
                .url(NetUrlUtils.CART_ORDER_GO_CREAT)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        if (TextUtils.isEmpty(data)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(msg);
                        }
                        CreatOrderSuccessBean creatOrderSuccessBean = ParseJsonHelper.getEntity(data, CreatOrderSuccessBean.class);
                        if (creatOrderSuccessBean != null) {
                            mOrderNumber = creatOrderSuccessBean.getOrder_sn();
                            mOrderMoney = creatOrderSuccessBean.getPay_money();
                            goSubmit(creatOrderSuccessBean.getOrder_sn());
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        com.blankj.utilcode.util.ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }


    /**
     * Shows a loading dialog and fetches the saved addresses. It prefers the one marked as default
     * and falls back to the first one.
     */
    private void getAddressList() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADDRESS_LIST)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // A null parse result is treated as an empty list, so the code below sees
                        // size 0.
                        List<AddressBean> addressBeanList = JSONUtils.jsonString2Beans(data, AddressBean.class);
                        if (addressBeanList == null) {
                            addressBeanList = new ArrayList<>();
                        }
                        int size = addressBeanList.size();
                        AddressBean addressBean = null;
                        int num = 0;
                        // num counts the entries before the default one. Example: three addresses
                        // with the default at index 2 stop with num 2 and pick index 2; with no
                        // default num reaches 3, equal to size.
                        for (int i = 0; i < size; i++) {
                            addressBean = addressBeanList.get(i);
                            if ("1".equals(addressBean.getIs_default())) {
                                break;
                            }
                            num++;
                        }
                        // num != 0 keeps an empty list, where num and size are both 0, out of this
                        // branch. A default at index 0 also leaves num at 0, and addressBean
                        // already holds that entry.
                        if (num != 0 && num == size) {//没有默认地址时使用第一个
                            addressBean = addressBeanList.get(0);
                        }
                        // addressBean is null only when the list is empty.
                        if (addressBean != null) {
                            mAddressId = addressBean.getId() + "";
                            tvName.setText(addressBean.getUser_name());
                            tvPhone.setText(addressBean.getUser_phone());
                            tvDetail.setText(addressBean.getUser_address());
                        } else {
                            // The hint stays visible until an address is picked in
                            // onActivityResult.
                            tvPleaseSelectAddr.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(msg);
                        StyledDialogUtils.getInstance().dismissLoading(ConfirmOrderActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(e.getMessage());
                        StyledDialogUtils.getInstance().dismissLoading(ConfirmOrderActivity.this);
                    }
                });
    }


    /**
     * Asks the server for payment parameters for an existing order. payWay is read both when the
     * request is built and when the response arrives, so both readings must match.
     */
    private void goSubmit(String orderNumber) {
        BaseOkHttpClient.newBuilder()
                .addParam("pay_method", "" + payWay)
                .addParam("order_sn", orderNumber)
                .url(NetUrlUtils.ORDER_SUBMIT)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        StyledDialogUtils.getInstance().dismissLoading(ConfirmOrderActivity.this);
                        if (TextUtils.isEmpty(data)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(message);
                            return;
                        }
                        //payWay 1 支付宝 2 微信
                        if (payWay == 1) {
                            // Alipay needs only the order string, taken from the "_string" node of
                            // data.
                            String alipayInfo = JSONUtils.getNoteJson(data, "_string");
                            alipay(alipayInfo);
                        } else if (payWay == 2) {
                            // WeChat needs the whole parameter object, parsed into PayBean.
                            PayBean payBean = JSONUtils.jsonString2Bean(data, PayBean.class);
                            wxpay(payBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(ConfirmOrderActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(ConfirmOrderActivity.this);
                    }
                });
    }

    /**
     * Registers with the WeChat SDK and sends the pay request built from the server's fields. The
     * result does not come back here; this screen learns it only through payResultListener
     * registered with PayListenerUtils.
     */
    private void wxpay(PayBean payBean) {
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = payBean.getPackageX();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * passed to mHandler with what = 1 so that the callbacks run on the thread that owns mHandler.
     */
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1; //支付宝支付结果
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // Only "9000" leads to paySuccess and "4000" to payFail. Every other status,
                    // such as "6001" when the user cancels, goes to payCancel.
                    if (resultStatus.equals("4000")) {
                        if (onPayCallback != null) {
                            onPayCallback.payFail();
                        }
                    } else if (resultStatus.equals("9000")) {
                        if (onPayCallback != null) {
                            onPayCallback.paySuccess();
                        }
                    } else {
                        if (onPayCallback != null) {
                            onPayCallback.payCancel();
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    private static final int REQUEST_CODE_PAYMENT = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes 100 and 10000 match the ones used in onViewClicked.
        switch (requestCode) {
            case 100:
                // The address case does not check resultCode; it relies on an AddressBean under
                // the key "lsaddress".
                if (data != null && data.getExtras() != null) {
                    AddressBean bean = (AddressBean) data.getSerializableExtra("lsaddress");
                    if (bean != null) {
                        // Hides the hint that getAddressList shows when no address exists.
                        tvPleaseSelectAddr.setVisibility(View.GONE);
                        mAddressId = bean.getId() + "";
                        tvName.setText(bean.getUser_name());
                        tvPhone.setText(bean.getUser_phone());
                        tvDetail.setText(bean.getUser_address());
                    }
                }
                break;
            case 10000:
                // The coupon is applied only when the picker returns RESULT_OK with data.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        mDiscountBean = (DiscountBean) data.getSerializableExtra("bean");// 选中的优惠券
                        // Example: mGoodsPrice "110.0" and a coupon of 20 show 90.0. Picking a 30
                        // coupon afterwards shows 80.0, not 60.0.
                        tvDiscount.setText("-¥" + mDiscountBean.getMoney());//优惠金额
                        // 以原始总价计算，避免重复选择时多次扣减
                        tvMoney.setText("¥  " + Arith.sub(mGoodsPrice, mDiscountBean.getMoney()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stays null until initData builds it, so every call site checks for null.
     */
    private OnPayCallback onPayCallback;
    /**
     * Forwards PayListenerUtils events, the WeChat route, to onPayCallback. It is a field so that
     * onDestroy can remove the same instance.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            if (onPayCallback != null)
                onPayCallback.paySuccess();
        }

        @Override
        public void onPayError() {
            if (onPayCallback != null)
                onPayCallback.payFail();
        }

        @Override
        public void onPayCancel() {
            if (onPayCallback != null)
                onPayCallback.payCancel();
        }
    };


    /**
     * Each payment result leads to exactly one of these three calls, from either mHandler or
     * payResultListener.
     */
    public interface OnPayCallback {
        void paySuccess();

        void payCancel();

        void payFail();
    }

}
