/*
 * Settings screen: on load it shows the app's version name. Taps are dispatched by view id to
 * password change, a version check, the about page, or feedback, and feedback requires a login
 * first.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.config.SystemDir;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.updateapputils.util.CheckVersionRunnable;
import com.ixvera.commoncore.utils.AppUtils;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 描述: 设置中心
 */
public class ContactWeActivity extends BaseActivity {
    /**
     * These fields are filled by ContactWeActivity_ViewBinding from the matching ids before
     * initData runs.
     */
    @BindView(R.id.tv_update_pwd)
    TextView tvUpdatePwd;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_delete_cache)
    RelativeLayout rlDeleteCache;
    @BindView(R.id.tv_now_version)
    TextView tvNowVersion;
    @BindView(R.id.rl_now_version)
    RelativeLayout rlNowVersion;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @Override
    protected int getLayoutId() {
        // The screen is laid out from activity_setting, which must contain every id bound above.
        return R.layout.activity_setting;
    }


    @Override
    protected void initData() {
        setThemeColorWhite();

        // The label is the localized prefix followed directly by the version name, with no
        // separator added.
        tvNowVersion.setText(getString(R.string.setting_now_version)+ AppUtils.getVerName(this));
    }


    @OnClick({R.id.tv_feedback, R.id.rl_now_version, R.id.btn_exit, R.id.rl_delete_cache, R.id.tv_qr_code, R.id.tv_update_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_pwd:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.rl_now_version:
                // isUpdate is true whenever the version code is 1 or more. For example, a version
                // code of 1 gives 1 >= 1, which is true, so the toast branch runs.
                boolean isUpdate =AppUtils.getVersionCode(this) >= 1;
                if (isUpdate) {

                    Toast.makeText(mContext, getResources().getString(R.string.setting_truenew), Toast.LENGTH_SHORT).show();

                } else {
                    // Builds the update check with the local APK directory, the app name as the
                    // notification title and a custom dialog. The URL, server version and message
                    // values are all passed as empty strings.
                    CheckVersionRunnable runnable = CheckVersionRunnable.from(this).setApkPath(SystemDir.DIR_UPDATE_APK)
                            .setDownLoadUrl("")
                            .setServerUpLoadLocalVersion("")
                            .setServerVersion("")
                            .setUpdateMsg("")
                            .isUseCostomDialog(true)
                            .setNotifyTitle(getResources().getString(R.string.app_name))
                            .setVersionShow("");
                    // The runnable is handed to the shared thread pool instead of running inside
                    // this click handler.
                    ThreadPoolUtils.newInstance().execute(runnable);
                }

                break;
            case R.id.tv_qr_code:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.tv_feedback:

                // Without a login, this opens LoginActivity and returns, so the feedback screen
                // does not open on the same tap.
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }

}
