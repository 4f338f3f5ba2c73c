/*
 * Base adapter for list and grid views that owns its item list; subclasses build each row in
 * getExView and read data through getItem.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 适配器基类，getView 交给子类的 getExView。
 */
public abstract class AFinalAdapter<T> extends BaseAdapter {
    protected LayoutInflater m_Inflater;
    protected Context mContext;
    /**
     * An owned copy: refreshList copies the elements in, so later changes to the caller's list
     * show only after the next refresh.
     */
    private final List<T> m_List = new ArrayList<>();

    public AFinalAdapter(Context context) {
        mContext = context;
        m_Inflater = LayoutInflater.from(context);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return m_List.size();
    }

    @Override
    public T getItem(int position) {
        return m_List.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    /**
     * 用新数据替换列表
     */
    public void refreshList(List<T> list) {
        m_List.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            m_List.addAll(list);
        }
        notifyDataSetChanged();
    }
}
