package com.ixvera.boshalilive.frag;

import android.view.LayoutInflater;
import android.view.View;

import com.ixvera.boshalilive.LazyBaseFragments;
import com.ixvera.boshalilive.R;

/**
 * 购物车 tab。
 */
public class MainShoppingCartFragment extends LazyBaseFragments {

    public static MainShoppingCartFragment getInstance() {
        return new MainShoppingCartFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_main_shopping_cart, null);
        return mRootView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void loadData() {
    }
}
