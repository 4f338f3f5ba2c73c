/*
 * Settings screen that shows the installed version name and routes each row tap to another screen,
 * a web page, a version check, a cache-clearing dialog or a logout prompt. onViewClicked
 * dispatches on the clicked view's id. Password change and feedback first require a logged-in user
 * and otherwise open LoginActivity. getAPPVersion fetches app info from the server and compares
 * its version code with the installed one, starting a background update task only when the
 * server's is higher. tipsPopup is created once in initData and reused for every logout prompt,
 * with its callback set again on each tap.
 */
package com.ixvera.boshalilive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CallWeBean;
import com.ixvera.boshalilive.config.SystemDir;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.utils.ImageFileCache;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.utils.updateapputils.util.CheckVersionRunnable;
import com.ixvera.boshalilive.widget.TipsPopup;
import com.ixvera.commoncore.utils.AppUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hyphenate.chat.EMClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_update_pwd)
    TextView tvUpdatePwd;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.rl_delete_cache)
    RelativeLayout rlDeleteCache;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_now_version)
    RelativeLayout rlNowVersion;
    @BindView(R.id.tv_now_version)
    TextView tvNowVersion;
    /**
     * Created once in initData, so the logout branch only sets its title and callback before
     * showing it.
     */
    private TipsPopup tipsPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        tvNowVersion.setText(""+ AppUtils.getVerName(this));
        centerTitle.setText(getResources().getString(R.string.setting_setting));
        tipsPopup = new TipsPopup(mContext);
    }

    /**
     * Each id listed here needs a matching case in the switch below. An id without one is silently
     * ignored.
     */
    @OnClick({R.id.rl_back, R.id.tv_update_pwd, R.id.tv_private, R.id.tv_feedback, R.id.tv_qr_code, R.id.tv_call_phone,
            R.id.rl_delete_cache, R.id.btn_exit,R.id.rl_now_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_now_version:
                getAPPVersion();
                break;
            case R.id.tv_update_pwd:
                // Logged-out users are sent to LoginActivity instead of the requested screen, and
                // the feedback row uses the same check.
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(this, UpdatePasswordActivity.class));
                }
                break;
            case R.id.tv_private:
                goToWeb(NetUrlUtils.H5_URL_PRIVATE, "隐私政策");
                break;
            case R.id.tv_feedback:
                if (!LoginCheckUtils.checkUserIsLogin(this)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    startActivity(new Intent(this, FeedbackActivity.class));
                }
                break;
            case R.id.tv_qr_code:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.tv_call_phone:
                startActivity(new Intent(this, CallWeActivity.class));
                break;
            case R.id.rl_delete_cache:
                showClearCacheDialog(SettingActivity.this);
                break;
            case R.id.btn_exit:
                // Logging out is offered only to a logged-in user, and for anyone else the tap
                // does nothing.
                if (LoginCheckUtils.checkUserIsLogin(SettingActivity.this)) {
                    tipsPopup.setTitle("提示", "退出登录？");
                    tipsPopup.setOnTipCallback(new TipsPopup.OnTipCallback() {
                        @Override
                        public void submit() {
                            // Local user data is cleared and the login screen is opened before the
                            // chat SDK logout. The logout runs on a new thread so that call stays
                            // off the main thread.
                            LoginCheckUtils.clearUserInfo();
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    EMClient.getInstance().logout(false);
                                }
                            }.start();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // The popup is centred with Gravity.CENTER and no offset. tvCacheSize serves
                    // only as the parent view argument.
                    tipsPopup.showAtLocation(tvCacheSize, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    /**
     * 检查APP版本
     */
    private void getAPPVersion() {
        // The loading dialog is dismissed in all three callbacks. A server error or network
        // failure does nothing else, so the user sees no message in those cases.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MY_CALLWE)
                .json().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(SettingActivity.this);
                // Empty data, a bean that fails to parse or a missing app section each end the
                // check without any message.
                if(!StringUtils.isEmpty(data)){
                    CallWeBean bean = ParseJsonHelper.getEntity(data, CallWeBean.class);
                    if(bean!= null){
                        CallWeBean.AppBean appBean = bean.getApp();
                        if (appBean != null) {
                            // For example, a server version of "12" against an installed code of
                            // 11 starts the update task, while an installed code of 12 or 13 shows
                            // the up-to-date toast instead.
                            int newversionCode = Arith.strToInt(appBean.getApp_version());
                            int localversionCode = AppUtils.getVersionCode(SettingActivity.this);
                            // A local code equal to or higher than the server's counts as current.
                            if( localversionCode >= newversionCode){
                                Toast.makeText(mContext,getResources().getString(R.string.setting_truenew),Toast.LENGTH_SHORT).show();
                            } else {
                                // The update task gets the APK directory from SystemDir and the
                                // server's download URL, uses its custom dialog and shows the app
                                // name as its notification title. It runs on the shared thread
                                // pool rather than on the UI thread.
                                CheckVersionRunnable versionRunnable = CheckVersionRunnable.from(SettingActivity.this)
                                        .setApkPath(SystemDir.DIR_UPDATE_APK)
                                        .setDownLoadUrl(appBean.getApp_download())
                                        .setServerUpLoadLocalVersion("")
                                        .setServerVersion("")
                                        .setUpdateMsg("")
                                        .isUseCostomDialog(true)
                                        .setNotifyTitle(getResources().getString(R.string.app_name))
                                        .setVersionShow("");
                                ThreadPoolUtils.newInstance().execute(versionRunnable);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(SettingActivity.this);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(SettingActivity.this);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void showClearCacheDialog(Context context) {
        // StyledDialog is initialised with the passed context before the alert is built.
        // setBtnText makes the first button the my_ok label, and its handler clears the image
        // cache, confirms with a toast and resets the size label to "0M". The second button does
        // nothing in the listener.
        StyledDialog.init(context);
        MyDialogListener listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                ImageFileCache.clearAllCache(SettingActivity.this);
                toast(getResources().getString(R.string.my_clearover));
                tvCacheSize.setText("0M");
            }

            @Override
            public void onSecond() {
            }
        };
        StyledDialog.buildMdAlert(getResources().getString(R.string.my_clear), getResources().getString(R.string.my_isclear), listener).setBtnSize(20).
                setBtnText(getResources().getString(R.string.my_ok), getResources().getString(R.string.my_cancle)).show();
    }
}
