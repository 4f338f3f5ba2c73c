/*
 * Top-up screen. It loads amount options into a three-column grid, lets the user choose WeChat or
 * Alipay and accept an agreement, then creates an order and starts payment. purchaseRule fills the
 * grid and preselects the first option. submit posts the selected product id, and on success
 * goSubmit sends the returned order sn with mPayType to fetch payment data. Type "2" hands an
 * order string to Alipay on a worker thread, with the result coming back through mHandler. Type
 * "1" sends a WeChat PayReq, and payResultListener, registered with PayListenerUtils, forwards
 * success, error and cancel. Both paths end in onPayCallback, which on success toasts and
 * finishes.
 */
package com.ixvera.boshalilive.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.PurchaseAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.CreatOrderSuccessBean;
import com.ixvera.boshalilive.bean.PayBean;
import com.ixvera.boshalilive.bean.PurchaseBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.interfaces.PayResultListener;
import com.ixvera.boshalilive.utils.ParseJsonHelper;
import com.ixvera.boshalilive.utils.PayListenerUtils;
import com.ixvera.boshalilive.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @describe 充值
 */
public class PurchaseActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_root)
    LinearLayout llytRoot;
    @BindView(R.id.rlv_money)
    CustomRecyclerView rlvMoney;
    @BindView(R.id.llyt_wechat_pay)
    LinearLayout llytWechatPay;
    @BindView(R.id.check_wechat)
    CheckBox checkWechat;
    @BindView(R.id.llyt_alipay)
    LinearLayout llytAlipay;
    @BindView(R.id.check_alipay)
    CheckBox checkAlipay;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private PurchaseAdapter mAdapter;
    /**
     * Sent as "type" to the pay endpoint, with the meanings noted at goSubmit. It starts at "2",
     * so Alipay is used unless the WeChat row is tapped.
     */
    private String mPayType = "2";

    @Override
    protected void initData() {
        setThemeColorWhite();

        centerTitle.setText("充值");

        // Anonymous GridLayoutManager with three columns per row.
        rlvMoney.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;   //子布局不滑动
            }
        });
        mAdapter = new PurchaseAdapter(mContext);
        rlvMoney.setAdapter(mAdapter);

        // Assigned before the listener is registered, so a result forwarded by payResultListener
        // finds it set. Cancel and fail do nothing, leaving the user on this screen.
        onPayCallback = new ConfirmOrderActivity.OnPayCallback() {
            @Override
            public void paySuccess() {
                ToastUtils.show(mContext, "充值成功");
                finish();
            }

            @Override
            public void payCancel() {
            }

            @Override
            public void payFail() {
            }
        };
        // The same payResultListener instance is removed in onDestroy; removal relies on passing
        // that identical object.
        PayListenerUtils.getInstance(this).addListener(payResultListener);

        // Runs without a loading dialog; the grid stays empty until the response arrives.
        purchaseRule();
    }

    @OnClick({R.id.llyt_wechat_pay, R.id.llyt_alipay, R.id.rl_back, R.id.tv_agree,
            R.id.tv_submit, R.id.check_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回上一层
                onBackPressed();
                break;
            case R.id.llyt_wechat_pay://微信
                // Tapping the method that is already selected returns early. Otherwise mPayType
                // and both boxes change together, so exactly one box is checked.
                if (checkWechat.isChecked()) return;

                mPayType = "1";
                checkAlipay.setChecked(false);
                checkWechat.setChecked(true);
                break;
            case R.id.llyt_alipay://支付宝
                if (checkAlipay.isChecked()) return;

                mPayType = "2";
                checkAlipay.setChecked(true);
                checkWechat.setChecked(false);
                break;
            case R.id.tv_agree://查看并同意充值协议
                goToWeb(NetUrlUtils.H5_URL_PRUCHASE_AGREE, "充值协议");
                break;
            case R.id.check_agree:
                if (!checkAgree.isChecked()) {
                    checkAgree.setChecked(false);
                } else {
                    checkAgree.setChecked(true);
                }
                break;
            case R.id.tv_submit://提交
                // submit is only reached once the agreement box is checked.
                if (!checkAgree.isChecked()) {
                    ToastUtils.show(mContext, "请查看并同意充值协议");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        // Stays "" if no option is selected, and that empty value is then sent as product_id.
        String productId = "";
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            // The whole list is scanned, so if several items were flagged, the last one wins.
            if (mAdapter.getItem(i).isSelect()) {
                productId = mAdapter.getItem(i).getId() + "";
            }
        }

        // Dismissed in each callback. onSuccess dismisses it before calling goSubmit, and goSubmit
        // does not show a new one.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WALLET_PURCHASE_MONEY)
                .addParam("product_id", productId + "")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);

                        // A parse that yields null shows the server message instead of starting
                        // payment.
                        CreatOrderSuccessBean entity = ParseJsonHelper.getEntity(result, CreatOrderSuccessBean.class);
                        if (entity != null) {
                            goSubmit(entity.getSn());
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        PurchaseActivity.this.toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });


    }

    /**
     * Requests the amount options with group "0"; a null or empty list leaves the grid as it was.
     */
    private void purchaseRule() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WALLET_PURCHASE_RULE)
                .addParam("group", "0")
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("TAG","result=" + result);
                        List<PurchaseBean> list = JSONUtils.jsonString2Beans(result, PurchaseBean.class);
                        if (list != null && list.size() > 0) {
                            // The first option is preselected so that submit has a product even if
                            // the user never taps one.
                            list.get(0).setSelect(true);
                            mAdapter.refreshList(list);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        PurchaseActivity.this.toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    }
                });
    }

    /**
     * Parameters are added before url; the builder takes them in any order here.
     */
    private void goSubmit(String sn) {
        BaseOkHttpClient.newBuilder()
                .addParam("type", mPayType + "")//	1=微信 2=支付宝
                .addParam("sn", sn)//	订单号
                .url(NetUrlUtils.PURCHASE_PAY)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        // A success response with an empty body is treated as failure and shows
                        // the server message.
                        if (TextUtils.isEmpty(result)) {
                            com.blankj.utilcode.util.ToastUtils.showShort(msg);
                            return;
                        }
                        // mPayType is read when this response arrives, not when submit was tapped.
                        // A value other than "1" or "2" starts no payment.
                        if ("2".equals(mPayType)) {
                            // For Alipay, the signed order string is read from the "_string" key
                            // of the result.
                            String info = JSONUtils.getNoteJson(result, "_string");
                            alipay(info);
                        } else if ("1".equals(mPayType)) {
                            PayBean entity = JSONUtils.jsonString2Bean(result, PayBean.class);
                            wxpay(entity);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        PurchaseActivity.this.toast(msg);
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }
                });

    }

    /**
     * 微信支付
     */
    IWXAPI api;

    /**
     * Copies each server-supplied field into a PayReq and hands it to the WeChat SDK. sendReq only
     * launches the request; the outcome is not awaited here.
     */
    private void wxpay(PayBean entity) {
        api = WXAPIFactory.createWXAPI(this, null);

        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq appPayRequest = new PayReq();
        appPayRequest.appId = entity.getAppid();
        appPayRequest.partnerId = entity.getPartnerid();
        appPayRequest.prepayId = entity.getPrepayid();
        appPayRequest.packageValue = entity.getPackageX();
        appPayRequest.nonceStr = entity.getNoncestr();
        appPayRequest.timeStamp = entity.getTimestamp();
        appPayRequest.sign = entity.getSign();
        api.sendReq(appPayRequest);
    }

    /**
     * 阿里支付
     *
     * @param info
     */
    private void alipay(String info) {
        // payV2 blocks until the payment UI finishes, so it runs on a new thread. Its result map
        // is posted to mHandler as what = 1 so the callback runs on the main thread.
        final String orderInfo = info;// 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    if (resultStatus.equals("4000")) {  //支付失败
                        if (null != onPayCallback) {
                            onPayCallback.payFail();
                        }
                    } else if (resultStatus.equals("9000")) { //支付成功
                        if (null != onPayCallback) {
                            onPayCallback.paySuccess();
                        }
                    } else {    //其他状态按失败处理
                        if (null != onPayCallback) {
                            onPayCallback.payFail();
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the listener no longer receives results, so a payment that finishes
        // after the screen is gone cannot reach onPayCallback.
        PayListenerUtils.getInstance(mContext).removeListener(payResultListener);
    }

    /**
     * Maps each forwarded outcome one-to-one onto onPayCallback, skipping it while onPayCallback
     * is still null.
     */
    private PayResultListener payResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            if (null != onPayCallback)
                onPayCallback.paySuccess();
        }

        @Override
        public void onPayError() {
            if (null != onPayCallback)
                onPayCallback.payFail();
        }

        @Override
        public void onPayCancel() {
            if (null != onPayCallback)
                onPayCallback.payCancel();
        }
    };
    /**
     * Null until initData assigns it; every caller checks for null first.
     */
    private ConfirmOrderActivity.OnPayCallback onPayCallback;

    public interface OnPayCallback {
        void paySuccess();

        void payCancel();

        void payFail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_puchase;
    }
}
