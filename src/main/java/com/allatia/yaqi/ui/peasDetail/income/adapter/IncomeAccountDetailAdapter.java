/*
 * Binds each account record in the list into one income row, filling the title, date and amount
 * text views from the record's description, created stamp and new amount.
 */
package com.allatia.yaqi.ui.peasDetail.income.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;

import java.util.List;

public class IncomeAccountDetailAdapter extends BaseQuickAdapter<AllAccountDetailBean.DatasBean,BaseViewHolder>{

    public IncomeAccountDetailAdapter(int layoutResId, @Nullable List<AllAccountDetailBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAccountDetailBean.DatasBean item) {
        // The three setText calls chain because each returns the same holder, and each id is
        // looked up in the row layout passed to the constructor.
        helper.setText(R.id.item_income_account_detail_tv_title,item.getDescription())
                .setText(R.id.item_income_account_detail_tv_date,item.getCreatedstamp())
                .setText(R.id.item_income_account_detail_tv_money,item.getNewamount());
    }

}
