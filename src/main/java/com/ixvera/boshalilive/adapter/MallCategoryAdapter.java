/*
 * Fills each row of a BaseQuickAdapter category list with the category name and makes the row
 * container a clickable child view.
 */
package com.ixvera.boshalilive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.Classify;

import java.util.List;

/**
 * 商城分类，点击条目走 OnItemChildClickListener。
 */
public class MallCategoryAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public MallCategoryAdapter(int layoutResId, List<Classify> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        // Concatenating with an empty string turns a null name into the text null instead of
        // passing null on.
        helper.setText(R.id.tv_name, item.getName() + "");
        helper.addOnClickListener(R.id.llyt_item);
    }
}
