/*
 * Shows the about screen: a fixed title and a version line built from a label string plus the
 * app's version name. Tapping back closes it.
 */
package com.ixvera.boshalilive.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.utils.AppUtils;

/**
 * 关于我们：应用名称和版本。
 */
public class AboutWeActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(getString(R.string.label_about_us));
        // The label and version name are joined with no separator, so any spacing must come from
        // the string resource.
        tvVersion.setText(getString(R.string.setting_now_version) + AppUtils.getVerName(this));
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
    }
}
