package com.ixvera.boshalilive.ui;

import android.content.Context;

import com.ixvera.boshalilive.BaseActivity;

// SKELETON: to be written by its issue
public class LogisticsDetailActivity extends BaseActivity {

    public static void start(Context context, String code, String bianma) {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }
}
