/*
 * Wraps an order-fee reply: a nested DatasBean with postage, goods fee, order fee and give bean,
 * plus a server time and a flag. All of these are private behind plain getters and setters. The
 * class extends BaseBean, and DatasBean keeps every amount as a String.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

/**
 * 订单计算费用
 */

public class LimitTimeSaleOrderBean extends BaseBean {

    /**
     * datas : {"postage":22,"goodsFee":699,"orderFee":721,"giveBean":721}
     * serverTime : 2019-12-18 19:28:49
     * flag : 01000
     */

    private DatasBean datas;
    private String serverTime;
    private String flag;

    /**
     * Returns null until setDatas runs, so read the amounts only after a null check.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * In the sample, the order fee equals the goods fee plus postage: 699 + 22 = 721. Nothing here
     * computes or checks that sum, so callers must take orderFee as given.
     */
    public static class DatasBean {
        /**
         * postage : 22
         * goodsFee : 699
         * orderFee : 721
         * giveBean : 721
         */

        private String orderFee;
        private String goodsFee;
        private String postage;
        private String giveBean;

        public String getOrderFee() {
            return orderFee;
        }

        public void setOrderFee(String orderFee) {
            this.orderFee = orderFee;
        }

        public String getGoodsFee() {
            return goodsFee;
        }

        public void setGoodsFee(String goodsFee) {
            this.goodsFee = goodsFee;
        }

        public String getPostage() {
            return postage;
        }

        public void setPostage(String postage) {
            this.postage = postage;
        }

        public String getGiveBean() {
            return giveBean;
        }

        public void setGiveBean(String giveBean) {
            this.giveBean = giveBean;
        }
    }
}
