/*
 * Lists report reasons as text rows. Binding sets each row's name and a click listener on the name
 * view. The listener forwards the view, the bound position and the bean to mOnItemClickListener,
 * which comes from AFinalRecyclerViewAdapter.
 */
package com.ixvera.boshalilive.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.ReportCategoryBean;

/**
 * 举报类型列表，点击一项回调 onItemClick。
 */
public class ReportCategoryListAdapter extends AFinalRecyclerViewAdapter<ReportCategoryBean> {

    public ReportCategoryListAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(m_Inflater.inflate(R.layout.item_report_category, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ReportViewHolder) holder).setContent(getItem(position), position);
    }

    protected class ReportViewHolder extends BaseRecyclerViewHolder {
        TextView tvName;

        public ReportViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }

        /**
         * position is captured at bind time. If items move without a rebind, the callback reports
         * the index the row had when it was bound.
         */
        private void setContent(final ReportCategoryBean bean, final int position) {
            tvName.setText(bean.getName() + "");
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener is registered, taps are ignored instead of throwing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, bean);
                    }
                }
            });
        }
    }
}
