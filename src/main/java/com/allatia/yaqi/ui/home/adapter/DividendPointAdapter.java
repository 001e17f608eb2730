/*
 * Binds a row of carousel indicator dots. Each item is a drawable resource id, and the row at the
 * selected position shows point_green instead of its own drawable.
 */
package com.allatia.yaqi.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdImageView;

import java.util.List;

/**
 * 轮播点的RecyclerViewAdapter
 */


public class DividendPointAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Selected dot index; it starts at 0, so the first dot is highlighted until changed.
     */
    private int position = 0;

    public DividendPointAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        KdImageView imageView = helper.getView(R.id.item_dividend_point_iv_point);

        // For example, with position 2, rows 0, 1 and 3 show their item drawable and row 2 shows
        // point_green.
        imageView.setImageResource(helper.getAdapterPosition() == position ? R.drawable.point_green : item);
    }


    /**
     * Only stores the index; the dots change when rows are rebound, so callers must refresh the
     * adapter afterward.
     */
    public void setSelectPosition(int position) {
        this.position = position;
    }
}
