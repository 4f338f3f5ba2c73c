/*
 * Binds nearby shops into BaseQuickAdapter rows with name, city and avatar, and registers the row
 * container as a clickable child.
 */
package com.ixvera.boshalilive.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.NearByShopBean;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 附近的店铺，点击条目走 OnItemChildClickListener。
 */
public class NearByShopAdapter extends BaseQuickAdapter<NearByShopBean, BaseViewHolder> {

    public NearByShopAdapter(int layoutResId, List<NearByShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearByShopBean item) {
        // Unlike the other mall adapters, name and city go to setText unconverted. A null field
        // therefore reaches the view as null rather than as the text null.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_city, item.getCity());
        // getView is generic, so its result is typed from the parameter it fills and needs no
        // local variable or cast.
        ImageUtils.getPic(item.getAvatar(), helper.getView(R.id.iv_avatar), mContext, R.drawable.image_placeholder);
        helper.addOnClickListener(R.id.llyt_item);
    }
}
