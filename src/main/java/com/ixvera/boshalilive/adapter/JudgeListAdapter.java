/*
 * Renders reviews awaiting action through BaseQuickAdapter. Each row shows the reviewer, time,
 * text, avatar, read-only stars, the reviewed goods' image and name, and a photo grid sized to the
 * item's thumbnails. A per-row checkbox appears only after setVisibleCheck(true); it records its
 * state on the ListsBean and reports each click to the OnCheckClickListener passed to the
 * constructor. The photo FlexboxLayout is recycled with the row and is grown or trimmed to the
 * thumbnail count before images load.
 */
package com.ixvera.boshalilive.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.JudgeBean;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.boshalilive.widget.StarBar;
import com.ixvera.commoncore.utils.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 待评论的评论
 */
public class JudgeListAdapter extends BaseQuickAdapter<JudgeBean.ListsBean, BaseViewHolder> {
    public JudgeListAdapter(int layoutResId, @Nullable List<JudgeBean.ListsBean> data,  OnCheckClickListener onCheckClickListener) {
        super(layoutResId, data);
        mOnCheckClickListener=onCheckClickListener;
    }

    int mScreenWidth = 0;

    {
        mScreenWidth = ScreenUtils.getScreenWidth();
    }

    boolean mIsVisibleCheck;

    /**
     * Refreshes every row so the new checkbox visibility takes effect at once.
     */
    public void setVisibleCheck(boolean visibleCheck) {
        mIsVisibleCheck = visibleCheck;
        this.notifyDataSetChanged();
    }

    OnCheckClickListener mOnCheckClickListener;

    @Override
    protected void convert(BaseViewHolder helper, final JudgeBean.ListsBean item) {
        helper.setText(R.id.tv_people_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_comment, item.getContent());
        helper.setText(R.id.tv_comment_tag, item.getNickname());
        final CheckBox checkBox= helper.getView(R.id.check_item);
        // BaseViewHolder.setGone shows the view when the flag is true and sets it to GONE
        // otherwise; the checked state is restored from the bean because the row may be recycled.
        helper.setGone(R.id.check_item,mIsVisibleCheck);
        helper.setChecked(R.id.check_item,item.isChecked());
        // A click listener is used rather than a checked-change listener, so restoring the state
        // with setChecked above fires nothing.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read after the click has toggled the box, so this is the new state.
                boolean checked = checkBox.isChecked();
                item.setChecked(checked);
                // Posted instead of called directly, so the full refresh runs after this click
                // callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                if (mOnCheckClickListener!=null){
                    mOnCheckClickListener.checkClick();
                }
            }
        });

        ImageUtils.getPic(item.getAvatar(), helper.getView(R.id.img_head), mContext, R.drawable.image_placeholder);
        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(Arith.strToFloat(item.getStar()));
        starBar.setEnabled(false);
        ImageUtils.getPic(item.getThumb_goods(), helper.getView(R.id.iv_shopicon), mContext, R.drawable.image_placeholder);
        helper.setText(R.id.tv_shopname, item.getGoods_name());
        List<String> assess_thumb = item.getThumb();
        FlexboxLayout flexLayout = helper.getView(R.id.flexlayout_photo);
        if (assess_thumb != null && assess_thumb.size() > 0) {
            flexLayout.setVisibility(View.VISIBLE);
            int childCount = flexLayout.getChildCount();//当前存在多少child
            int dataCount = assess_thumb.size();//数据总数
            if (dataCount < childCount) {
                // 减少view,越前的越不要。
                int reduceIndex = childCount - dataCount - 1;//比如当现在4个view,而数据只剩3个时候。我们需要把index为0的去掉，因为排序index 0的在前。
                // Trims the earliest children: with 4 views and 3 thumbnails reduceIndex is 0, so
                // only index 0 is removed.
                for (int i = reduceIndex; i >= 0; i--) {
                    flexLayout.removeViewAt(i);
                }

            } else if (dataCount > childCount) {
                // 如果大于，就添加view
                for (int i = 0; i < dataCount - childCount; i++) {
                    ImageView imageView = new ImageView(mContext);
                    // Same sizing as the comment list: screen width minus 107dp, split into three
                    // squares with 10dp right and top margins.
                    int width = (mScreenWidth - SizeUtils.dp2px(107)) / 3;
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(width, width);
                    params.rightMargin = SizeUtils.dp2px(10);
                    params.topMargin = SizeUtils.dp2px(10);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(params);
                    flexLayout.addView(imageView, 0);
                }
            }
            // Fills child i with thumbnail i once the counts agree.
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

    /**
     * Called after every checkbox click, once the bean already holds the new state.
     */
    public interface OnCheckClickListener{
        void checkClick();
    }
}
