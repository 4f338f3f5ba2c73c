/*
 * Binds recommended products into BaseQuickAdapter rows. Each row gets the product name, the price
 * prefixed with the yuan sign and a thumbnail loaded through ImageUtils with a placeholder
 * drawable. The row container is registered as a clickable child.
 */
package com.ixvera.boshalilive.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.CommoditySimpleBean;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 商城推荐商品，点击条目走 OnItemChildClickListener。
 */
public class MallCommodityAdapter extends BaseQuickAdapter<CommoditySimpleBean, BaseViewHolder> {

    public MallCommodityAdapter(int layoutResId, List<CommoditySimpleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySimpleBean item) {
        helper.setText(R.id.tv_commodity_name, item.getName() + "");
        // The price string is shown as received, with no rounding. A null price shows as ¥null.
        helper.setText(R.id.tv_commodity_price, "¥" + item.getMarket_price());
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // mContext is the context field inherited from BaseQuickAdapter.
        ImageUtils.getPic(item.getThumb(), ivPhoto, mContext, R.drawable.image_placeholder);
        helper.addOnClickListener(R.id.llyt_item);
    }
}
