/*
 * Holds the icon and the two text views of one place row. ButterKnife fills them from the row view
 * when the holder is built. itemView is kept as a public field so the adapter can attach click
 * handlers to it.
 */
package com.allatia.yaqi.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allatia.yaqi.R;

public class DistinctHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_item_distinct)
    public ImageView ivItemDistinct;
    @BindView(R.id.tv_item_distinct_location)
    public TextView tvItemDistinctLocation;
    @BindView(R.id.tv_item_distinct_location_x)
    public TextView tvItemDistinctLocationX;
    public View itemView;

    public DistinctHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this,itemView);
    }
}
