/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.header.ClassicsHeader):
 * a small header that shows the refresh state as text. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    private final TextView mTitle;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a title TextView is built; the library's ClassicsHeader also shows an arrow, a
        // progress image and a last-update time.
        mTitle = new TextView(context);
        mTitle.setText("下拉刷新");
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新");
                break;
            case RefreshFinish:
                mTitle.setText("刷新完成");
                break;
            case None:
            case PullDownToRefresh:
            case PullDownCanceled:
                mTitle.setText("下拉刷新");
                break;
            default:
                break;
        }
    }
}
