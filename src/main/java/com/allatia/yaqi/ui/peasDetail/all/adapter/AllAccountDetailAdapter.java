/*
 * Binds each account record of the all-account detail list to its row layout, filling the title,
 * date and amount text views from the record's description, creation stamp and new-amount strings.
 */
package com.allatia.yaqi.ui.peasDetail.all.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;

import java.util.List;

/**
 * All账户明细
 */
public class AllAccountDetailAdapter extends BaseQuickAdapter<AllAccountDetailBean.DatasBean, BaseViewHolder> {
    public AllAccountDetailAdapter(int layoutResId, @Nullable List<AllAccountDetailBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAccountDetailBean.DatasBean item) {
        // All three values are strings and are set exactly as received, with no formatting.
        helper.setText(R.id.item_all_account_detail_tv_title,item.getDescription())
                .setText(R.id.item_all_account_detail_tv_date,item.getCreatedstamp())
                .setText(R.id.item_all_account_detail_tv_money,item.getNewamount());
    }
}
