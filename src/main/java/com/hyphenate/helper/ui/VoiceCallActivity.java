/*
 * Shows a voice call screen whose mode comes from the "isComingCall" intent extra. An incoming
 * call shows the coming state and an answer button, and an outgoing one shows the calling state
 * without the button. Answering only changes the state text and hides the button, and hanging up
 * closes the screen.
 */
package com.hyphenate.helper.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 语音通话：对方用户名和通话状态；来电可接听，挂断关闭页面。
 */
public class VoiceCallActivity extends BaseActivity {
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_call_state)
    TextView tvCallState;
    @BindView(R.id.btn_answer)
    Button btnAnswer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_call;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to false, so a plain launch is treated as an outgoing call.
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        tvUsername.setText(getIntent().getStringExtra("username"));
        tvCallState.setText(isComingCall ? R.string.text_call_coming : R.string.text_call_calling);
        btnAnswer.setVisibility(isComingCall ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_answer, R.id.btn_hangup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_answer:
                tvCallState.setText(R.string.text_call_in_call);
                btnAnswer.setVisibility(View.GONE);
                break;
            case R.id.btn_hangup:
                finish();
                break;
        }
    }
}
