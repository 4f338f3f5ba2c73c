/*
 * Binds recommended live streams into BaseQuickAdapter rows. Each row shows the title, the anchor
 * nickname, a viewer count and a cover image, and the row container is registered as a clickable
 * child.
 */
package com.ixvera.boshalilive.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.LiveInfoBean;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.util.List;

/**
 * 商城推荐直播，点击条目走 OnItemChildClickListener。
 */
public class MallLiveAdapter extends BaseQuickAdapter<LiveInfoBean, BaseViewHolder> {

    public MallLiveAdapter(int layoutResId, List<LiveInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoBean item) {
        helper.setText(R.id.tv_live_title, item.getTitle() + "");
        helper.setText(R.id.tv_user_nickname, item.getNickname() + "");
        // The viewer count arrives as a string. Arith.strToDouble turns it into a double,
        // StringUtils.getWanStr formats it, and then the 人观看 suffix is appended.
        helper.setText(R.id.tv_watch_num, StringUtils.getWanStr(Arith.strToDouble(item.getNums())) + "人观看");
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        ImageUtils.getPic(item.getThumb(), ivPhoto, mContext, R.drawable.image_placeholder);
        helper.addOnClickListener(R.id.llyt_item);
    }
}
