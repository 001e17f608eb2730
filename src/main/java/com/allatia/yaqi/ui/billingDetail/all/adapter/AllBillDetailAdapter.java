/*
 * Binds each bill detail row into a list item: the adapter base class calls convert for every
 * position, and convert writes three of that row's values into the item layout's text views.
 */
package com.allatia.yaqi.ui.billingDetail.all.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.util.List;

public class AllBillDetailAdapter extends BaseQuickAdapter<BillDetailData.DatasBean.AppWaterDetailBOListBean, BaseViewHolder> {
    public AllBillDetailAdapter(int layoutResId, @Nullable List<BillDetailData.DatasBean.AppWaterDetailBOListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailData.DatasBean.AppWaterDetailBOListBean item) {
        // The setters chain because each returns the same holder; title, pay date and fee are
        // shown exactly as the bean returns them, with no formatting here.
        helper.setText(R.id.item_all_account_detail_tv_title, item.getTitle())
                .setText(R.id.item_all_account_detail_tv_date, item.getPayDate())
                .setText(R.id.item_all_account_detail_tv_money, item.getFee());
    }
}
