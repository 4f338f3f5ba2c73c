/*
 * Lists the user's coupons with pull-to-refresh. getData shows a loading dialog and posts to
 * MINE_DISCOUNT_LIST. Each of its three outcomes ends in show, which closes the dialog, ends any
 * refresh in progress and toggles the no-data view. The adapter is filled only on a non-empty
 * result and is cleared in every other case.
 */
package com.ixvera.boshalilive.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.PlatformDiscountAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.DiscountBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的优惠券：已领取、未使用的优惠券
 */
public class MyDiscountActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private PlatformDiscountAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_discount;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.title_my_discount);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlatformDiscountAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        // Only refreshing is used, because the whole list comes in one request.
        refreshLayout.setEnableLoadMore(false);
        // Each pull runs getData again, which also shows the loading dialog.
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        getData();
    }

    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_DISCOUNT_LIST)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<DiscountBean> list = JSONUtils.jsonString2Beans(data, DiscountBean.class);
                        // A null or empty parse counts as no data, as do the errors and failures
                        // below.
                        if (list != null && list.size() > 0) {
                            mAdapter.refreshList(list);
                            show(true);
                        } else {
                            show(false);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error also shows its message before the list is emptied.
                        toast(msg);
                        show(false);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        show(false);
                    }
                });
    }

    /** Ends the loading, and shows the list or the no-data view. */
    private void show(boolean hasData) {
        StyledDialogUtils.getInstance().dismissLoading(mContext);
        // Called after every request, including the first load, which is made without a pull.
        refreshLayout.finishRefresh();
        llytNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) {
            // Clearing on every empty result keeps coupons from an earlier load from showing
            // beside the no-data view.
            mAdapter.clear();
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
