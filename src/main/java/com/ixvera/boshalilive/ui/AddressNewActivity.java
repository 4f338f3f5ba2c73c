/*
 * Adds or edits one shipping address. initData fills the form when editing. Submit checks that all
 * three fields are non-blank, then posts them to the add or edit endpoint, chosen by whether an
 * address was passed, and closes on success.
 */
package com.ixvera.boshalilive.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.AddressBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 新增（type "1"）或编辑（type "2"，地址在 lsaddress 中）收货地址。
 */
public class AddressNewActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    /** The address being edited; null when adding. */
    private AddressBean mAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_new;
    }

    @Override
    protected void initData() {
        setThemeColorWhite();
        // Only type "2" loads lsaddress. Any other or missing type leaves mAddress null and the
        // form empty for a new address.
        if ("2".equals(getIntent().getStringExtra("type"))) {
            mAddress = (AddressBean) getIntent().getSerializableExtra("lsaddress");
            edtName.setText(mAddress.getUser_name());
            edtPhone.setText(mAddress.getUser_phone());
            edtAddress.setText(mAddress.getUser_address());
        }
        // The title follows mAddress, not the type extra, so it stays in step with the endpoint
        // choice below.
        centerTitle.setText(mAddress == null ? R.string.label_add_address : R.string.label_edit_address);
    }

    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
            return;
        }
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        // Fields are trimmed first, so whitespace-only input counts as empty.
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            // Only the first empty field is reported, in form order. With name "A", phone "" and
            // address "", the phone hint is shown.
            toast(getString(name.isEmpty() ? R.string.hint_consignee : phone.isEmpty() ? R.string.hint_store_phone : R.string.hint_store_address));
            return;
        }
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // address_id is added only when editing; an add request carries just the three fields.
        if (mAddress != null) {
            builder.addParam("address_id", mAddress.getId());
        }
        // The dialog opens after validation, so a rejected form shows only the toast.
        StyledDialogUtils.getInstance().loading(mContext);
        builder.addParam("user_name", name)
                .addParam("user_phone", phone)
                .addParam("user_address", address)
                .url(mAddress == null ? NetUrlUtils.ADD_ADDRESS : NetUrlUtils.EDIT_ADDRESS)
                .json()
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        toast(msg);
                        // The activity closes only on success. On error the form stays filled for
                        // another try.
                        finish();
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
}
