/*
 * Holds one billing response: income and expense totals, plus a list of entries that each have a
 * title, a fee and a pay date. Every amount and date is kept as text, so callers format or parse
 * it themselves.
 */
package com.allatia.yaqi.ui.billingDetail.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Billing flow: totals and the detail rows. */
public class BillDetailData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private String income;
        public String getIncome() { return income; }
        public void setIncome(String income) { this.income = income; }
        private String expend;
        public String getExpend() { return expend; }
        public void setExpend(String expend) { this.expend = expend; }
        /**
         * This is null when absent rather than empty; guard it before iterating over it or passing
         * it to an adapter.
         */
        private List<AppWaterDetailBOListBean> appWaterDetailBOList;
        public List<AppWaterDetailBOListBean> getAppWaterDetailBOList() { return appWaterDetailBOList; }
        public void setAppWaterDetailBOList(List<AppWaterDetailBOListBean> appWaterDetailBOList) { this.appWaterDetailBOList = appWaterDetailBOList; }

        public static class AppWaterDetailBOListBean {
            private String title;
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            /**
             * The fee is a string, not a number, so any sum must parse each entry.
             */
            private String fee;
            public String getFee() { return fee; }
            public void setFee(String fee) { this.fee = fee; }
            private String payDate;
            public String getPayDate() { return payDate; }
            public void setPayDate(String payDate) { this.payDate = payDate; }
        }
    }
}
