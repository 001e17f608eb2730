package com.allatia.yaqi.ui.adapter;

import android.content.Context;

/**
 * List divider (the theme's listDivider) between rows; orientation as in LinearLayoutManager.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
