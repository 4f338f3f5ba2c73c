/*
 * Shows the support contact screen. initData sets the title, opens a loading dialog and posts an
 * empty JSON request to MY_CALLWE. The reply fills the phone, email and address lines through
 * format strings. Every callback closes the dialog first.
 */
package com.ixvera.boshalilive.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CallWeBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 联系我们：客服电话、邮箱和地址（MY_CALLWE）。
 */
public class CallWeActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_we;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(getString(R.string.label_contact_us));
        // The dialog opens before the request and stays until one of the three callbacks runs.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MY_CALLWE)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // ParseJsonHelper.getEntity maps the data string to a CallWeBean. A null result
                // leaves the three lines as the layout had them.
                CallWeBean bean = ParseJsonHelper.getEntity(data, CallWeBean.class);
                if (bean != null) {
                    // Each value is inserted into its own string resource template, so the label
                    // text lives in resources, not here.
                    tvPhone.setText(getString(R.string.text_callwe_phone, bean.getPhone()));
                    tvEmail.setText(getString(R.string.text_callwe_email, bean.getEmail()));
                    tvAddress.setText(getString(R.string.text_callwe_address, bean.getAddress()));
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // Server errors show the server's message; transport failures below show a fixed
                // message instead.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast("网络异常，请稍后再试...");
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
    }
}
