package com.allatia.yaqi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.ui.adapter.holder.ViewHolder;

import java.util.List;

/**
 * One-layout RecyclerView adapter: subclasses fill a row in convert(holder, item). Row taps (and taps on
 * clickable views in the row) go to the OnItemClickListener with the tapped view, the row's item and position.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(
                    (ViewGroup) v.getParent(), v, item, position));
            holder.itemView.setOnLongClickListener(v -> mOnItemClickListener.onItemLongClick(
                    (ViewGroup) v.getParent(), v, item, position));
            childClicks(holder.itemView, item, position);
        }
        convert(holder, item);
    }

    /** Buttons and other clickable views in a row report their own view, so callers can switch on its id. */
    private void childClicks(View v, T item, int position) {
        if (!(v instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.isClickable()) c.setOnClickListener(x -> mOnItemClickListener.onItemClick((ViewGroup) x.getParent(), x, item, position));
            childClicks(c, item, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }
}
