/*
 * Holds the reply to publishing an order: one orderId string under datas.
 */
package com.allatia.yaqi.ui.specialCar.bean;

import com.allatia.yaqi.base.BaseBean;

/** A new special-car order (its id). */
public class PublishSpecialCarOrderData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * The id of the new order as text; it is null if the reply carried none.
         */
        private String orderId;
        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
    }
}
