/*
 * Builds an anchor's shop page from a flat list of MultiItemShopBean entries, each with an item
 * type that picks one of four layouts. BaseMultiItemQuickAdapter inflates the layout registered
 * for the type and then calls convert, which fills only types 1 and 3; types 2 and 4 keep their
 * layouts as inflated. Tapping a commodity in the nested grid opens CommodityDetailActivity with
 * that commodity's id. The playback image is only registered as a child-click source, so what
 * happens on that tap depends on the child-click listener set on this adapter.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.AnchorShopInfoBean;
import com.ixvera.boshalilive.bean.CommoditySimpleBean;
import com.ixvera.boshalilive.bean.MultiItemShopBean;
import com.ixvera.boshalilive.ui.CommodityDetailActivity;
import com.ixvera.boshalilive.widget.ChildRecyclerView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnchorShopAdapter extends BaseMultiItemQuickAdapter<MultiItemShopBean, BaseViewHolder> {
    /**
     * Used for the grid layout manager, the playback labels and image loading.
     */
    Context mContext;

    public AnchorShopAdapter(List<MultiItemShopBean> data, Context context) {
        super(data);
        // item types: 1 commodity grid, 2 playback header, 3 playback entry, 4 empty view
        addItemType(1, R.layout.layout_child_recyclerview);
        addItemType(2, R.layout.item_wonderful_playback);
        addItemType(3, R.layout.item_anchor_shop_live);
        addItemType(4, R.layout.layout_view_no_data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemShopBean item) {
        switch (item.getItemType()) {
            case 1:
                ChildRecyclerView rlv_child = helper.getView(R.id.rlv_child);
                // Returning false from canScrollVertically stops the nested grid from scrolling by
                // itself, so vertical scrolling stays with the outer list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                // Fixed size is declared because the child list's size does not change after it
                // gets its adapter here.
                rlv_child.setHasFixedSize(true);
                rlv_child.setLayoutManager(gridLayoutManager);
                List<CommoditySimpleBean> commoditySimpleBeanList = item.getList();
                if (commoditySimpleBeanList == null || commoditySimpleBeanList.size() < 0) {
                    return;
                }
                // A new inner adapter is built on each bind of this row and is given the item's
                // list directly.
                AnchorShopCommodityAdapter adapter = new AnchorShopCommodityAdapter(R.layout.item_new_shop_goods, commoditySimpleBeanList, mContext);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The inner adapter's position indexes the same list it was given, so it
                        // yields the tapped commodity's id under the key "commodity_id".
                        bundle.putString("commodity_id", commoditySimpleBeanList.get(position).getId());
                        ActivityUtils.startActivity(bundle, CommodityDetailActivity.class);
                    }
                });
                rlv_child.setAdapter(adapter);
                break;
            case 2:
                break;
            case 3:
                // A null playback entry returns early, leaving the row's views as the previous
                // bind left them.
                AnchorShopInfoBean.PlayBackBean.ListsBean listsBean = item.getPlayBackBean();
                if (listsBean == null) {
                    return;
                }
                helper.setText(R.id.tv_live_title, listsBean.getTitle());
                helper.setText(R.id.tv_time, listsBean.getStart_time_text());
                // The text is the view count, a label, " | ", the goods count and a second label;
                // for example, 120 and 8 give "120" + label + " | 8" + label.
                helper.setText(R.id.tv_observer_treasure_count, (listsBean.getView_number() + mContext.getString(R.string.text_observ) + " | " + listsBean.getGoods_number() + mContext.getString(R.string.text_treasure)));
                ImageUtils.getPic(listsBean.getThumb(), helper.getView(R.id.img_photo), mContext, R.drawable.image_placeholder);
                // Registers the image as a child-click source; without this, this adapter's
                // child-click listener would never see the tap.
                helper.addOnClickListener(R.id.img_photo);
                break;
        }
    }
}
