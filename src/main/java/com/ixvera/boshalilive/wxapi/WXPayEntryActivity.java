/*
 * Receives the WeChat payment result that the SDK delivers by intent, reports it to
 * PayListenerUtils as success, cancel or error, and then closes. onCreate and onNewIntent both
 * pass the intent to the SDK, which then calls onResp on this activity.
 */
package com.ixvera.boshalilive.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.boshalilive.utils.PayListenerUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：把结果交给 PayListenerUtils（成功、取消、失败）后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If the SDK does not handle the intent, no callback will come, so the activity closes
        // itself straight away.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are forwarded; any other response type just closes the page.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayListenerUtils listeners = PayListenerUtils.getInstance(this);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listeners.addSuccess();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listeners.addCancel();
            } else {
                listeners.addError();
            }
        }
        finish();
    }
}
