// Stand-in for the SmartRefreshLayout 1.x library (not served here): a FrameLayout around the
// content that starts a refresh on a pull down at the top (or autoRefresh()) and a load-more when
// the content is scrolled or pulled up at its end. No header/footer graphics.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int pullDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean loadMoreWhenContentNotFull = true;
    private RecyclerView watched;
    private float downY;
    private boolean gestureUsed;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && !rv.canScrollVertically(1)) startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
    }

    /** Starts a refresh as if pulled down: the refresh listener is called on the main thread. */
    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        // Here the refresh listener is posted at once and nothing opens on screen, whereas the
        // library first animates its header open before the refresh starts.
        handler.post(() -> {
            if (refreshListener != null) refreshListener.onRefresh(this);
            else refreshing = false;
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> refreshing = false, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Ends the load and stops further load-more until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    public boolean isLoading() {
        return loading;
    }

    /** true stops further load-more until the next refresh, as finishLoadMoreWithNoMoreData does. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void startLoadMore() {
        if (refreshing || loading || noMoreData || loadMoreListener == null) return;
        loading = true;
        handler.post(() -> loadMoreListener.onLoadMore(this));
    }

    /** The scrolling view: the first RecyclerView inside, else the first child. */
    private View content() {
        if (watched != null) return watched;
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (watched == null) {
            for (int i = 0; i < getChildCount() && watched == null; i++) watched = findRecycler(getChildAt(i));
            if (watched != null) watched.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (watched != null) watched.removeOnScrollListener(scrollListener);
        watched = null;
        super.onDetachedFromWindow();
    }

    /** Watches drags without taking them: down at the top refreshes, up at the end loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger travel is measured here and the event always goes on unchanged to the
        // children, so the content is never dragged or offset, unlike the library, which takes
        // over the drag and moves the content with its header or footer.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                gestureUsed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View c = content();
                float dy = ev.getY() - downY;
                if (gestureUsed || c == null) break;
                if (dy > pullDistance && !c.canScrollVertically(-1)) {
                    gestureUsed = autoRefresh();
                } else if (dy < -pullDistance && !c.canScrollVertically(1)
                        && (loadMoreWhenContentNotFull || c.canScrollVertically(-1))) {
                    gestureUsed = true;
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
