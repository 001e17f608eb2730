/*
 * Passes every vertical scroll change of this ScrollView to one registered listener as the new
 * scroll offset.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView reporting its vertical scroll position.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener mOnScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is held; a new call replaces the old one, and null turns reporting off.
     */
    public void setScrolListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // t is the new vertical offset in pixels: 0 at the top, growing as content moves up;
            // horizontal values are not passed on.
            mOnScrollListener.onScroll(t);
        }
    }
}
