/*
 * Shows the tracking steps of one shipment in a list. A caller opens the screen through start,
 * which puts the waybill number and the courier code into the intent. initData reads them back and
 * posts them to the LOGISTICS endpoint while a loading dialog is up. It hands the parsed steps to
 * LogiticsAdapter. Every outcome of the request closes the dialog, and the no-data view is shown
 * unless the adapter ends up holding rows.
 */
package com.ixvera.boshalilive.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.LogiticsAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.LogiticsBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 物流详情：运单号 code、快递公司编码 bianma 的物流轨迹（LOGISTICS）。
 */
public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;

    /**
     * The keys "code" and "bianma" are read back by initData under these same names.
     */
    public static void start(Context context, String code, String bianma) {
        context.startActivity(new Intent(context, LogisticsDetailActivity.class).putExtra("code", code).putExtra("bianma", bianma));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.label_see_logistics);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        final LogiticsAdapter adapter = new LogiticsAdapter(mContext);
        rlvList.setAdapter(adapter);
        StyledDialogUtils.getInstance().loading(mContext);
        // The request is sent once per initData, and its two parameters come straight from the
        // extras set by start.
        BaseOkHttpClient.newBuilder()
                .addParam("shipping_code", getIntent().getStringExtra("code"))
                .addParam("shipping_bianma", getIntent().getStringExtra("bianma"))
                .url(NetUrlUtils.LOGISTICS).json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                List<LogiticsBean> list = JSONUtils.jsonString2Beans(data, LogiticsBean.class);
                if (list != null && !list.isEmpty()) {
                    // The first and last steps are flagged for the adapter; with a single step,
                    // the same bean gets both flags.
                    list.get(0).setFrist(true);
                    list.get(list.size() - 1).setLast(true);
                    adapter.refreshList(list);
                }
                // Decided from the adapter rather than the parsed list. A null or empty response
                // leaves the adapter untouched, and since only one request is made, the no-data
                // view is then shown.
                lyViewNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // Server-side errors show the server's message; a network failure below shows
                // nothing but the empty view.
                toast(msg);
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
        finish();
    }
}
