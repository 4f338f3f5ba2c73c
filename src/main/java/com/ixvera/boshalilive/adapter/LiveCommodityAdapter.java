/*
 * Fills commodity rows of a BaseQuickAdapter list with the name, price, thumbnail and
 * explain-state button. It registers three child views whose taps the adapter reports through its
 * item-child click listener.
 */
package com.ixvera.boshalilive.adapter;

import android.support.annotation.Nullable;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.CommodityBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LiveCommodityAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {

    public LiveCommodityAdapter(int layoutResId, @Nullable List<CommodityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean item) {

        helper.setText(R.id.tv_commodity_name, item.getName());
        // The market price is appended after a fixed prefix character with no number formatting,
        // so it appears exactly as the bean returns it.
        helper.setText(R.id.tv_commodity_price, "\uffe5" + item.getMarket_price());

        // is_explain "1" and "2" each set the button's label, text color and background together;
        // any other value sets none of them.
        if ("1".equals(item.getIs_explain())) {
            helper.setText(R.id.tv_jiangjie_opt, "求讲解");
            helper.setTextColor(R.id.tv_jiangjie_opt, mContext.getResources().getColor(R.color.color_e91e63));
            helper.setBackgroundRes(R.id.rlyt_jiangjie_opt, R.drawable.btn_qiujiangjie_bg);
        } else if ("2".equals(item.getIs_explain())) {
            helper.setText(R.id.tv_jiangjie_opt, "正在讲解");
            helper.setTextColor(R.id.tv_jiangjie_opt, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.rlyt_jiangjie_opt, R.drawable.btn_zhengzaijiangjie_bg);
        }

        ImageUtils.getPic(item.getThumb(), helper.getView(R.id.iv_photo), mContext, R.drawable.image_placeholder);
        helper.addOnClickListener(R.id.llyt_item);
        helper.addOnClickListener(R.id.img_add_cart);
        helper.addOnClickListener(R.id.rlyt_jiangjie_opt);
    }
}
