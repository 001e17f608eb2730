/*
 * Shows two lists of map places in one RecyclerView: history entries first, then search results
 * after them. Every row uses the same layout and DistinctHolder, and the rows differ only by icon.
 * A position below the history size reads history; any other position reads results at that
 * position minus the history size. An optional listener receives the adapter position when a row
 * is tapped.
 */
package com.allatia.yaqi.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.adapter.holder.DistinctHolder;

import java.util.List;

public class DistinctAdapter extends RecyclerView.Adapter {


    /**
     * Both lists are kept as the caller passed them. Neither may be null, because their sizes are
     * read on every count and type lookup.
     */
    List<PoiItem> historyList;
    List<PoiItem> distinctList;
    public final static int TYPE_HISTORY = 0;
    public final static int TYPE_DISTINCT = 1;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public DistinctAdapter(List historyList, List distinctLists) {
        this.historyList = historyList;
        this.distinctList = distinctLists;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 history items, positions 0 to 2 are TYPE_HISTORY and position 3 onward
        // is TYPE_DISTINCT.
        return position < historyList.size() ? TYPE_HISTORY : TYPE_DISTINCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distinct, parent, false);
        return new DistinctHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DistinctHolder distinctHolder = (DistinctHolder) holder;

        // The click handler is attached only when a listener is already set. Setting one later
        // affects only rows bound after that.
        if(mOnItemClickListener!=null){
            distinctHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }


        if (getItemViewType(position) == TYPE_DISTINCT) {
            distinctHolder.ivItemDistinct.setImageResource(R.drawable.icon_position);
            // The index is offset by the history size: with 3 history items, position 5 reads
            // distinctList index 2.
            PoiItem poiItem = distinctList.get(position - historyList.size());
            distinctHolder.tvItemDistinctLocation.setText(poiItem.getTitle());
            String snippet = poiItem.getSnippet();
            distinctHolder.tvItemDistinctLocationX.setText(snippet);
        } else {
            distinctHolder.ivItemDistinct.setImageResource(R.drawable.icon_time);
            PoiItem poiItem = historyList.get(position);
            distinctHolder.tvItemDistinctLocation.setText(poiItem.getTitle());
            String snippet = poiItem.getSnippet();
            distinctHolder.tvItemDistinctLocationX.setText(snippet);
        }
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

    @Override
    public int getItemCount() {
        // The row count is the sum of both lists, which matches the split used by getItemViewType.
        return historyList.size() + distinctList.size();
    }


}
