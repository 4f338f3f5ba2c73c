/*
 * Default vertical linear layout manager that reports it cannot scroll vertically, so the
 * RecyclerView never scrolls itself and an enclosing container must scroll.
 */
package com.ixvera.boshalilive.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 中的列表：按内容测量出全部条目的高度，自身不再纵向滑动，由外层 ScrollView 滑动。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
