/*
 * Flattens every category's gift list into one grid order in the constructor, then lets the user
 * pick one cell and hand it to the listener. mGiftList and mPositionList are filled in step, so
 * index k of both describes the same grid cell, and mSelectedIndex indexes both. The adapter reads
 * the same fields to draw each cell and its highlight. A tap only moves the selection; nothing is
 * reported until the send button is pressed.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.socket.GiftCategoryInfoBean;
import com.ixvera.boshalilive.bean.socket.GiftInfoBean;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间礼物面板：网格列出各礼物分类下的全部礼物，点一下选中（高亮），
 * “赠送”回调 OnClickSelectGiftInfo(选中的礼物或 null, 分类下标, 分类内下标)；底部显示博币余额。
 */
public class LiveGiftListPopupWindow extends PopupWindow {
    /**
     * Semi-transparent tint (alpha 0x66) painted behind the selected cell; every other cell gets a
     * transparent background.
     */
    private static final int COLOR_SELECTED = 0x66FF4081;

    private final Context mContext;
    // 网格里每一格对应的礼物和它的分类下标、分类内下标
    private final List<GiftInfoBean> mGiftList = new ArrayList<>();
    /**
     * Example: categories holding 2 and 3 gifts give {0,0},{0,1},{1,0},{1,1},{1,2}. A category
     * with a null gift list adds nothing but still uses up its index i, so each pair keeps
     * pointing into the caller's original list.
     */
    private final List<int[]> mPositionList = new ArrayList<>();
    /**
     * Set to -1 until the first tap and not reset after a send, so the same gift stays selected
     * for repeat sends.
     */
    private int mSelectedIndex = -1;
    private TextView tvBobi;
    private GiftAdapter mGiftAdapter;
    private OnButtonClickListener mOnButtonClickListener;

    public interface OnButtonClickListener {
        void OnClickSelectGiftInfo(GiftInfoBean giftInfoBean, int parentPosition, int subPosition);
    }

    public LiveGiftListPopupWindow(Context context, List<GiftCategoryInfoBean> giftCategoryInfoBeanList) {
        super(context);
        mContext = context;
        // A null category list leaves the grid empty, and send then reports null, -1, -1.
        if (giftCategoryInfoBeanList != null) {
            for (int i = 0; i < giftCategoryInfoBeanList.size(); i++) {
                List<GiftInfoBean> gifts = giftCategoryInfoBeanList.get(i).getGift();
                if (gifts == null) {
                    continue;
                }
                for (int j = 0; j < gifts.size(); j++) {
                    mGiftList.add(gifts.get(j));
                    mPositionList.add(new int[]{i, j});
                }
            }
        }
        // Inflated without a parent, so the root's own layout size is ignored; setWidth and
        // setHeight below decide the popup size.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_gift_list_popup, null);
        tvBobi = view.findViewById(R.id.tv_bobi);
        GridView gvGiftList = view.findViewById(R.id.gv_gift_list);
        mGiftAdapter = new GiftAdapter();
        gvGiftList.setAdapter(mGiftAdapter);
        gvGiftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                mSelectedIndex = position;
                // Only the index changes; the refresh redraws visible cells so the old highlight
                // clears and the new one appears.
                mGiftAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.tv_send_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClickListener == null) {
                    return;
                }
                // With nothing selected the listener is still called, with null and -1 for both
                // positions, so the caller decides how to prompt.
                if (mSelectedIndex < 0) {
                    mOnButtonClickListener.OnClickSelectGiftInfo(null, -1, -1);
                } else {
                    int[] position = mPositionList.get(mSelectedIndex);
                    mOnButtonClickListener.OnClickSelectGiftInfo(mGiftList.get(mSelectedIndex), position[0], position[1]);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus, outside touch and a non-null background together let Back or a tap outside close
        // the popup; the transparent drawable leaves the layout's own background visible.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 显示博币余额
     */
    public void setTvBobi(String bobi) {
        tvBobi.setText("博币余额：" + bobi);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    /**
     * Item ids are plain positions; the list behind them is only filled in the constructor.
     */
    private class GiftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGiftList.size();
        }

        @Override
        public Object getItem(int position) {
            return mGiftList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so every field below is rewritten on each bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_gift_list_item, parent, false);
            }
            GiftInfoBean giftInfoBean = mGiftList.get(position);
            ImageView ivThumb = convertView.findViewById(R.id.iv_gift_thumb);
            TextView tvName = convertView.findViewById(R.id.tv_gift_name);
            TextView tvMoney = convertView.findViewById(R.id.tv_gift_money);
            // Cleared first because getPic returns without loading for an empty thumb URL, which
            // would otherwise leave a recycled cell showing the previous gift's image.
            ivThumb.setImageDrawable(null);
            ImageUtils.getPic(giftInfoBean.getThumb(), ivThumb, mContext);
            tvName.setText(giftInfoBean.getName());
            tvMoney.setText(giftInfoBean.getMoney() + "博币");
            // Only the cell whose position equals mSelectedIndex is tinted; with -1 no cell
            // matches.
            convertView.setBackgroundColor(position == mSelectedIndex ? COLOR_SELECTED : Color.TRANSPARENT);
            return convertView;
        }
    }
}
