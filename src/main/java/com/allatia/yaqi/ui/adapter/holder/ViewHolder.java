/*
 * Holds one inflated row and caches its child views by id, so repeated binds of a recycled row
 * call findViewById only once per id.
 */
package com.allatia.yaqi.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView holder of CommonAdapter rows and wrapper headers; looks child views up once.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Id-to-view cache for this row; its entries live as long as the holder does.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        // With attachToRoot false, parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, which reads back as a miss, so the lookup is repeated on every
        // call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public Context getContext() {
        return mContext;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The unchecked cast in getView surfaces here as a ClassCastException if the id is not a
        // TextView; a missing id gives a NullPointerException.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
