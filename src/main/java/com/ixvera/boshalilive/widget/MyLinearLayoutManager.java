/*
 * Adds nothing to LinearLayoutManager: the constructor passes the context straight through, giving
 * the default vertical, non-reversed list.
 */
package com.ixvera.boshalilive.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 店铺页列表的 LinearLayoutManager。
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
