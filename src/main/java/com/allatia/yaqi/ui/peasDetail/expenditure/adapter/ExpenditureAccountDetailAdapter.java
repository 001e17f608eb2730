/*
 * Binds one account record to each list row: its description, creation stamp and new amount go
 * into the row's title, date and money text views.
 */
package com.allatia.yaqi.ui.peasDetail.expenditure.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;

import java.util.List;

public class ExpenditureAccountDetailAdapter extends BaseQuickAdapter<AllAccountDetailBean.DatasBean, BaseViewHolder> {
    public ExpenditureAccountDetailAdapter(int layoutResId, @Nullable List<AllAccountDetailBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAccountDetailBean.DatasBean item) {
        // setText returns the holder, so the three text views are filled in one chained call.
        helper.setText(R.id.item_expenditure_account_detail_tv_title,item.getDescription())
                .setText(R.id.item_expenditure_account_detail_tv_date,item.getCreatedstamp())
                .setText(R.id.item_expenditure_account_detail_tv_money,item.getNewamount());
    }
}
