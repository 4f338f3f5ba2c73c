/*
 * Confirms a completed payment: it reads a PaySuccessBean from the intent, shows the bean's order
 * number and paid amount, and posts a PAY_SUCCESS MessageEvent on the default EventBus. If the
 * extras or the bean are missing, the screen closes before anything is shown or posted. The
 * buttons lead back to the main screen or to the orders. A comma in the order number chooses
 * between the order list and a single OrderDetailActivity.
 */
package com.ixvera.boshalilive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.MainActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.MessageEvent;
import com.ixvera.boshalilive.bean.PaySuccessBean;
import com.ixvera.boshalilive.bean.StateMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {
    /**
     * Extra key under which callers must put the serialized PaySuccessBean.
     */
    public static final String BUNDLE_KEY_BEAN = "pay_success";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    /**
     * Set only when initData finds a bean; initData closes the screen when it is null, and the
     * click handler reads it without a check.
     */
    PaySuccessBean mPaySuccessBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        mPaySuccessBean = (PaySuccessBean) intent.getSerializableExtra(BUNDLE_KEY_BEAN);
        if (mPaySuccessBean == null) {
            finish();
            return;
        }
        centerTitle.setText(getString(R.string.title_pay_success));
        tvOrderNumber.setText(mPaySuccessBean.getOrder_sn());
        // For example, paid_money 25.00 is shown as "¥25.00".
        tvPayMoney.setText("¥" + mPaySuccessBean.getPaid_money());
        // Subscribers elsewhere learn of the payment; this point is reached only after both null
        // checks above pass.
        MessageEvent msg = new MessageEvent();
        msg.setStateMessage(StateMessage.PAY_SUCCESS);
        EventBus.getDefault().post(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_back_home, R.id.tv_look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_back_home:
                // Finishes every activity above MainActivity and keeps MainActivity itself,
                // because the second argument is false.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
            case R.id.tv_look_order:
                // Without an order number there is nothing to open, so the click is ignored.
                if (StringUtils.isEmpty(mPaySuccessBean.getOrder_sn())) {
                    return;
                }
                // Several order numbers joined by commas open the order list instead of one order
                if (mPaySuccessBean.getOrder_sn().contains(",")) {
                    Intent intent = new Intent(this, MyOrderActivity.class);
                    // The position is passed as the String "1", not an int.
                    intent.putExtra("position", "1");
                    startActivity(intent);
                    finish();
                } else {
                    // "A1,A2" took the list branch above, while "A1" comes here. The stack is cut
                    // back to MainActivity first, so the detail screen opens directly above it.
                    // The "sn" key matches what OrderDetailActivity reads in onCreate.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                    Bundle bundle = new Bundle();
                    bundle.putString("sn", mPaySuccessBean.getOrder_sn());
                    ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
                }
                break;
        }
    }
}
