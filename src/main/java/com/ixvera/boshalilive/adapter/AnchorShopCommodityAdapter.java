/*
 * Binds each CommoditySimpleBean to a goods cell showing its name, its market price after a yen
 * sign, and its thumbnail. Taps on llyt_item are reported to the owner's item-child click
 * listener, which AnchorShopAdapter uses to open the detail page.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.CommoditySimpleBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnchorShopCommodityAdapter extends BaseQuickAdapter<CommoditySimpleBean, BaseViewHolder> {
    Context mContext;

    public AnchorShopCommodityAdapter(int layoutResId, @Nullable List<CommoditySimpleBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySimpleBean item) {
        helper.setText(R.id.tv_commodity_name, item.getName());
        // The price is appended to the sign as text, so a market price of 59.9 shows as "¥59.9".
        helper.setText(R.id.tv_commodity_price, ("¥" + item.getMarket_price()));
        ImageUtils.getPic(item.getThumb(), helper.getView(R.id.iv_photo), mContext, R.drawable.image_placeholder);
        // Without this registration, the owner's OnItemChildClickListener would never fire for
        // this cell.
        helper.addOnClickListener(R.id.llyt_item);

    }
}
