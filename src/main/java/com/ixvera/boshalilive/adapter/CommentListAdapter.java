/*
 * Renders user comments through BaseQuickAdapter. Each row gets the commenter's name, time, text,
 * tag and avatar, a read-only star rating parsed from the star string, and a grid of photo
 * thumbnails. The photo FlexboxLayout is reused across recycled rows, so convert grows or shrinks
 * its children to the item's thumbnail count before loading each image. The grid is hidden when
 * the item has no photos.
 */
package com.ixvera.boshalilive.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.CommentBean;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.widget.RoundedImagView;
import com.ixvera.boshalilive.widget.StarBar;
import com.ixvera.commoncore.utils.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 个人中心评论
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public CommentListAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    /**
     * Screen width, read once per adapter instance in the initializer below and used to size
     * thumbnails three to a row.
     */
    int mScreenWidth = 0;

    {
        mScreenWidth = ScreenUtils.getScreenWidth();
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tv_people_name, item.getUser_name());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_comment, item.getContent());
        helper.setText(R.id.tv_comment_tag, item.getNickname());
        ImageUtils.getPic(item.getAvatar(), helper.getView(R.id.img_head), mContext, R.drawable.image_placeholder);
        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(Arith.strToFloat(item.getStar()));
        starBar.setEnabled(false);
        List<String> assess_thumb = item.getThumb();
        FlexboxLayout flexLayout = helper.getView(R.id.flexlayout_photo);
        if (assess_thumb != null && assess_thumb.size() > 0) {
            flexLayout.setVisibility(View.VISIBLE);
            int childCount = flexLayout.getChildCount();//当前存在多少child
            int dataCount = assess_thumb.size();//数据总数
            if (dataCount < childCount) {
                // 减少view,越前的越不要。
                int reduceIndex = childCount - dataCount - 1;//比如当现在4个view,而数据只剩3个时候。我们需要把index为0的去掉，因为排序index 0的在前。
                // Removing from reduceIndex down to 0 drops the earliest children; with 5 children
                // and 2 thumbnails reduceIndex is 2, so indices 2, 1 and 0 go and two remain.
                for (int i = reduceIndex; i >= 0; i--) {
                    flexLayout.removeViewAt(i);
                }

            } else if (dataCount > childCount) {
                // 如果大于，就添加view
                for (int i = 0; i < dataCount - childCount; i++) {
                    RoundedImagView imageView = new RoundedImagView(mContext);
                    // Fits three squares per row after 107dp of spacing; on a 1080px screen at 3x
                    // density 107dp is 321px, giving (1080-321)/3 = 253px per side.
                    int width = (mScreenWidth - SizeUtils.dp2px(107)) / 3;
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(width, width);
                    params.rightMargin = SizeUtils.dp2px(10);
                    params.topMargin = SizeUtils.dp2px(10);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setCornerSize(SizeUtils.dp2px(5));
                    imageView.setLayoutParams(params);
                    // New views are inserted at index 0, the same front end the removal loop trims
                    // from.
                    flexLayout.addView(imageView, 0);
                }
            }
            // Images load only when the child count equals the thumbnail count, with child i
            // getting thumbnail i.
            if (flexLayout.getChildCount() == dataCount) {
                for (int i = 0; i < dataCount; i++) {
                    //填充数据
                    ImageView imageView = ((ImageView) flexLayout.getChildAt(i));
                    ImageUtils.getPic(assess_thumb.get(i), imageView, mContext, R.drawable.image_placeholder);
                }
            }
        } else {
            flexLayout.setVisibility(View.GONE);
        }
    }
}
