package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.ShopOrderDetailsBean;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * 订单详情中的商品，条目布局与订单列表的商品相同。
 */
public class OrderDetailListAdapter extends AFinalRecyclerViewAdapter<ShopOrderDetailsBean.OrderGoodsBean> {

    public OrderDetailListAdapter(Activity context) {
        super(context);
    }

    public void setDatas(List<ShopOrderDetailsBean.OrderGoodsBean> list) {
        refreshList(list);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(m_Inflater.inflate(R.layout.item_order_shop, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GoodsViewHolder) holder).setContent(getItem(position));
    }

    protected class GoodsViewHolder extends BaseRecyclerViewHolder {
        ImageView ivIcon;
        TextView tvContent;
        TextView tvType;
        TextView tvMoney;
        TextView tvNum;

        public GoodsViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvContent = view.findViewById(R.id.tv_content);
            tvType = view.findViewById(R.id.tv_type);
            tvMoney = view.findViewById(R.id.tv_money);
            tvNum = view.findViewById(R.id.tv_num);
        }

        private void setContent(ShopOrderDetailsBean.OrderGoodsBean bean) {
            tvContent.setText("" + bean.getGoods_name());
            tvType.setText("" + bean.getGoods_spec_value());
            tvMoney.setText("¥ " + bean.getShop_price());
            tvNum.setText("X" + bean.getGoods_number());
            ImageUtils.getPic(bean.getGoods_thumb(), ivIcon, m_Activity, R.mipmap.ic_default_pic);
        }
    }
}
