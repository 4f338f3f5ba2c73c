/*
 * Shows the goods of one order as rows with name, spec value, price, quantity and thumbnail. A tap
 * on a row is reported as its position to an optional OnButtonClickListener. OrderListAdapter
 * makes one of these per order row, feeds it that order's goods and uses the tap to open the order
 * detail.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.ShopAllOrderListBean;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListShopAdapter extends RecyclerView.Adapter<OrderListShopAdapter.MyViewHolder> {

    /**
     * Keeps whatever setDatas() passes, by reference; if that is null, getItemCount() reports no
     * rows.
     */
    private List<ShopAllOrderListBean.OrderGoodsBean> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Optional; row taps are dropped while it is unset.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public OrderListShopAdapter(Context context) {
        this.mContext = context;
        if(null == mInflater) {
            mInflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * The list is not copied, so a later clear() empties the caller's list too.
     */
    public void setDatas(List<ShopAllOrderListBean.OrderGoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void clear() {
        if(mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public OrderListShopAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_shop, parent, false);
        return new OrderListShopAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderListShopAdapter.MyViewHolder holder,final int position) {
        if (mList != null) {
            // Joining each value to a string lets non-String fields go to setText. Price gets a "¥
            // " prefix and quantity an "X" prefix, so 2 units show as "X2".
            holder.tv_content.setText("" + mList.get(position).getGoods_name());
            holder.tv_type.setText("" + mList.get(position).getGoods_spec_value());
            holder.tv_money.setText("¥ " + mList.get(position).getShop_price());
            holder.tv_num.setText("X" + mList.get( position).getGoods_number());
        }
        // A tap anywhere on the row reports the bound position.
        holder.rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onClickItem(position);
            }
        });
        // The thumbnail goes through ImageUtils with ic_default_pic passed as the default picture
        // resource.
        ImageUtils.getPic(mList.get(position).getGoods_thumb(), holder.iv_icon, mContext, R.mipmap.ic_default_pic);

    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return mList != null ? mList.size() : 0;
    }


    public static class MyViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_icon;
        TextView tv_content;
        TextView tv_type;
        TextView tv_num;
        TextView tv_money;
        LinearLayout rl_click;
        public MyViewHolder(View view) {
            super(view);
            rl_click = view.findViewById(R.id.rl_click);
            tv_money = view.findViewById(R.id.tv_money);
            tv_content = view.findViewById(R.id.tv_content);
            tv_type = view.findViewById(R.id.tv_type);
            tv_num = view.findViewById(R.id.tv_num);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Reports only the tapped goods row's position, not the goods bean.
     */
    public interface OnButtonClickListener{
        void onClickItem(int position);
    }
}
