/*
 * Lists logistics tracking steps as rows of time and address, joined by connector lines above and
 * below each row. The bean's first and last flags, not the position, decide which connector lines
 * are hidden, so the caller must set these flags on the list it supplies.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.LogiticsBean;

public class LogiticsAdapter extends AFinalRecyclerViewAdapter<LogiticsBean> {

    public LogiticsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        View view = m_Inflater.inflate(R.layout.item_logistics_layout, parent, false);
        return new LogiticsViewHolder(view);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        LogiticsViewHolder viewHolder = (LogiticsViewHolder) holder;
        viewHolder.setContent(position, getItem(position));
    }

    public class LogiticsViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_up_line)
        TextView tvUpLine;
        @BindView(R.id.tv_down_line)
        TextView tvDownLine;

        public LogiticsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setContent(final int position, LogiticsBean bean) {

            tvTime.setText(bean.getTime());
            tvAddress.setText(bean.getAddress());

            // Both lines get a visibility on every bind because holders are reused. A middle step
            // shows both lines, the first step hides the upper line and the last hides the lower
            // one. In a single-step list where both flags are true, both lines are hidden.
            if (bean.isFrist()) {
                tvUpLine.setVisibility(View.GONE);
            } else {
                tvUpLine.setVisibility(View.VISIBLE);
            }
            if (bean.isLast()) {
                tvDownLine.setVisibility(View.GONE);
            } else {
                tvDownLine.setVisibility(View.VISIBLE);
            }
        }
    }

}
