/*
 * Shows a product's comments as a paged list driven by pull-to-refresh and load-more. The product
 * id arrives in the launching intent under "commodity_id". initData wires the adapter and the
 * refresh layout, then shows a loading dialog and fetches the first page. Both gestures change the
 * shared mPullRefreshBean page state and then call getComments, which posts the id and page
 * number. Every outcome hands DealRefreshHelper the parsed list, or null on error or network
 * failure, together with mComments and the same paging state.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.CommentListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CommentBean;
import com.ixvera.boshalilive.bean.PullRefreshBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.utils.DealRefreshHelper;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商品的全部评价，分页加载。
 */
public class CommentListActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;

    /**
     * Read once from the intent and sent as "goods_id" on every page request; a missing extra
     * leaves it null.
     */
    private String mCommodityId;
    /**
     * Backing list handed to the adapter and to the refresh helper. It is final and never
     * reassigned, so both always work on this one instance.
     */
    private final List<CommentBean> mComments = new ArrayList<>();
    private CommentListAdapter mAdapter;
    /**
     * Paging state shared by both gesture handlers and every request callback. The page number
     * sent to the server is read from here at the moment the request is built.
     */
    private final PullRefreshBean mPullRefreshBean = new PullRefreshBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        mCommodityId = getIntent().getStringExtra("commodity_id");
        mAdapter = new CommentListAdapter(R.layout.item_comment_list, mComments);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        rlvList.setAdapter(mAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page advances before the request is sent. After a refresh sets it to 1, the
                // first load-more sends page 2 and the next one sends page 3.
                mPullRefreshBean.pageIndex++;
                mPullRefreshBean.isLoadMoreing = true;
                getComments();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh restarts paging at page 1 and turns load-more back on, so paging works
                // again even if load-more had been disabled.
                mPullRefreshBean.pageIndex = 1;
                mPullRefreshBean.isRefreshing = true;
                refreshLayout.setEnableLoadMore(true);
                getComments();
            }
        });
        // The first load has no gesture behind it, so it shows a blocking loading dialog instead.
        // It uses whatever page number mPullRefreshBean starts with.
        StyledDialogUtils.getInstance().loading(mContext);
        getComments();
    }

    /**
     * Builds a JSON POST for the current page. Callers must set mPullRefreshBean before calling,
     * because its pageIndex is read here.
     */
    private void getComments() {
        BaseOkHttpClient.newBuilder()
                .addParam("goods_id", mCommodityId)
                .addParam("page", mPullRefreshBean.pageIndex)
                .url(NetUrlUtils.GET_COMMODITY_COMMENT_LIST)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Each branch dismisses the dialog first, because the same callbacks serve
                        // both the initial load and later gestures.
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        new DealRefreshHelper<CommentBean>().dealDataToUI(refreshLayout, mAdapter, llytNoData,
                                JSONUtils.jsonString2Beans(data, CommentBean.class), mComments, mPullRefreshBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error shows its message and passes null as the new data, so the
                        // refresh layout, adapter and empty view still go through the helper with
                        // the current paging state.
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast(msg);
                        new DealRefreshHelper<CommentBean>().dealDataToUI(refreshLayout, mAdapter, llytNoData,
                                null, mComments, mPullRefreshBean);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure takes the same path as a server error but shows no
                        // toast.
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        new DealRefreshHelper<CommentBean>().dealDataToUI(refreshLayout, mAdapter, llytNoData,
                                null, mComments, mPullRefreshBean);
                    }
                });
    }

    /**
     * Only the back control is bound here, so any click on this handler simply closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
    }
}
