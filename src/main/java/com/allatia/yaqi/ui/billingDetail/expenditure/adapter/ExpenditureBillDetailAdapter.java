/*
 * Binds each bill-detail row to a list item. The adapter is given a row layout and the backing
 * list, and convert fills the title, pay date and fee views of one row from one item.
 */
package com.allatia.yaqi.ui.billingDetail.expenditure.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.util.List;

public class ExpenditureBillDetailAdapter extends BaseQuickAdapter<BillDetailData.DatasBean.AppWaterDetailBOListBean, BaseViewHolder> {

    public ExpenditureBillDetailAdapter(int layoutResId, @Nullable List<BillDetailData.DatasBean.AppWaterDetailBOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailData.DatasBean.AppWaterDetailBOListBean item) {
        // The chained setText calls return the same holder, so all three views of the row are
        // filled from this one item.
        helper.setText(R.id.item_expenditure_account_detail_tv_title, item.getTitle())
                .setText(R.id.item_expenditure_account_detail_tv_date, item.getPayDate())
                .setText(R.id.item_expenditure_account_detail_tv_money, item.getFee());

    }
}
