/*
 * Shows each bank record in a list row by writing its bank name into the row's text view.
 * BaseQuickAdapter holds the list and inflates the layout id passed to the constructor.
 */
package com.allatia.yaqi.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.BankListData;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankListData.DatasBean.RecordsBean,BaseViewHolder> {

    public BankListAdapter(int layoutResId,  @Nullable List<BankListData.DatasBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListData.DatasBean.RecordsBean item) {
        helper.setText(R.id.item_select_bank_tv_content,item.getBankName());
    }
}
