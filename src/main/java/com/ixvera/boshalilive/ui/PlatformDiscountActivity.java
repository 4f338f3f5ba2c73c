/*
 * Shows a store's coupons and lets the user claim one by tapping it. initData reads the store id
 * from the launching intent, wires the back button, the list adapter and its item click, sets up
 * the refresh layout, and starts the first getData. getData posts the user id, plus the store id
 * when one is present. Based on mPage, it either replaces or appends to the adapter and closes the
 * matching refresh or load-more state. Tapping a row calls receiverDiscount, which on success
 * marks that row's is_use as "1" locally and redraws the list.
 */
package com.ixvera.boshalilive.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.boshalilive.adapter.PlatformDiscountAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.DiscountBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * @describe 店铺优惠券
 */
public class PlatformDiscountActivity extends BaseActivity {

    /**
     * Assigned by PlatformDiscountActivity_ViewBinding from these layout ids; each field is null
     * until that binding has run.
     */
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
     * Created in initData before any request, so every callback can use it.
     */
    private PlatformDiscountAdapter mAdapter;
    /**
     * Page counter shared by the refresh and load-more listeners; 1 means a first-page load that
     * replaces the list, and any higher value appends to it.
     */
    private int mPage = 1;

    /**
     * Replaced in initData by the "id" intent extra, which is null if the intent carries none.
     */
    private String mStoreId = "";

    @Override
    protected void initData() {
        // Read before getData so the first request already carries the store filter.
        mStoreId = getIntent().getStringExtra("id");

        setThemeColorWhite();

        centerTitle.setText("店铺优惠券");

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlatformDiscountActivity.this.onBackPressed();
            }
        });

        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlatformDiscountAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // The position is passed on so the claim's success callback can update the same row; the
        // id is turned into a string by concatenation with "".
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<DiscountBean>() {
            @Override
            public void onItemClick(View view, int position, DiscountBean bean) {
                receiverDiscount(bean.getId() + "", position);
            }

            @Override
            public void onItemLongClick(View view, int position, DiscountBean bean) {
            }
        });

        // The refresh listeners are installed first; the initial load is started by calling
        // getData directly rather than through an automatic refresh.
        initRefreshLayout();
        getData();
    }

    private void getData() {
        // Every callback branch below dismisses this dialog, so it closes on success, server error
        // and network failure alike.
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // A null or empty id adds no store_id parameter at all, rather than an empty one.
        if (!StringUtils.isEmpty(mStoreId)) {
            builder.addParam("store_id", mStoreId + "");
        }
        builder.url(NetUrlUtils.DISCOUNT_LIST)
                .addParam("user_id", KaWaZhiBoApplication.mPreferenceProvider.getUId() + "")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // The parsed list may be null or empty; both cases are handled as "no
                        // data" below.
                        List<DiscountBean> list = JSONUtils.jsonString2Beans(result, DiscountBean.class);

                        // Load-more is disabled in initRefreshLayout, so mPage stays at 1 and this
                        // branch handles every response. A first page also sets the footer to "no
                        // more data".
                        if (mPage == 1) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.finishRefresh();
                            // A non-empty list replaces the adapter contents and hides the empty
                            // view. Otherwise the adapter is cleared so rows from an earlier
                            // refresh do not stay under the empty view.
                            if (list != null && list.size() > 0) {
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mAdapter.clear();
                            }
                        } else {
                            // For later pages, new rows are appended; an empty page stops further
                            // load-more attempts.
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mAdapter.appendToList(list);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // On a first page, a server error is shown like an empty result. On a
                        // later page, only the load-more spinner stops and the rows already loaded
                        // are kept.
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
                        // A network failure follows the same path as onError.
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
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
        // The empty view stays hidden until the first response decides whether there is data.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // Only pull-to-refresh is active; the load-more listener below cannot fire while this
        // stays false.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 before fetching makes the response replace the list instead of
            // appending.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before fetching so the response takes the append branch.
            mPage++;
            getData();
        });
    }

    /**
     * Sends the coupon id as cid. The list is only touched on success; both failure paths just
     * show a toast.
     */
    private void receiverDiscount(String id, int position) {
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RECEIVER_DISCOUNT)
                .addParam("cid", id + "")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // The row at the tapped position is marked used in memory and the whole
                        // list is redrawn, without fetching it again.
                        mAdapter.getItem(position).setIs_use("1");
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_discount;
    }
}
