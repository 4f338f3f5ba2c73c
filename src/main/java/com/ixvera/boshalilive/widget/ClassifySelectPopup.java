/*
 * Shows a full-width drop-down popup whose grid lists the given classifications and reports the
 * tapped position. The constructor inflates the layout, makes the background view dismiss the
 * popup, binds the inner adapter over the shared list, and sets sizing and touch behaviour. The
 * adapter and the click handler read the same list reference, so the reported position is an index
 * into that list.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.LiveClassifyBean;

import java.util.List;

/**
 * 首页直播分类下拉框：网格列出全部分类，点第 k 个分类回调 setOnclick(k) 并关闭；点空白处关闭。
 */
public class ClassifySelectPopup extends PopupWindow {
    private final Context mContext;
    private final List<LiveClassifyBean> mClassifyBeans;
    private final OnClassifySelect mOnClassifySelect;

    public interface OnClassifySelect {
        void setOnclick(int key);
    }

    public ClassifySelectPopup(Context context, List<LiveClassifyBean> classifyBeans, OnClassifySelect onClassifySelect) {
        super(context);
        mContext = context;
        mClassifyBeans = classifyBeans;
        mOnClassifySelect = onClassifySelect;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_classify_popup, null);
        // A tap on the background view dismisses without any callback.
        view.findViewById(R.id.llyt_classify_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // ActiveLiveGridView measures every row, so the wrap-content popup height fits the whole
        // grid.
        ActiveLiveGridView gvClassify = view.findViewById(R.id.gv_classify);
        gvClassify.setAdapter(new ClassifyAdapter());
        gvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Dismisses first, then reports the index. For example, tapping the third
                // classification passes 2.
                dismiss();
                if (mOnClassifySelect != null) {
                    mOnClassifySelect.setOnclick(position);
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background lets outside taps and the
        // back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private class ClassifyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows an empty grid, and getItem and getView are then never called.
            return mClassifyBeans == null ? 0 : mClassifyBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mClassifyBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView. Its style is set only when it is first created, while
            // the text is set on every call.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(mContext);
                float density = mContext.getResources().getDisplayMetrics().density;
                textView.setGravity(Gravity.CENTER);
                // Converts 32 dp to pixels, rounding. At density 3, 96.5 becomes 96 px.
                textView.setHeight((int) (32 * density + 0.5f));
                // The single-argument setTextSize takes sp.
                textView.setTextSize(14);
                textView.setTextColor(0xFF333333);
                textView.setBackgroundColor(0xFFF5F5F5);
                textView.setSingleLine(true);
            }
            textView.setText(mClassifyBeans.get(position).getName());
            return textView;
        }
    }
}
