/*
 * Models a paged order list as three nested levels: the BaseBean subclass holds datas, datas holds
 * the records list, and each RecordsBean is one order with id, creation stamp, both places, order
 * type and status. Reaching one record takes getDatas().getRecords().get(i), and either of the
 * first two calls can return null if that level was never set, so each needs a check.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Paged order list: datas.records. */
public class OrderListData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * The list may be empty as well as null; get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<RecordsBean> records;
        public List<RecordsBean> getRecords() { return records; }
        public void setRecords(List<RecordsBean> records) { this.records = records; }

        public static class RecordsBean {
            private String orderId;
            public String getOrderId() { return orderId; }
            public void setOrderId(String orderId) { this.orderId = orderId; }
            /**
             * createdstamp is kept as text, so ordering records by it is textual unless it is
             * parsed first.
             */
            private String createdstamp;
            public String getCreatedstamp() { return createdstamp; }
            public void setCreatedstamp(String createdstamp) { this.createdstamp = createdstamp; }
            private String departure;
            public String getDeparture() { return departure; }
            public void setDeparture(String departure) { this.departure = departure; }
            private String destination;
            public String getDestination() { return destination; }
            public void setDestination(String destination) { this.destination = destination; }
            /**
             * orderType and status are int here and default to 0 when unset, so a 0 cannot be told
             * apart from a missing value.
             */
            private int orderType;
            public int getOrderType() { return orderType; }
            public void setOrderType(int orderType) { this.orderType = orderType; }
            private int status;
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
        }
    }
}
