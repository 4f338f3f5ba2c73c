/*
 * Shows account records in a RecyclerView built on AFinalRecyclerViewAdapter. The base class asks
 * for a holder per row, and this adapter inflates item_account_list into an AccountViewHolder
 * whose views ButterKnife fills. Each bind then copies the AccountBean at that position into the
 * row. Only the amount, remark and time are shown, and the reason, balance and status views are
 * hidden on every bind.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.AccountBean;

public class AccountAdapter extends AFinalRecyclerViewAdapter<AccountBean> {
    public AccountAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false keeps the inflated row out of the parent, since the RecyclerView attaches
        // it itself.
        View view = m_Inflater.inflate(R.layout.item_account_list, viewGroup, false);
        return new AccountViewHolder(view);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((AccountViewHolder) holder).setContent(getItem(position), position);
    }

    protected class AccountViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.view_reason)
        View viewReason;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public AccountViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; setContent relies on this having run.
            ButterKnife.bind(this, itemView);
        }

        private void setContent(AccountBean data, int position) {
            // The amount gets a fixed unit suffix; appending "" to remark and time makes a null
            // value show as the text "null" rather than reaching setText as null.
            tvMoney.setText(data.getChange_bobi() + "博币");
            tvTitle.setText(data.getRemark() + "");
            tvTime.setText(data.getCreate_time() + "");

            // Rows are recycled, so the hidden views are set back to GONE on every bind rather
            // than once.
            viewReason.setVisibility(View.GONE);
            tvReason.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }
    }

}
