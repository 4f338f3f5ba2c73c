/*
 * Section adapter for a vlayout DelegateAdapter that shows live rooms with the layout helper
 * passed in, which decides how they are arranged. Each row shows cover, title, host nickname and
 * viewer count. A row click hands its bean to the listener, and nothing happens when no listener
 * is set. setDatas takes the caller's list by reference and redraws.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页直播列表（两列网格）：封面、标题、主播昵称和观看人数，点击进入直播间。
 */
public class MainAttentionLiveListAdapter extends DelegateAdapter.Adapter<MainAttentionLiveListAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Returned from onCreateLayoutHelper, so the parent DelegateAdapter lays this section out with
     * it.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * setDatas 保存调用方列表的引用，clear() 同时清空调用方的列表
     */
    private List<LiveInfoBean> mList = new ArrayList<>();
    private OnButtonClickListener onButtonClickListener;

    public MainAttentionLiveListAdapter(Context context, LayoutHelper layoutHelper) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutHelper = layoutHelper;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setDatas(List<LiveInfoBean> list) {
        // A null list is allowed: getItemCount then reports 0 and clear skips the list.
        mList = list;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_mall_attention_live, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Captured as final so the click reports the bean bound to this row at bind time.
        final LiveInfoBean bean = mList.get(position);
        // Appending "" makes each value a String, and a null shows as "null".
        holder.tvLiveTitle.setText(bean.getTitle() + "");
        holder.tvUserNickname.setText(bean.getNickname() + "");
        // The count string is parsed to a double, formatted by StringUtils.getWanStr, and followed
        // by the "人观看" suffix.
        holder.tvWatchNum.setText(StringUtils.getWanStr(Arith.strToDouble(bean.getNums())) + "人观看");
        ImageUtils.getPic(bean.getThumb(), holder.ivPhoto, mContext, R.drawable.image_placeholder);
        // Each bind sets a new listener in place of the old one, so recycled rows never report a
        // previous bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClickItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        TextView tvLiveTitle;
        TextView tvUserNickname;
        TextView tvWatchNum;

        public MyViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tvLiveTitle = view.findViewById(R.id.tv_live_title);
            tvUserNickname = view.findViewById(R.id.tv_user_nickname);
            tvWatchNum = view.findViewById(R.id.tv_watch_num);
        }
    }

    /**
     * Receives the bean of the row that was clicked.
     */
    public interface OnButtonClickListener {
        void onClickItem(LiveInfoBean bean);
    }
}
