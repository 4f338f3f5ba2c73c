/*
 * Shows the coupons the user can apply to an order and hands the chosen one back to the caller.
 * The caller passes a store id under "id" and an order price under "price". initData reads them,
 * wires the list and refresh layout, then fetches once. getData posts to the coupon-list endpoint
 * and, for the first page, keeps only coupons usable at this store whose minimum order amount the
 * price reaches, then shows them or the empty view. Tapping a row ends the activity with RESULT_OK
 * and the coupon under "bean", while mPage, shared by the refresh listeners and the callbacks,
 * picks the replace or append path.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.boshalilive.adapter.SelectDiscountAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.DiscountBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 优惠券选择
 */
public class SelectDiscountActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page counter read by the response callbacks to choose between replacing the list (value 1)
     * and appending. Pull-to-refresh resets it to 1 and load-more increments it.
     */
    private int mPage = 1;
    private SelectDiscountAdapter mAdapter;
    /**
     * Store id and price start empty but are overwritten in initData by the intent extras, which
     * are null when the caller omits them. They are read only by the filter in getData.
     */
    private String mStoreId = "";
    private String mPrice = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_discount;
    }

    @Override
    protected void initData() {
        mStoreId = getIntent().getStringExtra("id");
        mPrice = getIntent().getStringExtra("price");
        setThemeColorWhite();
        centerTitle.setText("选择优惠券");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectDiscountAdapter(mContext);
        rlvList.setAdapter(mAdapter);

        // Selecting a coupon returns it to the caller instead of opening anything: the bean is put
        // under "bean" and the activity finishes with RESULT_OK, so the launching screen receives
        // it in onActivityResult. Long presses are ignored.
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<DiscountBean>() {
            @Override
            public void onItemClick(View view, int position, DiscountBean data) {
                Intent intent = new Intent();
                intent.putExtra("bean",data);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position, DiscountBean data) {

            }
        });

        // initRefreshLayout hides the empty view first, so the first fetch starts with it hidden
        // and only the callbacks decide whether to show it.
        initRefreshLayout();
        getData();
    }

    private void getData() {
        // A loading dialog is shown for each request, and each of the three callbacks below
        // dismisses it first, whatever the outcome.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_DISCOUNT_LIST)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        List<DiscountBean> datas = JSONUtils.jsonString2Beans(data, DiscountBean.class);
                        List<DiscountBean> dataFilter = new ArrayList<>();

                        // Filtering happens only for the first page. A coupon is kept when it is
                        // not restricted to another store and the price is not below its minimum
                        // order amount. With a price of 50, a coupon with minimum 100 gives a
                        // negative difference and is dropped, while one with minimum 30 is kept.
                        // If mStoreId is null, equals never matches, so every use_type 2 coupon is
                        // dropped.
                        if (mPage == 1) {
                            for (int i = 0; i < datas.size(); i++) {
                                //use_type 为 2 的券只对本店可用
                                if (datas.get(i).getUse_type() == 2 && !datas.get(i).getStore_id().equals(mStoreId)) {

                                } else {
                                    //优惠券不满足条件
                                    //商品价格 减去 优惠券最小满足金额
                                    if (Arith.sub(mPrice, datas.get(i).getMin_order_money()) < 0) {

                                    } else {
                                        dataFilter.add(datas.get(i));
                                    }

                                }
                            }
                            // The request carries no page parameter, so the footer is marked as
                            // having no more data and the refresh animation is ended before the
                            // list is filled.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishRefresh();
                            // An empty filtered result clears the adapter as well as showing the
                            // empty view, so a refresh that filters out every coupon leaves no
                            // stale rows behind.
                            if (dataFilter.size() > 0) {
                                mAdapter.refreshList(dataFilter);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mAdapter.clear();
                            }
                        } else {
                            if (dataFilter.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mAdapter.appendToList(dataFilter);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // On a server error the first page is treated as empty: the empty view is
                        // shown and the rows are cleared. A later page only ends the load-more
                        // animation and keeps the rows already shown.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // A network failure is handled the same way as a server error, with no
                        // message shown to the user.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mAdapter.clear();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Load-more is disabled, so the pull-up gesture does not reach the listener below. Only
        // pull-to-refresh, which resets mPage to 1, calls getData from the layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            mPage++;
            getData();
        });
    }


    /**
     * 领取优惠券
     *
     * @param cid
     */
    private void receiverDiscount(String cid, int position) {
        // Posts the coupon id as cid. On success it sets is_use to "2" on the row at position and
        // redraws the whole list. A server error shows the server's message, and a network failure
        // shows a generic retry toast.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.RECEIVER_DISCOUNT)
                .addParam("cid", cid + "")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        mAdapter.getItem(position).setIs_use("2");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }
}
