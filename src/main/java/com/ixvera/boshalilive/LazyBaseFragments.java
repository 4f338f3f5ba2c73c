/*
 * Fragment base that defers loadData until the view exists and the fragment is visible to the
 * user. onCreateView inflates, binds, runs initView then initData, marks the view as created and
 * tries the load. setUserVisibleHint tries it again. mLoaded makes the load happen at most once
 * per instance.
 */
package com.ixvera.boshalilive;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载 Fragment：视图建好后 initView()、initData()；第一次对用户可见时 loadData()。
 */
public abstract class LazyBaseFragments extends Fragment {
    protected View mRootView;
    protected Context mContext;
    private boolean mViewCreated;
    private boolean mLoaded;

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    protected abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = bindLayout(inflater);
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        mViewCreated = true;
        // Covers the case where the visible hint was already true before the view existed.
        lazyLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the view is built while the hint is false, so no load runs; a later call with
        // true loads here.
        lazyLoad();
    }

    private void lazyLoad() {
        // mLoaded is never reset, so a recreated view on the same instance does not load again.
        if (mViewCreated && getUserVisibleHint() && !mLoaded) {
            mLoaded = true;
            loadData();
        }
    }

    /**
     * 状态栏颜色跟随当前页。
     */
    public void setThemeColor(int colorRes) {
        if (getActivity() != null) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), colorRes));
        }
    }
}
