/*
 * Shows nearby shops fetched once from NEARBY_SEARCH_SHOP in a list, and opens a shop's page when
 * one of its row's child views is tapped. The adapter and the click lambda share mShopList, so
 * adapter positions index straight into it. A loading dialog covers the request, and every outcome
 * sets the empty view.
 */
package com.ixvera.boshalilive.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.NearByShopAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.NearByShopBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 附近的店铺（NEARBY_SEARCH_SHOP），点店铺进主播店铺页。
 */
public class NearByShopActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;

    /**
     * This one list is both the adapter's data and what the click handler reads, so it is only
     * appended to and never replaced.
     */
    private final List<NearByShopBean> mShopList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.label_nearby_shop);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        NearByShopAdapter adapter = new NearByShopAdapter(R.layout.item_nearby_shop, mShopList);
        // Only child views registered by the adapter fire this, not the whole row; the shop's uid
        // is passed on as "anchor_id".
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("anchor_id", mShopList.get(position).getUid());
            KaWaZhiBoApplication.openActivity(mContext, AnchorShopActivity.class, bundle);
        });
        rlvList.setAdapter(adapter);
        // There is a single request per screen, with no paging or refresh.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.NEARBY_SEARCH_SHOP)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                List<NearByShopBean> list = JSONUtils.jsonString2Beans(data, NearByShopBean.class);
                // A null parse leaves the list as it was; the empty view below still reflects
                // whatever the list holds.
                if (list != null) {
                    mShopList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                lyViewNoData.setVisibility(mShopList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
                // On a server error or a network failure the empty view is shown, even though any
                // earlier rows would stay in the list.
                lyViewNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                lyViewNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Back closes this screen.
        finish();
    }
}
