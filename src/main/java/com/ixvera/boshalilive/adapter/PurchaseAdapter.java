/*
 * Shows top-up options as a RecyclerView list built on AFinalRecyclerViewAdapter. Each bind paints
 * a row according to its bean's select flag and attaches a click handler. A click runs select,
 * which rewrites every bean's flag so only the tapped one is true, then redraws all rows. The
 * choice therefore lives in the beans' isSelect flags, not in a field of the adapter.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.PurchaseBean;

/**
 * 充值金额，选中的一项高亮，点击切换选中。
 */
public class PurchaseAdapter extends AFinalRecyclerViewAdapter<PurchaseBean> {

    public PurchaseAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseViewHolder(m_Inflater.inflate(R.layout.item_purchase_money, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((PurchaseViewHolder) holder).setContent(getItem(position));
    }

    /**
     * Matches by reference, not equals, so only the exact instance bound to the tapped row is
     * selected. With three items and the second tapped, the flags become false, true, false.
     * notifyDataSetChanged follows because the rows that lost the selection change look too.
     */
    private void select(PurchaseBean bean) {
        for (int i = 0; i < getItemCount(); i++) {
            getItem(i).setSelect(getItem(i) == bean);
        }
        notifyDataSetChanged();
    }

    protected class PurchaseViewHolder extends BaseRecyclerViewHolder {
        LinearLayout llytItem;
        TextView tvBobi;
        TextView tvMoney;

        public PurchaseViewHolder(View view) {
            super(view);
            llytItem = view.findViewById(R.id.llyt_item);
            tvBobi = view.findViewById(R.id.tv_bobi);
            tvMoney = view.findViewById(R.id.tv_money);
        }

        /**
         * The click listener is replaced on every bind, so it always captures the bean this
         * recycled holder currently shows.
         */
        private void setContent(final PurchaseBean bean) {
            tvBobi.setText(bean.getBobi() + "博币");
            tvMoney.setText("¥" + bean.getMoney());
            // Both branches set the background and both text colours. Recycled holders need this,
            // or they would keep the previous row's look.
            if (bean.isSelect()) {
                llytItem.setBackgroundResource(R.drawable.shape_25radius_theme);
                tvBobi.setTextColor(Color.WHITE);
                tvMoney.setTextColor(Color.WHITE);
            } else {
                llytItem.setBackgroundResource(R.drawable.shape_gray_20radius_f5f5f5);
                tvBobi.setTextColor(Color.parseColor("#333333"));
                tvMoney.setTextColor(Color.parseColor("#999999"));
            }
            llytItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(bean);
                }
            });
        }
    }
}
