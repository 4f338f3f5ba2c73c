/*
 * Shows the user's collected shops or goods, one kind at a time, chosen by a radio group, and lets
 * an edit mode delete the checked entries. getCollectList fetches the current tab's list into
 * mList and passes it, with its type, to CollectListAdapter. The adapter reports taps back through
 * OnButtonClickListener, either to open a shop or goods page or to re-sync the select-all box.
 * mList, the beans' select flags and mType are shared by the click handler, selectedIds and
 * deleteSelected. A successful delete reloads the current tab.
 */
package com.ixvera.boshalilive.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.CollectListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CollectBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的收藏: the collected goods or shops, by tab. In edit mode the checked ones are removed.
 */
public class MyCollectActivity extends BaseActivity {
    private static final String TAG = "MyCollectActivity";
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rg_collect)
    RadioGroup rgCollect;
    @BindView(R.id.rlv_collect)
    RecyclerView rlvCollect;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    private CollectListAdapter mCollectListAdapter;
    /**
     * Replaced on every load rather than cleared. The selection flags live on its beans, which the
     * select-all box and selectedIds read and write.
     */
    private List<CollectBean> mList = new ArrayList<>();
    /** CollectListAdapter's type: 0 shops, 1 goods. */
    private int mType = 1;
    /**
     * Toggled by the right title. It starts false, so the edit bar and checkboxes stay off until
     * the first tap.
     */
    private boolean mIsEditing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.label_my_collect);
        rightTitle.setText(R.string.label_edit);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvCollect.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        mCollectListAdapter = new CollectListAdapter(mContext, new LinearLayoutHelper());
        mCollectListAdapter.setOnButtonClickListener(new CollectListAdapter.OnButtonClickListener() {
            @Override
            public void onClickItem(int type, CollectBean collectBean) {
                Bundle bundle = new Bundle();
                if (type == 0) {
                    bundle.putString("id", collectBean.getId());
                    bundle.putString("anchor_id", collectBean.getUid());
                    ActivityUtils.startActivity(bundle, AnchorShopActivity.class);
                } else {
                    bundle.putString("commodity_id", collectBean.getId());
                    ActivityUtils.startActivity(bundle, CommodityDetailActivity.class);
                }
            }

            @Override
            public void onChangeAllSelectState() {
                // Starts false for an empty list, so select-all is not shown checked with nothing
                // in it. Otherwise it is the AND of every select flag; for example, three beans
                // with two selected gives false.
                boolean all = !mList.isEmpty();
                for (CollectBean bean : mList) {
                    all &= bean.isSelect();
                }
                cbAll.setChecked(all);
            }
        });
        delegateAdapter.addAdapter(mCollectListAdapter);
        rlvCollect.setAdapter(delegateAdapter);
        rgCollect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rb_shop means shops. Any other checked id, including -1 for a cleared
                // group, loads goods.
                mType = checkedId == R.id.rb_shop ? 0 : 1;
                getCollectList();
            }
        });
        getCollectList();
    }

    private void getCollectList() {
        // The tab is captured now, so the response is handed to the adapter with the type it was
        // fetched for, even if mType changes before it arrives.
        final int type = mType;
        BaseOkHttpClient.newBuilder()
                .url(type == 0 ? NetUrlUtils.GET_COLLECT_SHOPLIST : NetUrlUtils.GET_COLLECT_GOODSLIST)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<CollectBean> list = JSONUtils.jsonString2Beans(data, CollectBean.class);
                // A null parse becomes an empty list, so mList is never null for the loops that
                // walk it.
                mList = list == null ? new ArrayList<CollectBean>() : list;
                mCollectListAdapter.setDatas(mList, type);
                // Select-all is unchecked after each load to match the newly loaded list.
                cbAll.setChecked(false);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }

    /** The checked items' ids joined by ",", empty when none. */
    private String selectedIds() {
        StringBuilder ids = new StringBuilder();
        for (CollectBean bean : mList) {
            if (bean.isSelect()) {
                // A comma goes only before the second and later ids; for example, selected ids 7
                // and 9 give "7,9".
                ids.append(ids.length() > 0 ? "," : "").append(bean.getId());
            }
        }
        return ids.toString();
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.cb_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.right_title:
                // The label, the bottom edit bar and the adapter's checkboxes all follow this one
                // flag, and the list is redrawn so the checkboxes appear or vanish.
                mIsEditing = !mIsEditing;
                rightTitle.setText(mIsEditing ? R.string.label_complete : R.string.label_edit);
                llEdit.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
                mCollectListAdapter.setShowCheckBox(mIsEditing);
                mCollectListAdapter.notifyDataSetChanged();
                break;
            case R.id.cb_all:
                // The box has already changed state when the click arrives, so its new value is
                // copied to every bean before the redraw.
                for (CollectBean bean : mList) {
                    bean.setSelect(cbAll.isChecked());
                }
                mCollectListAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
            default:
        }
    }

    private void deleteSelected() {
        String ids = selectedIds();
        // When nothing is checked, a hint is shown and no request is sent.
        if (ids.isEmpty()) {
            toast(getString(R.string.text_select_delete));
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("type", mType == 0 ? "shop" : "goods")
                .addParam("ids", ids)
                .url(NetUrlUtils.USER_USER_GOODS_SHOP_DEL)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
                // Reloads the same tab, so removed entries disappear and select-all resets.
                getCollectList();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                LogUtils.e(TAG, e.getLocalizedMessage());
            }
        });
    }
}
