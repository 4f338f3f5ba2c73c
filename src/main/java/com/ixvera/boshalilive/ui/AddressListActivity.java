/*
 * Shows the user's shipping addresses and lets them add, edit, delete or mark one as default. The
 * list is fetched from the address-list endpoint on every onResume and on each pull-to-refresh, so
 * changes made in AddressNewActivity appear once the user comes back. Delete and default changes
 * come through adapter callbacks; they post to their endpoints and reload the whole list on
 * success, while failures are only logged. When the screen is opened with a non-empty from_where
 * extra, tapping a row returns that address to the caller instead.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.boshalilive.adapter.AddressListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.AddressBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/**
 * 地址列表
 */

public class AddressListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private static final String TAG = "AddressListActivity";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlv_goods_list)
    RecyclerView rlvAddressList;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfAddressManager;
    private AddressListAdapter mAddressListAdapter;
    /**
     * Decides whether a finished load must end the pull animation. A pull sets it to true and
     * nothing in this class resets it, so loads before the first pull leave the refresh layout
     * alone and every load after it calls finishRefresh.
     */
    private boolean mIsRefreshing = false;
    /**
     * Replaced by each successful load. It is not null after a load, because a null parse result
     * becomes an empty list.
     */
    List<AddressBean> lstAddress = new ArrayList<>();
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler before the title is set on
        // centerTitle.
        ButterKnife.bind(this);
        centerTitle.setText(getResources().getString(R.string.address_manage));
    }

    private LinkedList madapters;

    @Override
    protected void initData() {
        setThemeColorWhite();
        // A missing extra gives null, which TextUtils.isEmpty treats like the empty string, so
        // returning a tapped row stays off.
        mFrom = getIntent().getStringExtra("from_where");

        mAddressListAdapter = new AddressListAdapter(mContext);
        rlvAddressList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvAddressList.setAdapter(mAddressListAdapter);
        stfAddressManager.setRefreshHeader(new ClassicsHeader(mContext));
        stfAddressManager.setRefreshFooter(new ClassicsFooter(mContext));

        // this stays the load-more listener, while the anonymous listener below takes over refresh
        // with the same work. Load-more is disabled, so the empty onLoadMore has nothing to do.
        stfAddressManager.setOnRefreshLoadMoreListener(this);
        stfAddressManager.setEnableLoadMore(false);
        stfAddressManager.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                getAddressList();
            }
        });

        stfAddressManager.setEnableLoadMore(false);
        mAddressListAdapter.setListener(new AddressListAdapter.AddressListListener() {
            @Override
            public void changeAddressDefault(AddressBean address, boolean isDefault) {
                doChangeAddressDefault(address, isDefault);
            }

            @Override
            public void deleteAddress(AddressBean address) {
                delAddress(address);
            }

            @Override
            public void editAddress(AddressBean address) {
                // Edit opens AddressNewActivity with the address under "lsaddress" and type "2";
                // adding uses type "1" with no address. onResume reloads the list when the user
                // returns.
                Intent intent = new Intent(AddressListActivity.this, AddressNewActivity.class);
                intent.putExtra("lsaddress",address);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        mAddressListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<AddressBean>() {
            @Override
            public void onItemClick(View itemView, int position, AddressBean data) {
                // Only a caller that passed from_where gets a result: result code 200 with the
                // tapped address under "lsaddress", then this screen closes. Otherwise a tap does
                // nothing.
                if (!TextUtils.isEmpty(mFrom)) {
                    Intent intent = new Intent();
                    intent.putExtra("lsaddress", data);
                    setResult(200, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position, AddressBean data) {

            }
        });
    }

    String mFrom = "";

    /**
     * Deletes one address by sending its id as a string under "address_ids". On success the
     * loading dialog closes and the list is reloaded; on error the list is left as it was.
     */
    private void delAddress(AddressBean address) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("address_ids", address.getId() + "")
                .url(NetUrlUtils.DEL_ADDRESS)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                        getAddressList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                    }

                });
    }

    /**
     * Asks the server to set or clear an address's default flag, sending the flag as a number
     * (true sends 1, false sends 0). It then reloads the list so that every row shows the server's
     * result; failures only log and close the dialog.
     */
    private void doChangeAddressDefault(AddressBean address, boolean isDefault) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("address_id", address.getId())
                .addParam("is_default", isDefault ? 1 : 0)
                .url(NetUrlUtils.CHANGE_DEFAULT_ADDRESS)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                        getAddressList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                    }

                });
    }

    /**
     * Does the same work as the anonymous refresh listener in initData.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mIsRefreshing = true;
        getAddressList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @OnClick({R.id.rl_add, R.id.rl_back})
    public void onViewClicked(View view) {
        // Bound by ButterKnife.bind in onCreate. Add opens the editor in create mode, and back
        // closes the screen without setting a result.
        switch (view.getId()) {
            case R.id.rl_add:
                Intent intent = new Intent(this, AddressNewActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, which is how the list picks up addresses
        // added or edited in AddressNewActivity.
        getAddressList();
    }

    /**
     * 获取收获地址列表
     */
    private void getAddressList() {
        // Posts with no parameters. The whole reply string goes to JSONUtils.jsonString2Beans,
        // unlike the wallet list, which reads a "data" field.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADDRESS_LIST)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                        lstAddress = JSONUtils.jsonString2Beans(result, AddressBean.class);
                        if (lstAddress == null) {
                            lstAddress = new ArrayList<AddressBean>();
                        }
                        mAddressListAdapter.refreshList(lstAddress);
                        // Visibility follows the adapter count after refreshList, so an empty
                        // reply hides the list and shows the no-data view.
                        if (mAddressListAdapter.getItemCount() == 0) {
                            lyViewNoData.setVisibility(View.VISIBLE);

                            rlvAddressList.setVisibility(View.GONE);
                        } else {
                            lyViewNoData.setVisibility(View.GONE);

                            rlvAddressList.setVisibility(View.VISIBLE);
                        }
                        if (mIsRefreshing) {
                            stfAddressManager.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e(TAG, msg);
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                        if (mIsRefreshing) {
                            // finishRefresh(false) ends the pull animation marked as failed; the
                            // rows already shown stay on screen.
                            stfAddressManager.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, e.getMessage());
                        StyledDialogUtils.getInstance().dismissLoading(AddressListActivity.this);
                        if (mIsRefreshing) {
                            stfAddressManager.finishRefresh(false);
                        }
                    }

                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }
}
