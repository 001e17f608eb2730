/*
 * Binds each PoiItem of the history list to a row, putting its title into the name view and its
 * snippet into the address view.
 */
package com.allatia.yaqi.ui.mapSearch.adapter;

import android.support.annotation.Nullable;

import com.allatia.yaqi.R;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** Places searched before: name and address of each. */
public class HistorySearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public HistorySearchAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // convert runs each time a row is bound, so a reused row gets both texts replaced
        // together.
        helper.setText(R.id.item_history_search_tv_name, item.getTitle());
        helper.setText(R.id.item_history_search_tv_address, item.getSnippet());
    }
}
