/*
 * Binds shopping-cart rows, one per shop, each holding a shop checkbox and a hand-built list of
 * item rows inside a LinearLayout. The shop checkbox and the item checkboxes keep the checked
 * flags in the beans in step, then rebind the adapter. The plus and minus buttons send the new
 * quantity to the server through changeNum. Only on a non-empty reply does doNumLogic update the
 * shown number and the bean. The owning screen hears of changes through
 * OnItemNumberChangeListener: onCheck after a checkbox toggle, onChange after an accepted quantity
 * change.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.api.NetUrlUtils;
import com.ixvera.boshalilive.bean.ShopCartBean;
import com.ixvera.boshalilive.http.BaseCallBack;
import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.widget.RoundedImagView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {

    /**
     * The hosting Activity, used to load images, inflate item rows, run the quantity request and
     * dismiss its loading dialog.
     */
    Activity mContext;
    /**
     * May be null; each call site checks it before calling.
     */
    OnItemNumberChangeListener mOnItemNumberChangeListener;

    public ShopCartAdapter(int layoutResId, @Nullable List<ShopCartBean> data, Activity context, OnItemNumberChangeListener onItemNumberChangeListener) {
        super(layoutResId, data);
        this.mContext = context;
        this.mOnItemNumberChangeListener = onItemNumberChangeListener;
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ShopCartBean item) {

        // A shop with a null or empty cart list is bound too: its item rows are removed below.
        final List<ShopCartBean.CartListBean> commodityBeanList = item.getCartList();
        // Each bind resets the box from the bean's flag, so the model, not the widget, holds the
        // shop's checked state.
        CheckBox check_shop = helper.getView(R.id.check_shop);
        check_shop.setVisibility(View.VISIBLE);
        check_shop.setChecked(item.isChecked());
        check_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 本项点击状态
                boolean checked = item.isChecked();
                // Toggling the shop gives every entry of that shop the same new state. For
                // example, an unchecked shop with entries [checked, unchecked] ends with all three
                // checked.
                item.setChecked(!checked);
                for (ShopCartBean.CartListBean commodityBean : commodityBeanList) {
                    commodityBean.setChecked(!checked);
                }
                LogUtils.e("listSize====" + commodityBeanList.size());
                // The rebind runs after this click handler returns, so every item checkbox then
                // shows the new flags. The Handler posts to the looper of the thread that creates
                // it, which here is the UI thread running onClick.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                // Called right away, before the posted rebind has run.
                if (mOnItemNumberChangeListener != null) {
                    mOnItemNumberChangeListener.onCheck();
                }
            }
        });

        ImageUtils.getPic(item.getAvatar(), helper.getView(R.id.iv_user_head), mContext, R.drawable.image_placeholder);
        helper.setText(R.id.tv_shop_name, item.getShop_name());

        LinearLayout llyt_commodity = helper.getView(R.id.llyt_commodity);
        if (commodityBeanList != null && commodityBeanList.size() > 0) {
            // Item rows are reused across binds: the container is trimmed or grown to one child
            // per cart entry before binding.
            int childCount = llyt_commodity.getChildCount();
            final int size = commodityBeanList.size();
            if (size < childCount) {
                // Removes the first childCount - size children, from the highest of them down to
                // index 0. For example, 5 children and 3 entries remove index 1, then index 0.
                for (int i = childCount - size - 1; i >= 0; i--) {
                    llyt_commodity.removeViewAt(i);
                }
            } else if (size > childCount) {
                // Inserts the new rows at the front. For example, 1 child and 3 entries inflate 2
                // rows, leaving 3.
                for (int i = 0; i < size - childCount; i++) {
                    View childView = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_cart, null, false);
                    llyt_commodity.addView(childView, 0);
                }
            }

            // Binding pairs child i with entry i, so it needs exactly one child per entry.
            if (llyt_commodity.getChildCount() == size) {

                for (int i = 0; i < size; i++) {
                    final ShopCartBean.CartListBean commodityBean = commodityBeanList.get(i);
                    View child = llyt_commodity.getChildAt(i);
                    RoundedImagView iv_photo = child.findViewById(R.id.iv_photo);
                    LinearLayout llyt_item = child.findViewById(R.id.llyt_item);
                    TextView tv_commodity_name = child.findViewById(R.id.tv_commodity_name);
                    TextView tv_commodity_intro = child.findViewById(R.id.tv_commodity_intro);
                    TextView tv_commodity_price = child.findViewById(R.id.tv_commodity_price);
                    TextView tv_reduce = child.findViewById(R.id.tv_reduce);
                    final TextView tv_num = child.findViewById(R.id.tv_num_edit);
                    TextView tv_add = child.findViewById(R.id.tv_add);
                    CheckBox check_goods = child.findViewById(R.id.check_goods);
                    ImageUtils.getPic(commodityBean.getGoods_thumb(), iv_photo, mContext, R.drawable.image_placeholder);
                    tv_commodity_name.setText(commodityBean.getGoods_name());
                    tv_commodity_intro.setText(commodityBean.getGoods_spec_value());
                    tv_commodity_price.setText(commodityBean.getMarket_price() + "");

                    // The listeners below are set again on every bind, so a reused row acts on the
                    // entry it now shows.
                    check_goods.setChecked(commodityBean.isChecked());

                    // Tapping the row body opens the product detail screen with this entry's goods
                    // id.
                    llyt_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("commodity_id", commodityBean.getGoods_id());
                            ActivityUtils.startActivity(bundle, CommodityDetailActivity.class);
                        }
                    });
                    check_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = commodityBean.isChecked();
                            commodityBean.setChecked(!checked);
                            // The shop counts as checked only if all its entries are. The loop
                            // counts checked entries from the start and, at the first unchecked
                            // one, clears the shop flag and stops. For example, [checked,
                            // unchecked, checked] stops at index 1 with a count of 1.
                            int checkedNum = 0;

                            for (ShopCartBean.CartListBean bean : commodityBeanList) {
                                if (bean.isChecked()) {
                                    checkedNum += 1;
                                } else {
                                    item.setChecked(false);
                                    break;
                                }
                            }
                            // size was fixed when the row was bound. Only a full pass reaches it,
                            // e.g. 3 of 3, and that marks the shop checked.
                            if (checkedNum == size) {
                                item.setChecked(true);
                            }

                            LogUtils.e("listSize====" + commodityBeanList.size());
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyDataSetChanged();
                                }
                            });
                            if (mOnItemNumberChangeListener != null) {
                                mOnItemNumberChangeListener.onCheck();
                            }
                        }
                    });
                    tv_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The next quantity is read from the shown text, not from the bean.
                            // The text itself changes only after the server accepts the change.
                            long num = Long.valueOf(tv_num.getText().toString().trim());
                            num += 1;
                            changeNum(commodityBean, num + "", tv_num, true);
                        }
                    });
                    tv_reduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long num = Long.valueOf(tv_num.getText().toString().trim());
                            // 1 is the floor: at 1, minus does nothing and sends no request.
                            if (num == 1) {
                                return;
                            }
                            num -= 1;
                            changeNum(commodityBean, num + "", tv_num, false);
                        }
                    });
                    // Shows the bean's quantity, which doNumLogic keeps in step after each
                    // accepted change.
                    tv_num.setText(commodityBean.getGoods_number() + "");
                }
            }
        } else {
            llyt_commodity.removeAllViews();
        }
        // Taps on the shop name are delivered through BaseQuickAdapter's item-child click
        // listener, not handled here.
        helper.addOnClickListener(R.id.tv_shop_name);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so a row's id changes when rows shift.
        return position;
    }

    /**
     * 修改数量
     *
     * @param item
     * @param number
     * @param tv_num
     * @param isAdd
     */
    private void changeNum(final ShopCartBean.CartListBean item, String number, TextView tv_num, boolean isAdd) {

        // Sends the entry's goods id, cart id and requested quantity as a JSON POST to the
        // cart-quantity endpoint.
        BaseOkHttpClient.newBuilder()
                .addParam("goods_id", item.getGoods_id() + "")
                .addParam("cart_id", item.getId() + "")
                .addParam("goods_number", number + "")
                .url(NetUrlUtils.CART_LIST_NUMBER_CHANGE)
                .json().post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                // The loading dialog is dismissed in each of the three callbacks here.
                StyledDialogUtils.getInstance().dismissLoading(mContext);
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort(msg);
                    return;
                }

                // doNumLogic recomputes from the current text (+1 or -1) rather than using the
                // number sent, then onChange reports the updated bean.
                doNumLogic(item, tv_num, isAdd);
                if (mOnItemNumberChangeListener != null) {
                    mOnItemNumberChangeListener.onChange(item);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure only closes the dialog; the quantity text and the bean stay
                // unchanged.
                StyledDialogUtils.getInstance().dismissLoading(mContext);
            }
        });
    }

    /**
     * Steps the shown quantity and copies it to the bean. Empty text becomes "1" without touching
     * the bean. Minus never goes below 1: "3" gives 2, and "1" stays 1. The long is narrowed to
     * int for the bean.
     */
    private void doNumLogic(ShopCartBean.CartListBean item, TextView tv_num, boolean isAdd) {
        String stringNumber = tv_num.getText().toString().trim();
        if (TextUtils.isEmpty(stringNumber)) {
            tv_num.setText("1");
            return;
        }
        long num = Long.valueOf(stringNumber);
        if (isAdd) {
            num += 1;
        } else {
            if (num > 1) {
                num -= 1;
            } else {
                num = 1;
            }
        }
        tv_num.setText(num + "");
        item.setGoods_number((int) num);
    }

    /**
     * onChange receives the entry whose new quantity the server accepted, after its bean and text
     * are updated. onCheck fires after any shop or item checkbox toggle.
     */
    public interface OnItemNumberChangeListener {
        void onChange(ShopCartBean.CartListBean bean);

        void onCheck();
    }

}
