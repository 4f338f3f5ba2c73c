/*
 * Lets the user type feedback and post it to the server. initData only sets the title. The back
 * control finishes the screen, and the submit button calls submit. submit trims the text, rejects
 * empty input with a hint toast, and otherwise posts it as "content" behind a loading dialog. Only
 * a successful post closes the screen; error and failure paths leave the typed text in place so
 * the user can try again.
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
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(getString(R.string.label_feedback));
    }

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
        // Trimming first means input made only of spaces or newlines counts as empty and is
        // rejected.
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(getString(R.string.hint_feedback));
            return;
        }
        // The dialog appears only after validation passes, so an empty submission never shows it;
        // every callback below dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("content", content)
                .url(NetUrlUtils.SUGGESTIONS)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast(msg);
                        // Success shows the server's message and closes the screen. This is the
                        // only path that calls finish.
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
                        // A network failure has no server message, so a fixed text is shown.
                        toast("网络异常，请稍后再试...");
                    }
                });
    }
}
