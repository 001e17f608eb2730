/*
 * Binds income detail rows to a list: BaseQuickAdapter calls convert once for each row it shows,
 * and convert copies the row's title, pay date and fee into the item layout.
 */
package com.allatia.yaqi.ui.billingDetail.income.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.util.List;

/**
 * 收入明细适配器
 *
 */
public class IncomeAccountDetailAdapter extends BaseQuickAdapter<BillDetailData.DatasBean.AppWaterDetailBOListBean,BaseViewHolder> {

    public IncomeAccountDetailAdapter(int layoutResId, @Nullable List<BillDetailData.DatasBean.AppWaterDetailBOListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BillDetailData.DatasBean.AppWaterDetailBOListBean item) {
        // The item layout passed to the constructor must contain these three view ids, because
        // each setText looks its view up by id and the calls are chained on the same holder.
        helper.setText(R.id.item_income_account_detail_tv_title,item.getTitle())
                .setText(R.id.item_income_account_detail_tv_date,item.getPayDate())
                .setText(R.id.item_income_account_detail_tv_money,item.getFee());
    }

}
