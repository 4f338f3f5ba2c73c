/*
 * Shows a contribution ranking for a ranking type and a live-stream id, both taken from the
 * launching intent. initData reads those extras, sets up pull-to-refresh and the grid adapter, and
 * then posts a ranking request. The response's "rankdata" array is parsed into RankBean objects:
 * the first three fill fixed top-three slots and the rest go to the grid. mIsRefreshing is shared
 * between the refresh listener and the request callbacks, so only a fetch started by a pull
 * finishes the refresh header.
 */
package com.ixvera.boshalilive.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.ContributionRankingAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.RankBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.widget.ActiveLiveGridView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述: 贡献榜
 */
public class ContributionRankingActivity extends BaseActivity {


    private static final String TAG = "ContributionRankingActi";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    // 刷新组件
    @BindView(R.id.stf_ranking_list)
    SmartRefreshLayout stfRankingList;
    @BindView(R.id.scv_ranking)
    ScrollView scvRanking;
    @BindView(R.id.civ_rank_top_1_avatar)
    CircleImageView civRankTop1Avatar;
    @BindView(R.id.tv_rank_top_1_name)
    TextView tvRankTop1Name;
    @BindView(R.id.tv_rank_top_1_time_length)
    TextView tvRankTop1TimeLength;
    @BindView(R.id.tv_rank_top_1_bobi)
    TextView tvRankTop1Bobi;
    @BindView(R.id.civ_rank_top_2_avatar)
    CircleImageView civRankTop2Avatar;
    @BindView(R.id.tv_rank_top_2_name)
    TextView tvRankTop2Name;
    @BindView(R.id.tv_rank_top_2_time_length)
    TextView tvRankTop2TimeLength;
    @BindView(R.id.tv_rank_top_2_bobi)
    TextView tvRankTop2Bobi;
    @BindView(R.id.civ_rank_top_3_avatar)
    CircleImageView civRankTop3Avatar;
    @BindView(R.id.tv_rank_top_3_name)
    TextView tvRankTop3Name;
    @BindView(R.id.tv_rank_top_3_time_length)
    TextView tvRankTop3TimeLength;
    @BindView(R.id.tv_rank_top_3_bobi)
    TextView tvRankTop3Bobi;
    @BindView(R.id.gv_rank_list)
    ActiveLiveGridView gvRankList;
    // 榜单 adapter
    private ContributionRankingAdapter mRankingAdapter;

    /**
     * This is set to true only by the pull-to-refresh listener. The first load from initData
     * leaves it false, so that load never calls finishRefresh.
     */
    private boolean mIsRefreshing = false;
    // 榜单类别和直播间 id
    private String mStrType;
    /**
     * This is sent as the "id" request parameter.
     */
    private String mStreamId;

