/*
 * Shows the user's balance and opens the recharge and account-list screens. The balance is
 * requested in onResume with no parameters, so it is fetched again each time the activity returns
 * to the foreground, including after coming back from PurchaseActivity.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 我的钱包：博币余额（每次回到页面时重新获取），充值和零钱明细入口。
 */
public class WalletActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(getString(R.string.label_wallet));
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_BALANCE)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Takes the "bobi" entry from the response data and formats it into the text_bobi
                // string; on error or network failure the text keeps whatever it showed before.
                tvBalance.setText(getString(R.string.text_bobi, JSONUtils.getNoteJson(data, "bobi")));
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常，请稍后再试...");
            }
        });
    }

    /**
     * Back only finishes; the two other ids push a new screen without finishing this one, so
     * returning lands back here and refreshes the balance.
     */
    @OnClick({R.id.rl_back, R.id.tv_recharge, R.id.tv_account_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, PurchaseActivity.class));
                break;
            case R.id.tv_account_list:
                startActivity(new Intent(this, AccountListActivity.class));
                break;
        }
    }
}
