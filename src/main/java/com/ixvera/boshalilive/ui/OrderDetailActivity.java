/*
 * Shows one shop order's details: the order number arrives as the "sn" intent extra and is posted
 * to the order-detail endpoint. The parsed response then fills the address, price, payment and
 * goods-list views. The parsed bean is kept in mShopOrderDetailsBean, which the logistics button
 * reads. Until a response has been parsed, that button only shows a toast and repeats the request.
 * A serialized order-list bean passed in under "OrderGoodsListBean" is not displayed but is
 * forwarded unchanged to ApplyPlatformActivity. The response's order status and complaint flag
 * decide whether the apply and logistics buttons are made visible.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.OrderDetailListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.ShopAllOrderListBean;
import com.ixvera.boshalilive.bean.ShopOrderDetailsBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.utils.FullyLinearLayoutManager;
import com.ixvera.boshalilive.utils.LogLongUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.tv_countmoney)
    TextView tvCountmoney;
    @BindView(R.id.tv_goodsmoneycount)
    TextView tvGoodsmoneycount;
    @BindView(R.id.rl_goodsmoneycount)
    RelativeLayout rlGoodsmoneycount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.rl_freight)
    RelativeLayout rlFreight;
    @BindView(R.id.tv_shouldmoney)
    TextView tvShouldmoney;
    @BindView(R.id.rl_shouldmoney)
    RelativeLayout rlShouldmoney;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_moneytype)
    TextView tvMoneyType;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_see_logistics)
    TextView tvSeeLogistics;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;

    /**
     * Adapter for the goods list; created in initData and refilled with the order's goods on each
     * successful response.
     */
    private OrderDetailListAdapter mGoodsAdapter;
    /**
     * Supplied by the caller and only forwarded to the apply screen; null if the extra was not put
     * in the intent.
     */
    private ShopAllOrderListBean mShopAllOrderListBean;
    /**
     * Last parsed detail response; null until the first request succeeds, which is what the
     * logistics click checks.
     */
    private ShopOrderDetailsBean mShopOrderDetailsBean;
    /**
     * Order number from the "sn" extra, sent as order_sn on every detail request.
     */
    private String mOrderSn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        rlvComment.setLayoutManager(layoutManager);
        mGoodsAdapter = new OrderDetailListAdapter(mContext);
        rlvComment.setAdapter(mGoodsAdapter);
        // The cast needs the caller to have stored a ShopAllOrderListBean under this key; the same
        // key is reused when forwarding to ApplyPlatformActivity.
        mShopAllOrderListBean = (ShopAllOrderListBean) getIntent().getSerializableExtra("OrderGoodsListBean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the title and click listeners below are set, or these fields
        // are still null.
        ButterKnife.bind(this);
        mOrderSn = getIntent().getStringExtra("sn");
        centerTitle.setText(getResources().getString(R.string.orderdetail_orderdetail));
        tvSeeLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No response has been parsed yet (the first request is pending or failed), so the
                // click shows a toast and fires the request again instead of opening logistics.
                if (null == mShopOrderDetailsBean) {
                    ToastUtils.show(mContext, "数据异常，请稍后再试...");
                    getOrderDetails();
                } else {
                    // The shipping code and its carrier code from the response are handed to the
                    // logistics screen.
                    LogisticsDetailActivity.start(mContext, mShopOrderDetailsBean.getShipping_code(), mShopOrderDetailsBean.getShipping_bianma());
                }
            }
        });
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ApplyPlatformActivity.class);
                intent.putExtra("OrderGoodsListBean", mShopAllOrderListBean);
                mContext.startActivity(intent);
                // This screen closes after launching the apply screen, so going back from there
                // does not return here.
                finish();
            }
        });
        // The request runs once per creation; its result arrives asynchronously through the
        // callback below.
        getOrderDetails();
    }

    private void getOrderDetails() {
        // Posts order_sn to DETAIL_ORDER; the callback gets the response data as a string along
        // with a message.
        BaseOkHttpClient.newBuilder()
                .addParam("order_sn", mOrderSn)
                .url(NetUrlUtils.DETAIL_ORDER).json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogLongUtil.i("dsad", data);
                // The new bean replaces any earlier one, so a repeated request from the logistics
                // click refreshes every view below.
                mShopOrderDetailsBean = JSONUtils.jsonString2Bean(data, ShopOrderDetailsBean.class);
                mGoodsAdapter.setDatas(mShopOrderDetailsBean.getOrder_goods());
                tvName.setText(mShopOrderDetailsBean.getConsignee() + "");
                tvPhone.setText(mShopOrderDetailsBean.getPhone() + "");
                // Province, city, area and street are joined with no separator, e.g. values A, B,
                // C and "No. 1" give "ABCNo. 1".
                tvAddress.setText(mShopOrderDetailsBean.getProvince_id() + mShopOrderDetailsBean.getCity_id() + mShopOrderDetailsBean.getArea_id() + mShopOrderDetailsBean.getAddress());
                tvShopname.setText(mShopOrderDetailsBean.getShop_name() + "");
                tvGoodsmoneycount.setText("¥" + mShopOrderDetailsBean.getGoods_money());
                tvFreight.setText("¥" + mShopOrderDetailsBean.getFreight_money());
                tvShouldmoney.setText("¥" + mShopOrderDetailsBean.getPaid_money());
                tvSn.setText(mShopOrderDetailsBean.getSn() + "");
                tvTime.setText(mShopOrderDetailsBean.getCreate_time() + "");
                tvPaytime.setText(mShopOrderDetailsBean.getPay_time() + "");
                // The summary is two string resources around the goods count, followed by the paid
                // amount: with 3 goods and 25.00 paid it reads the orderlist_all text, "3", the
                // orderlist_realname text, then "¥25.00".
                tvCountmoney.setText(mContext.getResources().getString(R.string.orderlist_all) +
                        mShopOrderDetailsBean.getGoods_number() + mContext.getResources().getString(R.string.orderlist_realname)
                        + "¥" + mShopOrderDetailsBean.getPaid_money());
                tvBeizhu.setText(mShopOrderDetailsBean.getReadme() + "");
                // The promotion amount is shown as a deduction, e.g. 5 becomes "-¥5".
                tvDiscount.setText("-¥" + mShopOrderDetailsBean.getPromot_money());
                // Pay type codes 1, 2 and 5 each map to a fixed label; any other code shows the
                // fallback label.
                if (mShopOrderDetailsBean.getPay_type() == 1) {
                    tvMoneyType.setText("微信");
                } else if (mShopOrderDetailsBean.getPay_type() == 2) {
                    tvMoneyType.setText("支付宝");
                } else if (mShopOrderDetailsBean.getPay_type() == 5) {
                    tvMoneyType.setText("内购");
                } else {
                    tvMoneyType.setText("未知");
                }
                // Statuses 3 to 6 show the logistics button and status 9 does not. In both groups
                // the apply button appears only when service_complaints is the string "0". Other
                // statuses change neither button.
                switch (mShopOrderDetailsBean.getOrder_status()) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        if ("0".equals(mShopOrderDetailsBean.getService_complaints())) {
                            tvApply.setVisibility(View.VISIBLE);
                        }
                        tvSeeLogistics.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        if ("0".equals(mShopOrderDetailsBean.getService_complaints())) {
                            tvApply.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            // Server errors and network failures are only logged; the views keep their earlier
            // content and mShopOrderDetailsBean keeps its previous value.
            @Override
            public void onError(int code, String msg) {
                LogUtils.e("devlog------", msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("devlog------", e.getMessage());
            }
        });
    }

    /**
     * Bound to the back layout; closing this screen is its only action.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
