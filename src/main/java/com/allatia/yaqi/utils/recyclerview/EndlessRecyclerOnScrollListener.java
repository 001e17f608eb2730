package com.allatia.yaqi.utils.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore(page) once the list is scrolled down to its last item. The next page is
 * asked for only after the item count has grown.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLayoutManager;
    private int previousTotal;
    private boolean loading = true;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) {
            return;
        }
        int visibleCount = recyclerView.getChildCount();
        int totalCount = mLayoutManager.getItemCount();
        int firstVisible = mLayoutManager.findFirstVisibleItemPosition();
        if (totalCount < previousTotal) {
            // the list was reloaded from the start
            previousTotal = totalCount;
            currentPage = 1;
            loading = false;
        }
        if (loading && totalCount > previousTotal) {
            loading = false;
            previousTotal = totalCount;
        }
        if (!loading && totalCount - visibleCount <= firstVisible) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
