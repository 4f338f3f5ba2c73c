package com.hyphenate.helper.ui;

import com.ixvera.boshalilive.BaseActivity;

// SKELETON: to be written by its issue
public class VoiceCallActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }
}
