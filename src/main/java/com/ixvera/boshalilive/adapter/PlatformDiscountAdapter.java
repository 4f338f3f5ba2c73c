/*
 * Lists platform discount coupons. Each row shows the coupon's name, its validity period, a
 * whole-number amount and a claim button. Rows take their coupons from the base adapter through
 * getItem(). A tap on the claim button goes to the base class's item click listener with the
 * position and the coupon.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.DiscountBean;

/**
 * 平台优惠券
 */
public class PlatformDiscountAdapter extends AFinalRecyclerViewAdapter<DiscountBean> {
    public PlatformDiscountAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_platform_discount into a DiscountViewHolder.
        return new DiscountViewHolder(m_Inflater.inflate(R.layout.item_platform_discount, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((DiscountViewHolder) holder).setContent(getItem(position), position);
    }

    protected class DiscountViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.llyt_money)
        LinearLayout llytMoney;
        @BindView(R.id.tv_receiver)
        TextView tvReceiver;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public DiscountViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields below through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, view);

        }

        private void setContent(final DiscountBean bean, final int position) {
            tvTitle.setText(bean.getName() + "");
            // Validity shows the start time, then the end time on a new line.
            tvTime.setText("有效期：" + bean.getStart_time() + "\n至" + bean.getEnd_time());
            // The amount is cut at the first dot: "12.50" shows "12" and "20" stays "20". A value
            // that starts with a dot, such as ".5", finds the dot at index 0 and is shown
            // unchanged.
            if (bean.getMoney().indexOf(".") > 0) {
                tvMoney.setText("" + bean.getMoney().substring(0, bean.getMoney().indexOf(".")));
            } else {
                tvMoney.setText(bean.getMoney() + "");
            }
            // Appending "" lets is_use match whether it is a number or a string. A value of 1
            // marks the coupon as claimed, with a grey background and a disabled button that
            // delivers no clicks; any other value leaves the coupon claimable.
            if ("1".equals(bean.getIs_use() + "")) {
                tvReceiver.setText("已领取");
                tvReceiver.setBackgroundResource(R.drawable.shape_25radius_cccccc);
                tvReceiver.setEnabled(false);
            } else {
                tvReceiver.setText("领取");
                tvReceiver.setBackgroundResource(R.drawable.shape_25radius_theme2);
                tvReceiver.setEnabled(true);
            }
            // The listener is set again on every bind with this row's coupon and position, and
            // does nothing while the base class holds no listener.
            tvReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
        }
    }
}
