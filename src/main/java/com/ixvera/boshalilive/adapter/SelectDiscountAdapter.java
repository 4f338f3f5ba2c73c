/*
 * Shows the coupons usable for an order. Binding fills the name, the validity range and a
 * whole-number amount. It then installs one listener on both the button and the whole row, so
 * either tap reports the same position and coupon.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.DiscountBean;

/**
 * 下单时选择优惠券，与平台优惠券用同一条目布局，点击条目或“使用”回调 onItemClick。
 */
public class SelectDiscountAdapter extends AFinalRecyclerViewAdapter<DiscountBean> {

    public SelectDiscountAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new DiscountViewHolder(m_Inflater.inflate(R.layout.item_platform_discount, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((DiscountViewHolder) holder).setContent(getItem(position), position);
    }

    protected class DiscountViewHolder extends BaseRecyclerViewHolder {
        TextView tvMoney;
        TextView tvReceiver;
        TextView tvTitle;
        TextView tvTime;

        public DiscountViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_money);
            tvReceiver = view.findViewById(R.id.tv_receiver);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }

        private void setContent(final DiscountBean bean, final int position) {
            tvTitle.setText(bean.getName() + "");
            // The embedded newline puts the end of the validity range on its own line.
            tvTime.setText("有效期：" + bean.getStart_time() + "\n至" + bean.getEnd_time());
            // 只显示整数部分，如 "12.50" 显示 "12"
            String money = bean.getMoney() + "";
            // The cut happens only when the dot comes after the first character. "30" has no dot
            // and ".5" has it at index 0, so both are shown unchanged. A null amount becomes the
            // text null and is shown as is.
            tvMoney.setText(money.indexOf(".") > 0 ? money.substring(0, money.indexOf(".")) : money);
            tvReceiver.setText("使用");
            // Button text and background are set on every bind, so this list does not rely on the
            // defaults of the shared layout.
            tvReceiver.setBackgroundResource(R.drawable.shape_25radius_theme2);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            };
            tvReceiver.setOnClickListener(listener);
            itemView.setOnClickListener(listener);
        }
    }
}
