/*
 * Presents one RecyclerView list made of header rows, then every row of an inner adapter, then
 * footer views, by translating positions and view types between the three parts. Headers are
 * inflated from their layout ids and filled by the subclass. Footers are shown as given and never
 * bound. All other rows are created and bound by the inner adapter at a shifted position.
 */
package com.allatia.yaqi.ui.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.ui.adapter.holder.ViewHolder;

/**
 * Wraps an adapter with header rows (each a layout plus a data object, bound by
 * onBindHeaderHolder) before its rows and footer views after them.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer i gets view type 2000000 + i, so three footers have the types 2000000, 2000001 and
     * 2000002.
     */
    private static final int FOOTER_TYPE_BASE = 2000000;

    private final RecyclerView.Adapter mInnerAdapter;
    /** header position -> layout id and data */
    private final SparseArrayCompat<Object[]> mHeaders = new SparseArrayCompat<>();
    private final SparseArrayCompat<View> mFooters = new SparseArrayCompat<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * Sets (or replaces) the header at headerPos; its view type is its layout id.
     */
    public void setHeaderView(int headerPos, int layoutId, Object data) {
        // Keys stay sorted, so headers appear in ascending headerPos order whatever order they are
        // set in; with headers only at 0 and 5, they take list positions 0 and 1.
        mHeaders.put(headerPos, new Object[]{layoutId, data});
    }

    public void addFooterView(View view) {
        mFooters.put(FOOTER_TYPE_BASE + mFooters.size(), view);
    }

    public int getHeaderViewCount() {
        return mHeaders.size();
    }

    public int getFooterViewCount() {
        return mFooters.size();
    }

    private int innerCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            return (int) mHeaders.valueAt(position)[0];
        }
        // Example: 2 headers, 3 inner rows and 1 footer give 6 items; position 5 is footer index 0
        // with type 2000000, and position 3 is inner position 1.
        if (position >= getHeaderViewCount() + innerCount()) {
            return mFooters.keyAt(position - getHeaderViewCount() - innerCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int i = 0; i < mHeaders.size(); i++) {
            // Header layout ids take precedence: any viewType matching one is inflated as a header
            // before footers or the inner adapter are consulted.
            if ((int) mHeaders.valueAt(i)[0] == viewType) {
                return ViewHolder.get(parent.getContext(), parent, viewType);
            }
        }
        View footer = mFooters.get(viewType);
        if (footer != null) {
            // The footer view itself becomes the holder's item view; nothing is inflated for it.
            return new ViewHolder(parent.getContext(), footer);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            Object[] header = mHeaders.valueAt(position);
            // Header holders come from ViewHolder.get in onCreateViewHolder, so this cast to
            // ViewHolder holds.
            onBindHeaderHolder((ViewHolder) holder, position, (int) header[0], header[1]);
        } else if (position < getHeaderViewCount() + innerCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerCount() + getFooterViewCount();
    }
}
