/*
 * Shows the personal-centre screen: a user header with avatar, nickname or mobile and a level
 * badge, plus entries that open order, review, message, settings, favourites, store, wallet and
 * discount screens. Each time the fragment resumes, getUserInfo does one of two things. With no
 * stored uid it fills the header with guest defaults; otherwise it posts the uid to the user-info
 * endpoint and hands the parsed MyUserInfoBean to refreshUI. ButterKnife wires views and click
 * handlers in onCreateView and releases them in onDestroyView, so the bound view fields are null
 * outside that span. Most entries check login first and open the login screen instead when the
 * check fails.
 */
package com.ixvera.boshalilive.frag;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.boshalilive.LazyBaseFragments;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.MyUserInfoBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.AccountInfoActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.ui.MessageActivity;
import com.ixvera.boshalilive.ui.MyCollectActivity;
import com.ixvera.boshalilive.ui.MyDiscountActivity;
import com.ixvera.boshalilive.ui.MyJudgeActivity;
import com.ixvera.boshalilive.ui.MyOrderActivity;
import com.ixvera.boshalilive.ui.SettingActivity;
import com.ixvera.boshalilive.ui.StoreActivity;
import com.ixvera.boshalilive.ui.WalletActivity;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.boshalilive.utils.StatusBarUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.IOException;

import okhttp3.Call;

