// Stand-in for the base-rvadapter library (not served here): wraps an adapter and shows header
// views before and footer views after its items.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Lays out header keys from 100000, then the inner items shifted by the header count, then footer
 * keys from 200000. Unlike the library, this stub does not make headers and footers span a full
 * row in grid or staggered layouts.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_HEADER = 100000;
    private static final int BASE_FOOTER = 200000;
    private final SparseArray<View> mHeaders = new SparseArray<>();
    private final SparseArray<View> mFooters = new SparseArray<>();
    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // a full change of the wrapped list redraws the wrapper too
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaders.put(BASE_HEADER + mHeaders.size(), view);
    }

    public void addFootView(View view) {
        mFooters.put(BASE_FOOTER + mFooters.size(), view);
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    public int getFootersCount() {
        return mFooters.size();
    }

    private int innerCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) return mHeaders.keyAt(position);
        if (position >= getHeadersCount() + innerCount()) {
            return mFooters.keyAt(position - getHeadersCount() - innerCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fixed = mHeaders.get(viewType) != null ? mHeaders.get(viewType) : mFooters.get(viewType);
        if (fixed != null) {
            if (fixed.getParent() instanceof ViewGroup) ((ViewGroup) fixed.getParent()).removeView(fixed);
            return ViewHolder.createViewHolder(parent.getContext(), fixed);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - getHeadersCount();
        if (inner >= 0 && inner < innerCount()) mInnerAdapter.onBindViewHolder(holder, inner);
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + innerCount() + getFootersCount();
    }
}
