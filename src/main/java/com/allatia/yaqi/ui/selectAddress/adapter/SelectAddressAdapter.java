/*
 * Binds each PoiItem offered for address selection to a row, putting its title into the name view
 * and its snippet into the address view.
 */
package com.allatia.yaqi.ui.selectAddress.adapter;

import android.support.annotation.Nullable;

import com.allatia.yaqi.R;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** Places to pick an address from: name and address of each. */
public class SelectAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public SelectAddressAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Set on every bind so that a recycled row shows only the current place.
        helper.setText(R.id.item_select_address_tv_name, item.getTitle());
        helper.setText(R.id.item_select_address_tv_address, item.getSnippet());
    }
}