    /**
     * 跳转到贡献榜页面
     *
     * @param context 上下文参数
     * @param type  榜单类型
     * @param streamId 直播间id
     */
    public static void startActivity(Context context, String type, String streamId) {
        // The keys "type" and "streamId" must match the ones initData reads back.
        Intent intent = new Intent(context, ContributionRankingActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("streamId", streamId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribution_ranking;
    }


    @Override
    protected void initData() {
        // The title is set from a hard-coded string, not a string resource.
        centerTitle.setText("贡献榜");
        // 获取传递过来的参数
        mStrType = getIntent().getStringExtra("type");
        mStreamId = getIntent().getStringExtra("streamId");
        // 初始化刷新布局
        initRefreshLayout();
        // 初始化排行榜
        initRankList();
        // 获取榜单
        getRankingList();
    }

    /**
     * 初始化排行榜
     */
    private void initRankList() {
        // The adapter must exist before getRankingList's success callback calls refreshList, which
        // is why initData creates it before the first fetch.
        mRankingAdapter = new ContributionRankingAdapter(mContext);
        gvRankList.setAdapter(mRankingAdapter);
    }


    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        // A pull repeats the request with the same type and stream id. Setting the flag first lets
        // the callback close the refresh header.
        stfRankingList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                getRankingList();
            }
        });
        // Load-more is switched off, so the only gesture that starts a fetch is pull-down refresh.
        stfRankingList.setEnableLoadMore(false);
        stfRankingList.setPrimaryColorsId(R.color.transparent,R.color.text_white);
        stfRankingList.setRefreshHeader(new ClassicsHeader(mContext));
        stfRankingList.setRefreshFooter(new ClassicsFooter(mContext));
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 获取排行榜的方法
     */
    private void getRankingList() {
        // The loading dialog is shown for every fetch, including pull refreshes. Each of the three
        // callbacks dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.GET_RANKING);
        // Each parameter is added only if it is non-empty. A missing "type" or "streamId" extra
        // leaves that key out of the request entirely.
        if (!StringUtils.isEmpty(mStrType)) {
            builder.addParam("type", mStrType);
        }
        if (!StringUtils.isEmpty(mStreamId)) {
            builder.addParam("id", mStreamId);
        }
        // Sends the parameters as a JSON body in a POST request.
        builder.json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The header is finished only for a refresh that a pull started. The flag is
                // cleared first so that the next load from another source does not finish it
                // again.
                if (mIsRefreshing) {
                    mIsRefreshing = false;
                    stfRankingList.finishRefresh();
                }
                // 先获取参数字段获取数据信息
                String rankdata = JSONUtils.getNoteJson(result, "rankdata");
                // Parses the "rankdata" array into RankBean objects in server order. That order
                // decides which entries take the top three slots.
                List<RankBean> rankBeans = JSONUtils.jsonString2Beans(rankdata, RankBean.class);
                refreshUI(rankBeans);
                // The dialog is dismissed only after refreshUI has filled the views.
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onError(int code, String msg) {
                // A server-reported error shows its message. finishRefresh(false) marks the pull
                // as failed instead of successful.
                toast(msg);
                if (mIsRefreshing) {
                    mIsRefreshing = false;
                    stfRankingList.finishRefresh(false);
                }
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure shows no toast. It only closes a pending refresh as failed
                // and hides the dialog.
                if (mIsRefreshing) {
                    mIsRefreshing = false;
                    stfRankingList.finishRefresh(false);
                }
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    /**
     * 刷新界面
     * @param rankBeanList
     * 排行榜数据列表
     */
    private void refreshUI(List<RankBean> rankBeanList) {
        // 设置数据
        if (rankBeanList.size() > 0) {
            // Index 0 fills the first slot, index 1 the second and index 2 the third. Each slot is
            // written only when the list is long enough to reach it, so a two-entry list fills
            // only slots one and two.
            RankBean rankBean = rankBeanList.get(0);
            ImageUtils.getPic(rankBean.getAvatar(), civRankTop1Avatar, mContext, R.mipmap.ic_default_pic);
            tvRankTop1Name.setText(rankBean.getNickname());
            // The score is followed by the "博币" suffix. For example, a score of 120 is shown as
            // "120博币".
            tvRankTop1Bobi.setText(rankBean.getScore() + "博币");
        }
        if (rankBeanList.size() > 1) {
            RankBean rankBean = rankBeanList.get(1);
            ImageUtils.getPic(rankBean.getAvatar(), civRankTop2Avatar, mContext, R.mipmap.ic_default_pic);
            tvRankTop2Name.setText(rankBean.getNickname());
            tvRankTop2Bobi.setText(rankBean.getScore() + "博币");
        }
        if (rankBeanList.size() > 2) {
            RankBean rankBean = rankBeanList.get(2);
            ImageUtils.getPic(rankBean.getAvatar(), civRankTop3Avatar, mContext, R.mipmap.ic_default_pic);
            tvRankTop3Name.setText(rankBean.getNickname());
            tvRankTop3Bobi.setText(rankBean.getScore() + "博币");
        }
        // Entries from index 3 onward go to the grid. Ten entries give indices 3 to 9, which is
        // seven grid items. With three or fewer entries, the grid is emptied.
        List<RankBean> rankBeans = new ArrayList<>();
        if (rankBeanList.size() > 3) {
            for (int i = 3; i < rankBeanList.size(); i++) {
                rankBeans.add(rankBeanList.get(i));
            }
        }
        // The grid gets the list built above on every response, including an empty one.
        mRankingAdapter.refreshList(rankBeans);

        // 滑动到顶部
        scvRanking.scrollTo(0, 0);
    }
}
