/*
 * Binds one withdrawal record to a list row, filling the date, time, amount and status text views.
 */
package com.allatia.yaqi.ui.withdrawalRecord.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.withdrawalRecord.bean.WithdrawalRecordData;
import com.allatia.yaqi.uiadapter.view.KdTextView;

import java.text.DecimalFormat;
import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<WithdrawalRecordData.DatasBean, BaseViewHolder> {
    public WithdrawalRecordAdapter(int layoutResId, @Nullable List<WithdrawalRecordData.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalRecordData.DatasBean item) {
        String applicationDate = item.getApplicationDate();
        if (!TextUtils.isEmpty(applicationDate)) {
            // Splits on a space and uses the first part as the date and the second as the time, so
            // "D T" gives "D" and "T"; a null or empty value leaves both views unchanged.
            String[] splitStr = applicationDate.split(" ");
            helper.setText(R.id.item_withdrawal_record_tv_date, splitStr[0])
                    .setText(R.id.item_withdrawal_record_tv_time, splitStr[1]);
        }

        KdTextView tvAmount = helper.getView(R.id.item_withdrawal_record_tv_amount);
        // Always two decimals and no leading zero below 1: 12.5 shows as "12.50" and 0.5 as ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        tvAmount.setText(df.format(item.getAmount()));

        KdTextView tvStatus = helper.getView(R.id.item_withdrawal_record_tv_status);
        // Status 0, 1 and 2 map to pending-review, rejected and approved labels; any other value
        // leaves the text view unchanged.
        switch (item.getStatus()) {
            case 0:
                tvStatus.setText("待审核");
                break;
            case 1:
                tvStatus.setText("驳回");
                break;
            case 2:
                tvStatus.setText("通过");
                break;
        }
    }
}
