/*
 * Base screen: onCreate sets the subclass's layout, binds annotated views, then calls initData, so
 * every initData can use its bound fields. It also offers a short toast, a white status bar and a
 * launcher for the web view screen.
 */
package com.ixvera.boshalilive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.ixvera.boshalilive.ui.NormalWebViewActivity;

import butterknife.ButterKnife;

/**
 * 页面基类：setContentView(getLayoutId())，绑定 @BindView 控件，再 initData()。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that initData, and adapters built there, can use it as the Context.
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 白色状态栏，深色图标。
     */
    public void setThemeColorWhite() {
        getWindow().setStatusBarColor(Color.WHITE);
        // This call replaces the whole system UI visibility value, so any flags set earlier are
        // cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void goToWeb(String url, String title) {
        Intent intent = new Intent(this, NormalWebViewActivity.class);
        // The web screen always opens with a visible title and is told that the target is a URL,
        // not HTML text.
        intent.putExtra("isShowTitle", true);
        intent.putExtra("isHtmlText", false);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
