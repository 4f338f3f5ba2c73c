/*
 * Lists who received a red packet, one row per log entry. onCreateCustomerViewHolder inflates the
 * row, and the holder looks up its four views once. onBindCustomerViewHolder then fills them from
 * the entry at that position. Rows have no click handling.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.RedPacketReceiptDetailsBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * 红包领取详情：领取人、时间和金额。
 */
public class RedPacketReceiptDetailsAdapter extends AFinalRecyclerViewAdapter<RedPacketReceiptDetailsBean.LoglistBean> {

    public RedPacketReceiptDetailsAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ReceiptViewHolder(m_Inflater.inflate(R.layout.item_red_packet_receipt, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ReceiptViewHolder) holder).setContent(getItem(position));
    }

    protected class ReceiptViewHolder extends BaseRecyclerViewHolder {
        CircleImageView civAvatar;
        TextView tvName;
        TextView tvTime;
        TextView tvMoney;

        public ReceiptViewHolder(View view) {
            super(view);
            civAvatar = view.findViewById(R.id.civ_avatar);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }

        private void setContent(RedPacketReceiptDetailsBean.LoglistBean bean) {
            // The avatar loads with m_Activity as context, and the default avatar mipmap is passed
            // as the placeholder resource.
            ImageUtils.getPic(bean.getAvatar(), civAvatar, m_Activity, R.mipmap.icon_default_avatar);
            tvName.setText(bean.getNickname() + "");
            // The creation time is shown exactly as received, with no date formatting here.
            tvTime.setText(bean.getCreate_time() + "");
            // The amount is shown unrounded with the 博币 unit appended. A null amount becomes the
            // text null.
            tvMoney.setText(bean.getMoney() + "博币");
        }
    }
}
