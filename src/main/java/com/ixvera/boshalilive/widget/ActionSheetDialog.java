/*
 * Shows a bottom-anchored, full-width dialog listing live-room products and reports taps back to
 * the caller. builder() inflates the layout and creates the Dialog, so it must run before
 * setCancelable, setCanceledOnTouchOutside or show, which all use the stored dialog. show() puts
 * the item count in the title, binds a fresh adapter over the given list and routes child clicks
 * by view id to the listener.
 */
package com.ixvera.boshalilive.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.adapter.LiveCommodityAdapter;
import com.ixvera.boshalilive.bean.CommodityBean;

import java.util.List;

/**
 * 直播间商品列表（底部弹出）。
 * 点条目或购物车按钮：关闭列表并回调 onClickShopCart（选规格、加购物车或购买）；
 * 点“求讲解/正在讲解”：回调 onClickJiangJie，列表不关闭。
 */
public class ActionSheetDialog {
    private final Activity mActivity;
    private Dialog mDialog;
    private TextView tvTitle;
    private RecyclerView rlvCommodity;

    public interface OnSheetShopCartClickListener {
        void onClickShopCart(CommodityBean commodityBean);

        void onClickJiangJie(CommodityBean commodityBean);
    }

    public ActionSheetDialog(Activity activity) {
        mActivity = activity;
    }

    public ActionSheetDialog builder() {
        // Inflated with a null parent, so the root's layout_ attributes are not kept. The window
        // attributes set below decide the width instead.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.widget_action_sheet, null);
        tvTitle = view.findViewById(R.id.tv_sheet_title);
        rlvCommodity = view.findViewById(R.id.rlv_sheet_commodity);
        rlvCommodity.setLayoutManager(new LinearLayoutManager(mActivity));
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Transparent window background so the layout's own background shows instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom-left gravity with x and y at 0 pins the sheet to the bottom edge, and
        // MATCH_PARENT width makes it span the screen.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show(final List<CommodityBean> commodityBeanList, final OnSheetShopCartClickListener listener) {
        // The list must be non-null. For example, three products give the title "直播商品（3）".
        tvTitle.setText("直播商品（" + commodityBeanList.size() + "）");
        LiveCommodityAdapter adapter = new LiveCommodityAdapter(R.layout.widget_live_commodity_item, commodityBeanList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was given, so that list should not
                // change between show and a tap.
                CommodityBean commodityBean = commodityBeanList.get(position);
                // Without a listener, taps do nothing and the sheet stays open.
                if (listener == null) {
                    return;
                }
                int id = view.getId();
                // The explain button leaves the sheet open. The cart button and the row dismiss it
                // before the callback runs.
                if (id == R.id.rlyt_jiangjie_opt) {
                    listener.onClickJiangJie(commodityBean);
                } else if (id == R.id.img_add_cart || id == R.id.llyt_item) {
                    mDialog.dismiss();
                    listener.onClickShopCart(commodityBean);
                }
            }
        });
        // A new adapter is set on each show, replacing the previous one and its click handler.
        rlvCommodity.setAdapter(adapter);
        mDialog.show();
    }
}
