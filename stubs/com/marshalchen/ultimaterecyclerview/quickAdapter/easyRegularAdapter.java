// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview), which is not served:
// a list-backed adapter. Each row inflates getNormalLayoutResId(), gets its holder from
// newViewHolder(view) and is bound by withBindHolder(holder, item, position).
package com.marshalchen.ultimaterecyclerview.quickAdapter;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class easyRegularAdapter<T, BINDHOLDER extends UltimateRecyclerviewViewHolder>
        extends UltimateViewAdapter<BINDHOLDER> {

    protected List<T> source;

    public easyRegularAdapter() {
        this(new ArrayList<T>());
    }

    public easyRegularAdapter(List<T> list) {
        source = list;
    }

    @LayoutRes
    protected abstract int getNormalLayoutResId();

    protected abstract BINDHOLDER newViewHolder(View view);

    protected abstract void withBindHolder(BINDHOLDER holder, T data, int position);

    /** The backing list. */
    public List<T> getSource() {
        return source;
    }

    protected T getItem(int position) {
        return source.get(position);
    }

    @Override
    public int getAdapterItemCount() {
        return source.size();
    }

    /** Appends the items at the end and notifies the inserted range. */
    public void appendItems(List<T> items) {
        int start = source.size();
        source.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public BINDHOLDER onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getNormalLayoutResId(), parent, false);
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BINDHOLDER holder, int position) {
        withBindHolder(holder, getItem(position), position);
    }
}
