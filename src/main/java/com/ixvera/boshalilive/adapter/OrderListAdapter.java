/*
 * Binds shop orders into the rows of a vlayout DelegateAdapter section. Each row shows the order
 * number, the goods count and paid amount, a status label, and only the action buttons that fit
 * the order's status code. Each row holds a nested RecyclerView driven by its own
 * OrderListShopAdapter for the order's goods, and tapping any goods item opens OrderDetailActivity
 * with the whole order. Button taps go to the host's OnButtonClickListener with the order bean and
 * row position, so the adapter itself changes no order. The host fills rows with setDatas() and
 * grows them with appendToList(), and both redraw every row.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.ShopAllOrderListBean;
import com.ixvera.boshalilive.ui.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends DelegateAdapter.Adapter<OrderListAdapter.MyViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater mInflater;
    /**
     * Used to read the label strings and to start the detail activity, so it must be able to start
     * activities.
     */
    private Context mContext;

    /**
     * Starts empty. setDatas() replaces it with the caller's own list object rather than a copy,
     * and appendToList() grows it in place.
     */
    private List<ShopAllOrderListBean> mList = new ArrayList<>();
    /**
     * Supplied by the caller and handed back unchanged from onCreateLayoutHelper(), so the caller
     * decides how vlayout places this section.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * May stay unset; every button tap checks it first and does nothing while it is null.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Fields start null, so the check on mInflater always passes and each adapter gets exactly one
     * inflater.
     */
    public OrderListAdapter(Context context,LayoutHelper layoutHelper) {
        this.mContext = context;
        if(null == mInflater) {
            mInflater = LayoutInflater.from(mContext);
        }
        mLayoutHelper = layoutHelper;
    }

    /**
     * A null list is taken as an empty one, so binding shows no rows and appendToList() can add.
     */
    public void setDatas(List<ShopAllOrderListBean> list) {
        this.mList = list != null ? list : new ArrayList<ShopAllOrderListBean>();
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place. Because setDatas() keeps the caller's list, this empties
     * that caller's list as well.
     */
    public void clear() {
        if(mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * New orders go after the existing ones, but the whole list is redrawn rather than only the
     * added range; a null argument returns early without a redraw.
     */
    public void appendToList(List<ShopAllOrderListBean> list) {
        if(list == null) {
            return;
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_order_list,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * Fills one order row in a fixed order: texts, status-driven buttons, click listeners, then
     * the nested goods list. The listeners capture position, so a later tap reads mList at the
     * index this row had when it was bound.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if(mList != null) {
            // The localized label and the order's sn are joined by a single space.
            holder.tv_ordernum.setText(mContext.getResources().getString(R.string.orderdetail_ordernum) + " " + mList.get(position).getSn());
            // The summary joins the "all" label, the goods count, the "realname" label and the
            // paid money after a yuan sign; for 3 goods and a paid money of 45.00 the tail reads
            // "3", then the label, then "¥45.00".
            holder.tv_realmoney.setText(mContext.getResources().getString(R.string.orderlist_all)
                    +mList.get(position).getGoods_number()
                    + mContext.getResources().getString(R.string.orderlist_realname)
                    +"¥"+mList.get(position).getPaid_money());
            // Each branch below sets all five action buttons explicitly, because a recycled holder
            // still carries the visibility left by the order it showed before.
            int order_status = mList.get(position).getOrder_status();
            // The platform entry is hidden for every order, whatever its status.
            holder.rlyt_platform.setVisibility(View.GONE);//平台
            // Status 0 shows only the pay button.
            if (0 == order_status) {//待付款
                holder.rlyt_sure_order.setVisibility(View.GONE);
                holder.rlyt_go_evaluate.setVisibility(View.GONE);
                holder.rlyt_apply_refund.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.rlyt_gopay.setVisibility(View.VISIBLE);
                holder.tv_stute.setText("待付款");
            }else if (1 == order_status) {//已付款
                holder.rlyt_sure_order.setVisibility(View.GONE);
                holder.rlyt_go_evaluate.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.rlyt_apply_refund.setVisibility(View.VISIBLE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.tv_stute.setText("已付款");

            }else if (2 == order_status) {
                holder.rlyt_go_evaluate.setVisibility(View.GONE);
                holder.rlyt_apply_refund.setVisibility(View.VISIBLE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.rlyt_sure_order.setVisibility(View.GONE);
                holder.tv_stute.setText("已付款");
            }else if (3 == order_status) {//待收货
                holder.rlyt_go_evaluate.setVisibility(View.GONE);
                holder.rlyt_apply_refund.setVisibility(View.GONE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.rlyt_sure_order.setVisibility(View.VISIBLE);//确认收货按钮
                holder.tv_stute.setText("待收货");
            }else if (4 == order_status) {//待评价
                holder.rlyt_sure_order.setVisibility(View.GONE);//确认收货按钮
                holder.rlyt_go_evaluate.setVisibility(View.VISIBLE);//评价按钮
                holder.rlyt_apply_refund.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.tv_stute.setText("待评价");
            }else if (5 == order_status) {//已完成
                holder.rlyt_sure_order.setVisibility(View.GONE);//确认收货按钮
                holder.rlyt_go_evaluate.setVisibility(View.GONE);//评价按钮
                holder.rlyt_apply_refund.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.VISIBLE);//删除按钮
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.tv_stute.setText("已完成");
            }else if (6 == order_status) {//正在申请退款
                holder.rlyt_sure_order.setVisibility(View.GONE);//确认收货按钮
                holder.rlyt_go_evaluate.setVisibility(View.GONE);//评价按钮
                holder.rlyt_apply_refund.setVisibility(View.GONE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.tv_stute.setText("正在申请退款");
            }else if (7 == order_status) {//同意退款
                holder.rlyt_sure_order.setVisibility(View.GONE);//确认收货按钮
                holder.rlyt_go_evaluate.setVisibility(View.GONE);//评价按钮
                holder.rlyt_apply_refund.setVisibility(View.GONE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.tv_stute.setText("同意退款");
            }else if (8 == order_status) {//已退款
                holder.rlyt_sure_order.setVisibility(View.GONE);//确认收货按钮
                holder.rlyt_go_evaluate.setVisibility(View.GONE);//评价按钮
                holder.rlyt_apply_refund.setVisibility(View.GONE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.tv_stute.setText("已退款");
            }else if (9 == order_status) {//驳回退款
                holder.rlyt_go_evaluate.setVisibility(View.GONE);//评价按钮
                holder.rlyt_apply_refund.setVisibility(View.VISIBLE);
                holder.rlyt_gopay.setVisibility(View.GONE);
                holder.rlyt_delete_order.setVisibility(View.GONE);
                holder.rlyt_sure_order.setVisibility(View.VISIBLE);//确认收货按钮
                holder.tv_stute.setText("驳回退款");
            }
        }


        // Setting a listener makes the hidden platform row clickable, so a tap on it is consumed
        // and does nothing.
        holder.rlyt_platform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each of the five action buttons passes the bound order and position to the host
        // listener. Which buttons a user can reach depends only on the visibility chosen above.
        holder.rlyt_sure_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onSureOrder(mList.get(position),position);
            }
        });
        holder.rlyt_delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onDeleteOrder(mList.get(position),position);
            }
        });
        holder.rlyt_gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onPayOrder(mList.get(position),position);
            }
        });
        holder.rlyt_go_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onEvaluateOrder(mList.get(position),position);
            }
        });
        holder.rlyt_apply_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onApplyRefundOrder(mList.get(position),position);
            }
        });

        // A fresh layout manager and goods adapter are made on every bind, so a recycled row never
        // keeps another order's goods.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.rlv_comment.setLayoutManager(linearLayoutManager);
        final OrderListShopAdapter adapter = new OrderListShopAdapter(mContext);
        adapter.setDatas(mList.get(position).getOrder_goods());
        holder.rlv_comment.setAdapter(adapter);
        // The goods position is ignored, so tapping any goods item opens the order at this row's
        // position.
        adapter.setOnButtonClickListener(new OrderListShopAdapter.OnButtonClickListener() {
            @Override
            public void onClickItem(int goodsPosition) {
                // Any goods item opens the detail of the whole order
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The whole order bean goes into the Intent as a Serializable, which is why
                // ShopAllOrderListBean implements Serializable.
                intent.putExtra("OrderGoodsListBean", mList.get(position));
                // The order number is also sent as a separate String extra under "sn", alongside
                // the serialized bean.
                intent.putExtra("sn", "" + mList.get(position).getSn());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list and is zero while it is null.
        return mList != null? mList.size() : 0;
    }

    /**
     * Looks up each view in item_order_list once by id, so binding does no further lookups.
     */
    public static class MyViewHolder extends BaseRecyclerViewHolder {
        RecyclerView rlv_comment;//商品列表
        TextView tv_ordernum;//商品订单号
        TextView tv_realmoney;//订单金额
        RelativeLayout rlyt_sure_order;//确认收货
        RelativeLayout rlyt_delete_order;//删除订单
        RelativeLayout rlyt_gopay;//去付款
        RelativeLayout rlyt_go_evaluate;//去评价订单
        RelativeLayout rl_click;
        RelativeLayout rlyt_apply_refund;//申请退款
        RelativeLayout rlyt_platform;//平台
        TextView tv_stute;
        public MyViewHolder(View view) {
            super(view);
            rl_click = view.findViewById(R.id.rl_click);
            rlyt_gopay = view.findViewById(R.id.rlyt_gopay);
            rlyt_sure_order = view.findViewById(R.id.rlyt_sure_order);
            rlyt_go_evaluate = view.findViewById(R.id.rlyt_go_evaluate);
            rlyt_platform = view.findViewById(R.id.rlyt_platform);
            rlyt_apply_refund = view.findViewById(R.id.rlyt_apply_refund);
            rlyt_delete_order = view.findViewById(R.id.rlyt_delete_order);
            tv_stute = view.findViewById(R.id.tv_stute);
            tv_ordernum = view.findViewById(R.id.tv_ordernum);
            rlv_comment = view.findViewById(R.id.rlv_comment);
            tv_realmoney = view.findViewById(R.id.tv_realmoney);
        }
    }


    /**
     * One callback per action button. Each gets the order bean and the adapter position the row
     * was bound at.
     */
    public interface OnButtonClickListener{
        void onSureOrder(ShopAllOrderListBean bean,int position);
        void onDeleteOrder(ShopAllOrderListBean bean,int position);
        void onEvaluateOrder(ShopAllOrderListBean bean,int position);
        void onPayOrder(ShopAllOrderListBean bean,int position);
        void onApplyRefundOrder(ShopAllOrderListBean bean,int position);
    }
}
