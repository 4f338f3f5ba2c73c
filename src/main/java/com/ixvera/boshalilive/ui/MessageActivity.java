/*
 * Lists the system messages on a single screen. initData builds the list over mMsgList, shows a
 * loading dialog and posts to GET_SYSTEM_MSG. On success, the parsed messages are appended to that
 * same list and the adapter is told to redraw. Each callback closes the dialog and sets the
 * no-data view, which stays visible on any error or failure.
 */
package com.ixvera.boshalilive.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.SystemMsgListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.SystemMsgBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 系统消息（GET_SYSTEM_MSG）。
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;

    /**
     * Handed to SystemMsgListAdapter at construction. The callback appends to this object rather
     * than replacing it, since the adapter was given this reference.
     */
    private final List<SystemMsgBean> mMsgList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_list;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.label_message);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        SystemMsgListAdapter adapter = new SystemMsgListAdapter(R.layout.item_system_msg, mMsgList);
        rlvList.setAdapter(adapter);
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_SYSTEM_MSG)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                List<SystemMsgBean> list = JSONUtils.jsonString2Beans(data, SystemMsgBean.class);
                // A null parse leaves the list as it was; because only one request is made, the
                // list is then empty and the no-data view appears.
                if (list != null) {
                    mMsgList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                lyViewNoData.setVisibility(mMsgList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // Only server errors produce a toast; a network failure below just shows the empty
                // view.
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
