/*
 * Shows a paged list of the user's wallet records (titled 零钱明细) in a RecyclerView inside a
 * pull-to-refresh layout. initData wires up the list and the refresh layout, then loads page 1. A
 * pull resets the page to 1 and a load-more advances it, and both go through getData. getData
 * posts the page number with a limit of 10. When the reply comes, it reads mPage to decide whether
 * to replace the list or append to it, and which refresh-layout animation to end.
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
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.AccountAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.AccountBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 零钱明细
 */

public class AccountListActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    /**
     * A 1-based page counter shared by the refresh listeners and the request callbacks. The
     * callbacks read it when the reply arrives, not when the request was sent.
     */
    private int mPage = 1;
    private AccountAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        centerTitle.setText("零钱明细");
        mAdapter = new AccountAdapter(mContext);
        rlvList.setAdapter(mAdapter);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initRefreshLayout();
        // Initial load of page 1, made after the refresh layout is configured so that the
        // callbacks can end its animations.
        getData();
    }

    /**
     * 获取账单
     */
    private void getData() {
        // The loading dialog is shown for every request, including pulls and load-mores, and each
        // callback branch dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        // Sends the page as a string with a fixed limit of 10. For example, mPage 3 posts page "3"
        // and limit "10".
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WALLET_LIST)
                .addParam("page", mPage + "")
                .addParam("limit", "10")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // Rows are read from the "data" field of the reply. The list is checked
                        // below for null and for empty, and both count as no rows.
                        List<AccountBean> list = JSONUtils.parserArray(result,"data", AccountBean.class);
                        // Page 1 replaces the adapter content and ends the pull animation. An
                        // empty first page clears the old rows and shows the no-data view.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (list != null && list.size() > 0) {
                                mAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                mAdapter.clear();
                            }
                        }else {
                            // On a later page, rows are appended. An empty page ends load-more in
                            // the no-more-data state and leaves mPage at that empty page's number.
                            if (list != null && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mAdapter.appendToList(list);
                            }else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // When page 1 fails, the list is cleared and the no-data view shown. When
                        // a later page fails, the load-more spinner stops, the loaded rows stay and
                        // the page counter goes back, so the next load-more asks for it again.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is handled the same way as a server error.
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }


                });
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        // The no-data view starts hidden and is only shown by a reply or failure for page 1.
        llytNoData.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener((refresh) -> {
            // A pull always restarts at page 1, so its reply replaces the list instead of
            // appending to it.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener((loadmore) -> {
            // Each load-more requests the page after the last one loaded.
            mPage = mPage+1;
            getData();
        });
    }
}
