/*
 * Binds a list of collected items into a vlayout section. Each row is drawn in one of two forms: a
 * rated entry with avatar and star bar when type is 0, or a priced entry with thumbnail for any
 * other type. The caller supplies the list and type through setDatas, can switch per-row
 * checkboxes on with setShowCheckBox, and registers an OnButtonClickListener. A checkbox change
 * writes the selection back into its CollectBean and asks the listener to recompute the overall
 * selection, while a row tap hands the type and bean to the listener. The LayoutHelper given at
 * construction is returned unchanged to the DelegateAdapter.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.CollectBean;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.widget.StarBar;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.List;

/**
 * Describe:收藏列表
 */
public class CollectListAdapter extends DelegateAdapter.Adapter<CollectListAdapter.MyViewHolder> {

    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CollectBean> mList;
    /**
     * Chooses the row form in onBindViewHolder: 0 gives rating rows and anything else gives price
     * rows; it stays 1 until setDatas is called.
     */
    private int type = 1;
    private boolean isShowCheckBox = false;//是否显示选择框
    private OnButtonClickListener onButtonClickListener;

    /**
     * Only stores the flag; rows pick it up when they are next bound, so the caller has to refresh
     * the adapter for the change to show.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        isShowCheckBox = showCheckBox;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so the caller shares any later change to
     * that list and the selection flags the checkboxes write into its beans.
     */
    public void setDatas(List<CollectBean> list, int type) {
        mList = list;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object given to setDatas, so the list is also emptied for the caller
     * that owns it.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public CollectListAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        this.mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_collect_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CollectBean collectBean = mList.get(position);
        if (null == mList) {
            return;
        }
        if (isShowCheckBox) {
            holder.check_goods.setVisibility(View.VISIBLE);
        } else {
            holder.check_goods.setVisibility(View.GONE);
        }
        holder.tv_name.setText(mList.get(position).getName() + "");

        if (type == 0) {
            ImageUtils.getPic(collectBean.getAvatar(), holder.iv_icon, mContext, R.mipmap.ic_default_pic);
        } else {
            ImageUtils.getPic(collectBean.getThumb(), holder.iv_icon, mContext, R.mipmap.ic_default_pic);

        }
        if (type == 0) {
            holder.starBar.setVisibility(View.VISIBLE);
            holder.starBar.setIntegerMark(true);
            //点击屏蔽星星不可触发点击
            holder.starBar.setEnabled(false);

            // The raw grade string is kept for the label, while its float value is clamped to 0..5
            // for the star bar; a grade of "7" shows five stars but the text still reads 7, and
            // "-1" shows none.
            String grade = mList.get(position).getGrade();
            float starMark = Arith.strToFloat(grade);
            //设置显示评分
            if (starMark > 5) {
                starMark = 5;
            } else if (starMark < 0) {
                starMark = 0;
            }
            holder.starBar.setStarMark(starMark);
            holder.tv_type.setText(grade + mContext.getString(R.string.text_score_commodity));

        } else {
            holder.starBar.setVisibility(View.GONE);
            holder.tv_type.setText("¥ " + mList.get(position).getShop_price());
        }

        // A recycled row's listener still writes to its previous item: it is cleared before the
        // bean's selection is restored, and this bind's listener is attached after.
        holder.check_goods.setOnCheckedChangeListener(null);
        holder.check_goods.setChecked(mList.get(position).isSelect());
        holder.check_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the new state on the bean first, so the listener reads up-to-date beans
                // when it recomputes the select-all state.
                mList.get(position).setSelect(isChecked);
                if (onButtonClickListener == null) {
                    return;
                }
                onButtonClickListener.onChangeAllSelectState();
            }
        });

        // Passes the bean captured at bind time together with the adapter's current type.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClickItem(type, collectBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class MyViewHolder extends BaseRecyclerViewHolder {
        TextView tvNum;
        LinearLayout ll_click;
        TextView tv_name;
        StarBar starBar;
        TextView tv_type;
        RelativeLayout itemLayout;
        ImageView iv_icon;
        CheckBox check_goods;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            starBar = itemView.findViewById(R.id.starBar);
            tv_type = itemView.findViewById(R.id.tv_type);
            itemLayout = itemView.findViewById(R.id.rlyt_item);
            check_goods = itemView.findViewById(R.id.check_goods);
        }
    }

    /**
     * Implemented by the owning screen: onClickItem handles a row tap, and onChangeAllSelectState
     * runs after every checkbox change that reaches the listener.
     */
    public interface OnButtonClickListener {
        void onClickItem(int type, CollectBean collectBean);

        void onChangeAllSelectState();
    }

}
