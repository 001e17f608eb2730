/*
 * Wraps the id, number and price of a submitted order under datas.
 */
package com.allatia.yaqi.store.bean;

import com.allatia.yaqi.base.BaseBean;

import java.io.Serializable;

/** A submitted mall order (id, number, price) to pay. */
public class OrderSubmitBean extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    /**
     * Only this inner class is Serializable, so it, and not the outer bean, can be put into an
     * Intent or Bundle as a Serializable extra; its three String fields are serialized with it.
     */
    public static class DatasBean implements Serializable {
        private String orderId;
        public String getOrderId() { return orderId; }
        public void setOrderId(String orderId) { this.orderId = orderId; }
        private String orderNo;
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        private String price;
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
