package com.ixvera.boshalilive.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.boshalilive.BaseActivity;
import com.ixvera.commoncore.widget.CircleImageView;

// SKELETON: to be written by its issue
public class AccountInfoActivity extends BaseActivity {
    ImageView imgBack;
    RelativeLayout rlBack;
    TextView centerTitle;
    TextView rightTitle;
    LinearLayout llIcon;
    EditText tvNick;
    TextView tvBirthday;
    EditText tvArea;
    LinearLayout llArea;
    EditText tvEmall;
    LinearLayout llEmall;
    TextView tvPhone;
    LinearLayout llPhone;
    TextView tvAddress;
    LinearLayout llAddress;
    CircleImageView civUserPhoto;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
    }
}
