/*
 * Pager adapter that hands out pre-built lazy fragments and their titles by position.
 */
package com.ixvera.boshalilive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixvera.boshalilive.LazyBaseFragments;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页标签页，titles 与 fragments 一一对应。
 */
public class HomeTabViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;
    /**
     * Both lists are held by reference, not copied.
     */
    private ArrayList<LazyBaseFragments> mFragments;

    public HomeTabViewPagerAdapter(FragmentManager fm, List<String> titles, ArrayList<LazyBaseFragments> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, so titles must have at least as many
        // entries or getPageTitle throws for the extra pages.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
