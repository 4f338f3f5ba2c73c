/*
 * Changes the user's password: a click on the submit button reaches submit, which checks the three
 * inputs on the device and then posts the old and new password to NetUrlUtils.CHANGE_PASSWORD as
 * JSON, leaving the screen only when the server reports success. A loading dialog goes up before
 * the request, and each of the three callbacks takes it down.
 */
package com.ixvera.boshalilive.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 修改密码：原密码，新密码输入两次。
 */
public class UpdatePasswordActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.edt_old_pwd)
    EditText edtOldPwd;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.edt_sure_pwd)
    EditText edtSurePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(getString(R.string.label_update_pwd));
    }

    /**
     * These ids must match the two views UpdatePasswordActivity_ViewBinding wires to this method;
     * any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // An empty field is refused with its own hint.
        for (EditText field : new EditText[]{edtOldPwd, edtNewPwd, edtSurePwd}) {
            // Trimmed first, so a field of only spaces counts as empty; fields are checked old,
            // new, confirm, and only the first empty one is reported.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                toast(field.getHint().toString());
                return;
            }
        }
        // Both values are compared trimmed: new " 123" and confirm "123 " both become "123", pass,
        // and "123" is what gets sent.
        String newPwd = edtNewPwd.getText().toString().trim();
        if (!newPwd.equals(edtSurePwd.getText().toString().trim())) {
            toast("两次输入的新密码不一致");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        // The confirmation is not sent; only old_password and password go in the body.
        BaseOkHttpClient.newBuilder()
                .addParam("old_password", edtOldPwd.getText().toString().trim())
                .addParam("password", newPwd)
                .url(NetUrlUtils.CHANGE_PASSWORD)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast(msg);
                        finish();
                    }

                    // Error and failure keep the screen open with the inputs intact so the user
                    // can retry.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast("网络异常，请稍后再试...");
                    }
                });
    }
}
