/*
 * Serves a list of prebuilt views as ViewPager pages. instantiateItem adds the view at a position
 * to the container and returns that view as the page key. isViewFromObject matches the key by
 * identity, and destroyItem removes the same view again. A null list gives zero pages.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;
    private Context mContext;

    public ViewPagerAdapter(List<View> viewList, Context context) {
        mViewList = viewList;
        mContext = context;
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default treats every page as unchanged, so notifyDataSetChanged does not
        // recreate pages already shown.
        return super.getItemPosition(object);
    }

    /**
     * 移除一页
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same view object returns when the page is instantiated again, so it must be detached
        // here first.
        container.removeView(mViewList.get(position));
    }

    /**
     * 初始化一页
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        if (mViewList == null) {
            return 0;
        } else {
            return mViewList.size();
        }

    }

    /**
     * 返回值为boolean型, 判断是否为同一Item,即判断Item的View的来源是否同源
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
