/*
 * Maps the bank-list reply: the BaseBean envelope plus datas holding a list of records, each with
 * a bank name and an int sort value.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Bank catalogue: datas.records[{bankName, sort}]. */
public class BankListData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * Null when the reply has no records field, so callers check it before iterating.
         */
        private List<RecordsBean> records;
        public List<RecordsBean> getRecords() { return records; }
        public void setRecords(List<RecordsBean> records) { this.records = records; }

        public static class RecordsBean {
            private String bankName;
            public String getBankName() { return bankName; }
            public void setBankName(String bankName) { this.bankName = bankName; }
            /**
             * An int, so a record with no value stays 0.
             */
            private int sort;
            public int getSort() { return sort; }
            public void setSort(int sort) { this.sort = sort; }
        }
    }
}
