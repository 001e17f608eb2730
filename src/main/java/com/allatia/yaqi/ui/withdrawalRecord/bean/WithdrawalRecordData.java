/*
 * Response model listing withdrawal requests, each with an amount, an application date string and
 * an integer status.
 */
package com.allatia.yaqi.ui.withdrawalRecord.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Withdrawal requests. */
public class WithdrawalRecordData extends BaseBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * A double, so sums of several records should go through ArithUtils.add to avoid binary
         * rounding such as 0.1 + 0.2.
         */
        private double amount;
        public double getAmount() { return amount; }
        public void setAmount(double amount) { this.amount = amount; }
        /**
         * An unparsed string; any sorting or formatting by date needs it parsed first.
         */
        private String applicationDate;
        public String getApplicationDate() { return applicationDate; }
        public void setApplicationDate(String applicationDate) { this.applicationDate = applicationDate; }
        private int status;
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
