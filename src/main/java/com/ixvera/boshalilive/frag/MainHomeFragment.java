package com.ixvera.boshalilive.frag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.ixvera.boshalilive.LazyBaseFragments;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// SKELETON: to be written by its issue
public class MainHomeFragment extends LazyBaseFragments {
    TextView tvAddr;
    ImageView ivMsg;
    ImageView ivSearch;
    RelativeLayout rllvHomeHead;
    CommonTabLayout tabCategory;
    RecyclerView rlvCategory;
    SmartRefreshLayout stfLayout;
    View lyViewNoData;
    View viewCustomStatusBar;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return null;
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

    public void onViewClicked(View view) {
    }
}
