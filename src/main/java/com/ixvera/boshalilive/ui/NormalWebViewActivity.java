/*
 * Shows a URL or an HTML string in a WebView with JavaScript turned on, and can hide the title
 * bar. The intent extras choose every option, and both the on-screen back button and the system
 * back step through web history before closing the screen.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;

/**
 * 网页：isShowTitle 显示标题栏和 title；isHtmlText 为 true 时 url 是一段 html 文本，否则是网址。
 */
public class NormalWebViewActivity extends BaseActivity {
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        Intent intent = getIntent();
        // The title bar is shown unless the extra is explicitly false.
        rlytTitle.setVisibility(intent.getBooleanExtra("isShowTitle", true) ? View.VISIBLE : View.GONE);
        centerTitle.setText(intent.getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面里的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        String url = intent.getStringExtra("url");
        // When isHtmlText is set, the "url" extra holds HTML markup, and BASEURL is used to
        // resolve relative links and resources in it.
        if (intent.getBooleanExtra("isHtmlText", false)) {
            webView.loadDataWithBaseURL(NetUrlUtils.BASEURL, url, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // The on-screen back button follows the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back goes one page back in the WebView while it has history, and closes the screen only
        // at the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
