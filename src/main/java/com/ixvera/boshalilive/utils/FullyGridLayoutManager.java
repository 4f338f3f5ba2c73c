/*
 * Grid layout manager that reports it cannot scroll vertically, so an enclosing scrolling
 * container must do that scrolling. Otherwise it keeps the given span count, orientation and
 * direction.
 */
package com.ixvera.boshalilive.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在 ScrollView 中的网格：按内容测量出全部行的高度，自身不再纵向滑动，由外层 ScrollView 滑动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
