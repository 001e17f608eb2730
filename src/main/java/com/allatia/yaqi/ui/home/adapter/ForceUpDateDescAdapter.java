/*
 * Shows each string of the list as one row, written into the row layout's content text view.
 */
package com.allatia.yaqi.ui.home.adapter;

import android.support.annotation.Nullable;

import com.allatia.yaqi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** Lines of the update notes in the forced-update dialog. */
public class ForceUpDateDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ForceUpDateDescAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is already one finished line, so it is set as it is, with no parsing or
        // trimming.
        helper.setText(R.id.item_force_update_tv_content, item);
    }
}
