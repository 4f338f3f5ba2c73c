/*
 * Lists the user's orders under four radio tabs and runs each row's actions against the server.
 * initData wires the adapter and the tab listener, then checks the tab named by the "position"
 * extra, which fires the first ORDER_LIST load with type set to that tab's index. Confirm, delete,
 * refund and comment all go through action(), which posts order_sn and reloads the list on
 * success. Payment runs in two steps: pay() asks ORDER_SUBMIT for payment data, then hands it to
 * Alipay on a worker thread or to the WeChat SDK. mPaying marks which order a later result belongs
 * to, so results with no payment of this screen under way are ignored.
 */
package com.ixvera.boshalilive.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alipay.sdk.app.PayTask;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.OrderListAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.PayBean;
import com.ixvera.boshalilive.bean.PaySuccessBean;
import com.ixvera.boshalilive.bean.ShopAllOrderListBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.interfaces.PayResultListener;
import com.ixvera.boshalilive.utils.PayListenerUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的订单：按标签（position "0" 全部、"1" 已付款、"2" 待评价、"3" 退款/售后）列出订单，
 * 行内按钮确认收货、删除、付款、评价、申请退款。
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.rlv_order)
    RecyclerView rlvOrder;
    @BindView(R.id.ly_view_no_data)
    View lyViewNoData;

    /**
     * One adapter holds every row for the current tab; setDatas replaces its contents on each
     * reload.
     */
    private OrderListAdapter mAdapter;
    /** ORDER_LIST's type: the index of the checked tab. */
    private int mTab;
    /** The order being paid; null when no payment of this screen is under way. */
    private ShopAllOrderListBean mPaying;

    /**
     * Alipay results reach this through mHandler. It is also registered with the shared
     * PayListenerUtils, so results reported there call it too, and the mPaying checks keep it from
     * acting on payments it did not start.
     */
    private final PayResultListener mPayListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            // With no payment of this screen under way (a repeated callback, or one started
            // elsewhere), a success is ignored.
            if (mPaying == null) {
                return;
            }
            PaySuccessBean bean = new PaySuccessBean();
            // The order number and amount are copied before mPaying is cleared; clearing it first
            // would lose them.
            bean.setOrder_sn(mPaying.getSn());
            bean.setPaid_money(mPaying.getPaid_money());
            mPaying = null;
            startActivity(new Intent(mContext, PaySuccessActivity.class).putExtra(PaySuccessActivity.BUNDLE_KEY_BEAN, bean));
        }

        @Override
        public void onPayError() {
            // The cancel toast appears at most once per payment, because mPaying is cleared on the
            // first error.
            if (mPaying != null) {
                mPaying = null;
                toast(getString(R.string.text_pay_cancel));
            }
        }

        @Override
        public void onPayCancel() {
            // A cancel is handled exactly like a failed payment.
            onPayError();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        centerTitle.setText(R.string.label_my_order);
        // vlayout needs its VirtualLayoutManager and a DelegateAdapter; the order adapter is the
        // only sub-adapter and uses a plain linear helper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvOrder.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        mAdapter = new OrderListAdapter(mContext, new LinearLayoutHelper());
        mAdapter.setOnButtonClickListener(new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void onSureOrder(ShopAllOrderListBean bean, int position) {
                // Confirm, delete and refund differ only in endpoint; each sends the bare order_sn
                // through action().
                action(BaseOkHttpClient.newBuilder(), NetUrlUtils.ORDER_ORDER_CONFIRM, bean);
            }

            @Override
            public void onDeleteOrder(ShopAllOrderListBean bean, int position) {
                action(BaseOkHttpClient.newBuilder(), NetUrlUtils.ORDER_DEL_ORDER, bean);
            }

            @Override
            public void onEvaluateOrder(ShopAllOrderListBean bean, int position) {
                evaluate(bean);
            }

            @Override
            public void onPayOrder(final ShopAllOrderListBean bean, int position) {
                // StyledDialog is initialised with this context before a dialog is built.
                StyledDialog.init(mContext);
                List<String> ways = Arrays.asList(getString(R.string.label_alipay), getString(R.string.label_wechat_pay));
                StyledDialog.buildBottomItemDialog(ways, getString(R.string.cancel), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int which) {
                        // which is the 0-based item index, so Alipay (item 0) becomes payWay 1 and
                        // WeChat Pay (item 1) becomes payWay 2, matching pay().
                        pay(bean, which + 1);
                    }
                }).show();
            }

            @Override
            public void onApplyRefundOrder(ShopAllOrderListBean bean, int position) {
                action(BaseOkHttpClient.newBuilder(), NetUrlUtils.ORDER_ORDER_REFUND, bean);
            }
        });
        delegateAdapter.addAdapter(mAdapter);
        rlvOrder.setAdapter(delegateAdapter);
        // The listener is removed in onDestroy; without that, the shared PayListenerUtils instance
        // would keep this finished activity reachable.
        PayListenerUtils.getInstance(mContext).addListener(mPayListener);
        // This listener is set before the initial tab is checked, so that setChecked call triggers
        // the first load.
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab is the child index, not the view id, so this assumes the RadioButtons
                // are direct children in tab order; checking the third button sets mTab to 2 and
                // loads type 2.
                mTab = group.indexOfChild(group.findViewById(checkedId));
                getOrderList();
            }
        });
        // "position" is a string index: "3" checks the fourth child, which sets mTab to 3 and
        // loads. A null extra falls back to the first tab, and any other value must parse to the
        // index of an existing child.
        String position = getIntent().getStringExtra("position");
        ((RadioButton) rgOrder.getChildAt(position == null ? 0 : Integer.parseInt(position))).setChecked(true);
    }

    /** Back from an order's detail or a payment: its status may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The list is reloaded whenever the screen comes back into view, so order statuses changed
        // elsewhere are picked up.
        getOrderList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mContext).removeListener(mPayListener);
    }

    private void getOrderList() {
        // The server filters by type, the tab index 0 to 3 stored in mTab.
        BaseOkHttpClient.newBuilder()
                .addParam("type", mTab)
                .url(NetUrlUtils.ORDER_LIST)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<ShopAllOrderListBean> list = JSONUtils.jsonString2Beans(data, ShopAllOrderListBean.class);
                // A null parse is treated as an empty list, so the old rows are still cleared.
                mAdapter.setDatas(list == null ? new ArrayList<ShopAllOrderListBean>() : list);
                // The empty view follows the adapter's row count after the swap, visible only at
                // zero rows.
                lyViewNoData.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // On a network failure the rows already shown stay as they are, with no message.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /** Sends the order's sn to url, then shows the answer and reloads the list. */
    private void action(BaseOkHttpClient.Builder builder, String url, ShopAllOrderListBean bean) {
        // The loading dialog is dismissed in every one of the three callbacks, whatever the
        // outcome.
        StyledDialogUtils.getInstance().loading(mContext);
        // The caller passes in the builder so it can add its own params first, as evaluate does
        // with star and content; order_sn is always added here.
        builder.addParam("order_sn", bean.getSn())
                .url(url)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
                // Reloading after success lets the row show its new status, or disappear after a
                // delete.
                getOrderList();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    /** A star rating and a text for the order's goods (DO_COMMENT). */
    private void evaluate(final ShopAllOrderListBean bean) {
        // The rating runs 1 to 5 in whole stars and starts at 5.
        final RatingBar star = new RatingBar(mContext);
        star.setNumStars(5);
        star.setStepSize(1);
        star.setRating(5);
        final EditText content = new EditText(mContext);
        content.setHint(R.string.hint_evaluate);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(star, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(content);
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.label_go_evaluate)
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.label_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Step size 1 keeps the rating whole, so the int cast is exact, e.g. 4.0
                        // is sent as 4. The trimmed text may be empty.
                        action(BaseOkHttpClient.newBuilder().addParam("star", (int) star.getRating())
                                .addParam("content", content.getText().toString().trim()), NetUrlUtils.DO_COMMENT, bean);
                    }
                })
                .show();
    }

    /** Asks ORDER_SUBMIT for the payment (payWay 1 支付宝, 2 微信) and hands it to the pay SDK. */
    private void pay(final ShopAllOrderListBean bean, final int payWay) {
        // The loading dialog covers only the ORDER_SUBMIT request, not the payment that follows.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("pay_method", "" + payWay)
                .addParam("order_sn", bean.getSn())
                .url(NetUrlUtils.ORDER_SUBMIT)
                .json()
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                // mPaying is set only after the server accepts the order and before either SDK
                // starts, so the listener can match the result to this order.
                mPaying = bean;
                if (payWay == 1) {
                    // For Alipay, the signed order string is read from the "_string" node of the
                    // response data.
                    final String orderInfo = JSONUtils.getNoteJson(data, "_string");
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own
                    // thread, and the result is posted back through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> result = new PayTask(MyOrderActivity.this).payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = 1; //支付宝支付结果
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                } else {
                    // For WeChat, the server's PayBean fields are copied one-to-one into a PayReq,
                    // and sendReq opens WeChat. No result for this branch is handled in this
                    // class.
                    PayBean payBean = JSONUtils.jsonString2Bean(data, PayBean.class);
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq request = new PayReq();
                    request.appId = payBean.getAppid();
                    request.partnerId = payBean.getPartnerid();
                    request.prepayId = payBean.getPrepayid();
                    request.packageValue = payBean.getPackageX();
                    request.nonceStr = payBean.getNoncestr();
                    request.timeStamp = payBean.getTimestamp();
                    request.sign = payBean.getSign();
                    api.sendReq(request);
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) { //支付宝支付结果
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                // Alipay reports success as resultStatus "9000"; every other status, a user cancel
                // included, is sent to onPayError.
                if ("9000".equals(result.get("resultStatus"))) {
                    mPayListener.onPaySuccess();
                } else {
                    mPayListener.onPayError();
                }
            }
        }
    };

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // The back button only closes this screen.
        finish();
    }
}
