package com.ixvera.boshalilive.adapter;

import android.support.annotation.Nullable;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.SystemMsgBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds date, title and thumbnail for each system message.
 */
public class SystemMsgListAdapter extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {

    int mScreenWidth = 0;

    public SystemMsgListAdapter(int layoutResId, @Nullable List<SystemMsgBean> data) {
        super(layoutResId, data);
        // Read once when the adapter is built. A later rotation does not update it.
        mScreenWidth = ScreenUtils.getScreenWidth();
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final SystemMsgBean item) {

        helper.setText(R.id.tv_date,item.getCreate_time());
        helper.setText(R.id.tv_title,item.getEvent());
        ImageUtils.getPic(item.getThumb_url(), helper.getView(R.id.img_msg), mContext, R.drawable.image_placeholder);

        // The host receives image taps only if it registers an item-child click listener.
        helper.addOnClickListener(R.id.img_msg);
    }
}
