/*
 * Supplies the gift-animation layout with its row view, the avatar and gift images, and the count
 * to display for each gift. The layout calls these callbacks as gifts arrive, merge with a running
 * animation, wait or finish. The event hooks only log, while the count is read from and reset on
 * the gift model itself.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;
import cn.qssq666.giftmodule.ui.StrokeTextView;

import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.utils.ImageUtils;

public class LookLiveGiftBarAdapter implements GiftAnimLayout.GiftCallBack {
    private static final String TAG = "GiftBarAdapter";
    private Context mContext;

    public LookLiveGiftBarAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Casts to GiftDemoModel, so every gift passed to the layout must be one. Finishing an
     * animation sets its stored count to 3, which onRequestShowGiftCount later returns.
     */
    @Override
    public void onGiftAnimOver(GiftModelI gift) {
        ((GiftDemoModel) gift).setShowcount(3);
        Log.e(TAG, "onGiftAnimOver:" + gift);
    }

    @Override
    public void onFindExistGiftAnim(GiftModelI gift) {
        Log.e(TAG, "onFindExistGiftAnim:" + gift);

    }

    @Override
    public void onAddNewGift(GiftModelI gift) {
        Log.e(TAG, "onAddNewGift:" + gift);

    }

    @Override
    public void onAddWaitUnique(GiftModelI gift) {
        Log.e(TAG, "onAddWaitUnique:" + gift);

    }

    @Override
    public int onRequestShowGiftCount(GiftModelI gift, StrokeTextView tvCount) {
        int showCount = ((GiftDemoModel) gift).getShowcount();
        Log.e(TAG, "onRequestShowGiftCount :showCount:" + showCount);
        return showCount;
    }

    @Override
    public ViewGroup getGiftLayout(GiftAnimLayout container) {
        // Inflated with attachToRoot false, so the container decides when the returned view is
        // added.
        return (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_live_gift_bar_prescro, container, false);
    }

    @Override
    public boolean onBindPic(UserInfoI userinfo, GiftModelI gift, GiftAnimLayout.GiftHolder holder) {

        ImageUtils.getPic(userinfo.getFace(), holder.ivFace, mContext, R.mipmap.icon_default_avatar);

        ImageUtils.getPic(gift.getGiftImage(), holder.ivGift, mContext, R.mipmap.ic_default_pic);

        return true;
    }
}