public class MainPersionalCenterFragment extends LazyBaseFragments {
    /**
     * Tag for the LogUtils calls in the request's error and failure callbacks.
     */
    private static final String TAG = "MainPersionalCenterFragment";
    @BindView(R.id.civ_user_photo)
    CircleImageView civUserPhoto;
    @BindView(R.id.tv_myorder)
    TextView tvMyorder;
    @BindView(R.id.ll_successpay)
    LinearLayout llSuccesspay;
    @BindView(R.id.ll_successjudge)
    LinearLayout llSuccessjudge;
    @BindView(R.id.ll_returngoods)
    LinearLayout llReturngoods;
    @BindView(R.id.ll_allorder)
    LinearLayout llAllorder;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.ll_myjudge)
    LinearLayout llMyjudge;
    @BindView(R.id.ll_callme)
    LinearLayout llCallme;
    @BindView(R.id.ll_settting)
    LinearLayout llSettting;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_checkinlive)
    TextView tvCheckinlive;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.llyt_user)
    LinearLayout llytUser;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    /**
     * Placeholder view at the top of the layout, handed to StatusBarUtil in initView.
     */
    @BindView(R.id.view_custom_status_bar)
    View viewCustomStatusBar;
    /**
     * Latest user info from the server. It is null until the first successful response and stays
     * unchanged when a request fails; refreshUI reads it and the account screen receives it.
     */
    private MyUserInfoBean mUserInfo;

    Unbinder unbinder;

    /**
     * Creates a fresh instance with no arguments on every call.
     */
    public static MainPersionalCenterFragment getInstance() {
        return new MainPersionalCenterFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with a null parent, so the root is not attached here; the view is also kept in
        // the base class's mRootView.
        mRootView = inflater.inflate(R.layout.frag_main_persional_center, null);
        return mRootView;
    }

    @Override
    public void initView() {
        StatusBarUtil.setPaddingSmart(mContext, viewCustomStatusBar);
    }

    /**
     * Left empty because the header is fetched in onResume, so it reloads every time the screen
     * comes back.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        // Fetching on every resume means the header picks up a login, logout or profile change
        // made on a screen opened from here, since returning from that screen resumes this
        // fragment.
        super.onResume();
        //获取个人中心的数据
        getUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The theme colour is applied only when the fragment becomes visible while attached to an
        // activity; getActivity() is null before attachment.
        if (isVisibleToUser) {
            if (getActivity() != null) {
                setThemeColor(R.color.theme);
            }
        }
    }

    /**
     * One handler serves all twelve clickable views: the generated binding passes the clicked view
     * in, and the switch picks the target screen by its id.
     */
    @OnClick({R.id.llyt_user, R.id.ll_successpay, R.id.ll_successjudge, R.id.ll_returngoods, R.id.ll_allorder,
            R.id.ll_myjudge, R.id.ll_callme, R.id.ll_settting, R.id.ll_collect, R.id.tv_checkinlive,
            R.id.ll_wallet, R.id.ll_discount})
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.llyt_user:
                // When the login check fails, the login screen opens and return ends the click, so
                // the target screen is never opened behind it; the other guarded cases repeat this
                // pattern.
                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                intent = new Intent(getActivity(), AccountInfoActivity.class);
                // Passes the last fetched user info, which is still null if no user-info request
                // has succeeded yet.
                intent.putExtra("userinfobean", mUserInfo);
                startActivity(intent);
                break;
            case R.id.ll_successpay:
                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", "1");
                startActivity(intent);
                break;
            case R.id.ll_successjudge:
                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                intent = new Intent(getActivity(), MyOrderActivity.class);
                // The order screen's tab is passed as a String, using the same key as the other
                // order entries ("0", "1", "3").
                intent.putExtra("position", "2");
                startActivity(intent);
                break;
            case R.id.ll_returngoods:
                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", "3");
                startActivity(intent);
                break;
            case R.id.ll_allorder:

                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", "0");
                startActivity(intent);
                break;
            case R.id.ll_myjudge:

                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), MyJudgeActivity.class));
                break;
            case R.id.ll_callme:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                // ActivityUtils starts the screen on its own rather than through this fragment's
                // startActivity.
                ActivityUtils.startActivity(MessageActivity.class);
                break;
            case R.id.ll_settting:
                // Settings opens without a login check, so guests can reach it.
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_collect:
                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.tv_checkinlive:

                if (!LoginCheckUtils.checkUserIsLogin(getActivity())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }

                startActivity(new Intent(getActivity(), StoreActivity.class));
                break;
            case R.id.ll_wallet:
                if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.ll_discount:
                // Discounts also open without a login check.
                startActivity(new Intent(getActivity(), MyDiscountActivity.class));
                break;
        }
    }

    /**
     * Also empty; no lazy loading happens here because getUserInfo already runs on every resume.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Binding returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder viewUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class builds the view first; binding has to follow so that the bound fields and
        // click listeners refer to this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call nulls every bound view field and detaches the click
        // listeners.
        viewUnbinder.unbind();
    }

    private void getUserInfo() {
        // The stored uid decides between the guest header and a server request.
        String uid = KaWaZhiBoApplication.mPreferenceProvider.getUId();
        //游客登陆
        if (StringUtils.isEmpty(uid)) {
            // With an empty uid no request is made: the header shows the not-logged-in text and
            // the default avatar, and the level badge is hidden.
            tvNickname.setText(getString(R.string.text_not_login));
            civUserPhoto.setImageResource(R.mipmap.icon_default_avatar);
            tvVip.setVisibility(View.GONE);
            return;
        }
        // Asynchronous POST carrying only the uid. The callbacks below run when it finishes, which
        // can be after the view has been destroyed.
        BaseOkHttpClient.newBuilder()
                .addParam("uid", uid)
                .url(NetUrlUtils.GET_USER_INFO)
                .post()
                .json()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("MainPersionalCenter", result);
                        // The result string is parsed into MyUserInfoBean and stored before
                        // refreshUI, which reads only mUserInfo.
                        mUserInfo = JSONUtils.jsonString2Bean(result, MyUserInfoBean.class);
                        refreshUI();
                        // Each of the three outcomes ends by closing the loading dialog through
                        // StyledDialogUtils.
                        StyledDialogUtils.getInstance().dismissLoading(getActivity());
                    }

                    @Override
                    public void onError(int failCode, String msg) {
                        // A server-side error code is only logged, and the header keeps whatever
                        // it showed before.
                        LogUtils.e(TAG, msg);
                        StyledDialogUtils.getInstance().dismissLoading(getActivity());
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network-level IOException is likewise only logged.
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        StyledDialogUtils.getInstance().dismissLoading(getActivity());
                    }
                });

    }

    /**
     * Applies mUserInfo to the header and copies the avatar and level into preferences. Example:
     * with an empty nickname and a set mobile, the mobile is shown and the level badge keeps its
     * previous visibility.
     */
    private void refreshUI() {
        if (mUserInfo.getAvatar() != null) {
            Log.e("2222222", mUserInfo.getAvatar());
            if (civUserPhoto != null) {
                // Loads the avatar URL into the round image view, passing ic_default_pic as the
                // default picture. The avatar is saved to preferences only while that view is
                // still bound.
                ImageUtils.getPic(mUserInfo.getAvatar(), civUserPhoto, mContext, R.mipmap.ic_default_pic);
                KaWaZhiBoApplication.mPreferenceProvider.setPhoto(mUserInfo.getAvatar());
            }
        }
        //设置用户等级
        KaWaZhiBoApplication.mPreferenceProvider.setLevel(mUserInfo.getUser_level());
        // An answer that comes after the view is gone (unbound) shows nothing.
        if (tvNickname == null) {
            return;
        }
        // Nickname takes precedence over mobile; only the nickname branch fills the level badge
        // and makes it visible.
        if (!StringUtils.isEmpty(mUserInfo.getNickname())) {
            // The "" + prefix turns each value into a String, so setText treats it as text and
            // never as a resource id.
            tvNickname.setText("" + mUserInfo.getNickname());
            tvVip.setText("" + mUserInfo.getUser_level());
            tvVip.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(mUserInfo.getMobile())) {
            tvNickname.setText("" + mUserInfo.getMobile());
        }
    }
}
