/*
 * Shows the shopping cart tab: cart lines grouped by shop, a running total of the checked lines,
 * and buttons to delete or check out the checked ones. The cart is fetched whenever the fragment
 * is both resumed and visible, whichever of onResume or setUserVisibleHint comes second. Every
 * load goes through showCart, which refills mCartList, refreshes the adapter and empty view and
 * recomputes the total. getCheckedList builds fresh shop groups holding only checked lines.
 * showTotal sums those groups, settle passes them to the order confirmation page, and delete sends
 * their ids and reloads the cart on success.
 */
package com.ixvera.boshalilive.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixvera.boshalilive.LazyBaseFragments;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.ShopCartAdapter;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.ShopCartBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.ConfirmOrderActivity;
import com.ixvera.boshalilive.ui.LoginActivity;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 购物车 tab：按店铺列出购物车，勾选的商品合计、删除、结算。每次显示（切到本 tab、从别的页面回来）都重新加载。
 */
public class MainShoppingCartFragment extends LazyBaseFragments {
    @BindView(R.id.rlv_cart)
    RecyclerView rlvCart;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * The adapter is built over this instance. showCart clears and refills it rather than
     * replacing it, so the adapter always sees the current data.
     */
    private final List<ShopCartBean> mCartList = new ArrayList<>();
    private ShopCartAdapter mAdapter;

    public static MainShoppingCartFragment getInstance() {
        return new MainShoppingCartFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_main_shopping_cart, null);
        return mRootView;
    }

    @Override
    public void initView() {
        rlvCart.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reports quantity changes and check toggles; both only recompute the total
        // from the current list.
        mAdapter = new ShopCartAdapter(R.layout.item_shop_cart, mCartList, getActivity(), new ShopCartAdapter.OnItemNumberChangeListener() {
            @Override
            public void onChange(ShopCartBean.CartListBean bean) {
                showTotal();
            }

            @Override
            public void onCheck() {
                showTotal();
            }
        });
        rlvCart.setAdapter(mAdapter);
    }

    /**
     * Empty because loading is driven by visibility in onResume and setUserVisibleHint.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when this tab is the one the user sees, so a hidden tab does not
        // fetch.
        if (getUserVisibleHint()) {
            getCartList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the other order of events: becoming visible while already resumed. With the check
        // in onResume, the cart loads whichever event comes last.
        if (isVisibleToUser && isResumed()) {
            getCartList();
        }
    }

    private void getCartList() {
        // A logged-out user gets an empty cart with the login prompt as its empty text, and no
        // request is sent.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            showCart(new ArrayList<ShopCartBean>(), R.string.text_cart_login);
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CART_LIST)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<ShopCartBean> list = JSONUtils.jsonString2Beans(data, ShopCartBean.class);
                        // A null parse result is shown as an empty cart with the no-data text.
                        showCart(list == null ? new ArrayList<ShopCartBean>() : list, R.string.label_no_data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error or network failure the previous cart stays on screen
                        // unchanged.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    private void showCart(List<ShopCartBean> list, int emptyText) {
        // The list is refilled before notifying, so the adapter draws the new data. The total is
        // recomputed last, from the new list.
        mCartList.clear();
        mCartList.addAll(list);
        mAdapter.notifyDataSetChanged();
        tvEmpty.setText(emptyText);
        // The empty text is shown only when there are no shops at all.
        tvEmpty.setVisibility(mCartList.isEmpty() ? View.VISIBLE : View.GONE);
        showTotal();
    }

    /**
     * 勾选的商品，按店铺分组，没有勾选商品的店铺不在其中
     */
    private ArrayList<ShopCartBean> getCheckedList() {
        // New shop beans copy only the id, name and avatar, but the line objects are the
        // originals. For example, shop A with a1 checked and a2 unchecked, and shop B with only b1
        // unchecked, yields one group, A with a1; B is left out.
        ArrayList<ShopCartBean> checkedList = new ArrayList<>();
        for (ShopCartBean shop : mCartList) {
            List<ShopCartBean.CartListBean> lines = new ArrayList<>();
            for (ShopCartBean.CartListBean line : shop.getCartList()) {
                if (line.isChecked()) {
                    lines.add(line);
                }
            }
            if (!lines.isEmpty()) {
                ShopCartBean checkedShop = new ShopCartBean();
                checkedShop.setShop_id(shop.getShop_id());
                checkedShop.setShop_name(shop.getShop_name());
                checkedShop.setAvatar(shop.getAvatar());
                checkedShop.setCartList(lines);
                checkedList.add(checkedShop);
            }
        }
        return checkedList;
    }

    private void showTotal() {
        double total = 0;
        for (ShopCartBean shop : getCheckedList()) {
            for (ShopCartBean.CartListBean line : shop.getCartList()) {
                // Adds quantity times market price for each checked line through the Arith
                // helpers. For example, 2 × "9.90" plus 1 × "5" gives 24.8, shown as 24.80.
                total = Arith.add(total, Arith.mul(line.getGoods_number(), Arith.strToDouble(line.getMarket_price())));
            }
        }
        // Formatted with the device's default locale, so the decimal mark follows the device
        // settings.
        tvTotal.setText(getString(R.string.label_yuan) + String.format(Locale.getDefault(), "%.2f", total));
    }

    @OnClick({R.id.tv_delete, R.id.tv_settle, R.id.tv_empty})
    public void onViewClicked(View view) {
        // Every button first requires login, so tapping any of them while logged out opens login.
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // When logged in, tv_empty only passes the login check and does nothing more.
        if (view.getId() == R.id.tv_empty) {
            return;
        }
        ArrayList<ShopCartBean> checkedList = getCheckedList();
        // Settle and delete both need at least one checked line.
        if (checkedList.isEmpty()) {
            ToastUtils.show(mContext, getString(R.string.text_please_select_goods));
            return;
        }
        if (view.getId() == R.id.tv_settle) {
            Bundle bundle = new Bundle();
            // The confirmation page gets source 0 and the checked lines grouped by shop.
            bundle.putInt(ConfirmOrderActivity.INTENT_BUNDLE_KEY_FROM, 0);
            bundle.putSerializable(ConfirmOrderActivity.INTENT_BUNDLE_KEY_COMMODITY_LIST, checkedList);
            ConfirmOrderActivity.startConfirmOrderActivity(bundle);
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (ShopCartBean shop : checkedList) {
            for (ShopCartBean.CartListBean line : shop.getCartList()) {
                // Joins the line ids with commas and no leading comma, so ids 3, 7 and 9 give
                // "3,7,9".
                ids.append(ids.length() == 0 ? "" : ",").append(line.getId());
            }
        }
        // The loading dialog is dismissed on every outcome below.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .addParam("cart_ids", ids.toString())
                .url(NetUrlUtils.CART_LIST_DELETE_GOOGDS)
                .json().post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        ToastUtils.show(mContext, msg);
                        // After a successful delete the cart is reloaded from the server rather
                        // than edited locally, which also resets the total.
                        getCartList();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading(mContext);
                    }
                });
    }
}
