/*
 * Validation trims both inputs and stops at the first empty one with its own hint, so only a
 * complete pair reaches the server behind a loading dialog. State changes only in the success
 * callback. It writes to the application-wide preference provider, uses the typed phone when the
 * nickname is blank, and starts the IM login with the server's uid and the typed password. Error
 * and failure paths only dismiss the dialog and show a toast.
 */
package com.ixvera.boshalilive.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.MyUserInfoBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 手机号和密码登录；成功后保存 uid、token、昵称和头像并关闭。
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(getString(R.string.text_login));
    }

    @OnClick({R.id.rl_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    private void login() {
        // Declared final because the success callback reads it later as the fallback display name.
        final String phone = edtPhone.getText().toString().trim();
        // Trimmed like the phone, so leading or trailing spaces are removed before the password
        // goes to both the server and the IM login.
        String password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.text_please_input_phone));
            return;
        }
        // The phone is checked first, so when both fields are empty only the phone hint appears.
        if (TextUtils.isEmpty(password)) {
            toast(getString(R.string.text_please_input_password));
            return;
        }
        // Shown only after both checks pass; every callback below dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("mobile", phone)
                .addParam("password", password)
                .url(NetUrlUtils.USER_NAME_LOGIN)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // The response is parsed once, and the four preference writes below all
                        // read from this object before the screen closes.
                        MyUserInfoBean user = JSONUtils.jsonString2Bean(data, MyUserInfoBean.class);
                        KaWaZhiBoApplication.mPreferenceProvider.setUId(user.getUid());
                        KaWaZhiBoApplication.mPreferenceProvider.setToken(user.getToken());
                        // A blank or missing nickname falls back to the typed phone. For example,
                        // nickname "" and phone "12345" store "12345" as the user name.
                        KaWaZhiBoApplication.mPreferenceProvider.setUserName(TextUtils.isEmpty(user.getNickname()) ? phone : user.getNickname());
                        KaWaZhiBoApplication.mPreferenceProvider.setPhoto(user.getAvatar());
                        // The IM account is the user's id with the "qicheng-" prefix that chat peers use.
                        EMClient.getInstance().login("qicheng-" + user.getUid(), password);
                        toast(msg);
                        // The screen closes right after the IM login is started, without waiting
                        // for its result.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // A network failure has no server message, so a fixed one is shown.
                        toast("网络异常，请稍后再试...");
                    }
                });
    }
}
