/*
 * Base RecyclerView adapter that owns a private item list and hands holder creation and binding to
 * subclass hooks. refreshList, appendToList and clear change that list and redraw every row. The
 * click listener is only stored here; a subclass must call it from its bound views.
 */
package com.ixvera.boshalilive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据列表，子类创建和绑定条目，
 * 条目点击由子类在需要的控件上调用 mOnItemClickListener。
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected LayoutInflater m_Inflater;
    protected Context m_Activity;
    /**
     * Filled by copying, so the caller can change or reuse its list after a refresh or append
     * without affecting the rows.
     */
    private final List<T> m_List = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public AFinalRecyclerViewAdapter(Context context) {
        m_Activity = context;
        m_Inflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return m_List.size();
    }

    public T getItem(int position) {
        return m_List.get(position);
    }

    /**
     * 用新数据替换列表
     */
    public void refreshList(List<T> list) {
        m_List.clear();
        if (list != null) {
            m_List.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        // Null is ignored; an empty list still triggers a full redraw.
        if (list == null) {
            return;
        }
        m_List.addAll(list);
        // notifyDataSetChanged rebinds all rows, not just the appended range.
        notifyDataSetChanged();
    }

    public void clear() {
        m_List.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Both click kinds get the clicked view, its position and the item there.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);

        void onItemLongClick(View view, int position, T data);
    }
}
