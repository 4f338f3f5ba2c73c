package com.ixvera.boshalilive.ui.search;

import android.app.Activity;
import android.os.Bundle;

import com.ixvera.boshalilive.BaseActivity;

// SKELETON: to be written by its issue
public class SearchActivity extends BaseActivity {

    public static void startSearchActivity(Activity activity, Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }
}
