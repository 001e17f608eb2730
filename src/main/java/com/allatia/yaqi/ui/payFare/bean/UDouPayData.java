/*
 * Holds a response that Gson fills by field name, since no field carries a SerializedName
 * override, with the account figures nested in DatasBean. The outer object carries flag,
 * serverTime and a totalcount. The nested bean mixes int counts with string amounts, so callers
 * convert the strings themselves before doing arithmetic. Missing keys leave objects and strings
 * null and ints at zero.
 */
package com.allatia.yaqi.ui.payFare.bean;

import com.allatia.yaqi.base.BaseBean;

public class UDouPayData extends BaseBean {

    private DatasBean datas;
    /**
     * An int, so it reads 0 both when the key is absent and when the count is really zero.
     */
    private int totalcount;
    private String flag;
    private String serverTime;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Static so Gson can create it without an enclosing UDouPayData instance.
     */
    public static class DatasBean {

        /**
         * totalBean is a String while the two available counts below are ints, so comparing them
         * needs a parse first.
         */
        private String totalBean;
        /**
         * Both available counts default to 0 when their keys are missing, which looks the same as
         * an empty balance.
         */
        private int availableBean;
        private int useCarAvailableBean;
        /**
         * The price and percentage fields are kept as raw strings exactly as received; no parsing
         * or formatting happens here.
         */
        private String minPrice;
        private String afterPrice;
        private String userCarAfterPrice;
        private String beforePrice;
        private String percentage;
        private String capbean;
        /**
         * Free text carried alongside the figures; nothing here builds or checks it.
         */
        private String text;

        public String getTotalBean() {
            return totalBean;
        }

        public void setTotalBean(String totalBean) {
            this.totalBean = totalBean;
        }

        public int getAvailableBean() {
            return availableBean;
        }

        public void setAvailableBean(int availableBean) {
            this.availableBean = availableBean;
        }

        public int getUseCarAvailableBean() {
            return useCarAvailableBean;
        }

        public void setUseCarAvailableBean(int useCarAvailableBean) {
            this.useCarAvailableBean = useCarAvailableBean;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getAfterPrice() {
            return afterPrice;
        }

        public void setAfterPrice(String afterPrice) {
            this.afterPrice = afterPrice;
        }

        public String getUserCarAfterPrice() {
            return userCarAfterPrice;
        }

        public void setUserCarAfterPrice(String userCarAfterPrice) {
            this.userCarAfterPrice = userCarAfterPrice;
        }

        public String getBeforePrice() {
            return beforePrice;
        }

        public void setBeforePrice(String beforePrice) {
            this.beforePrice = beforePrice;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getCapbean() {
            return capbean;
        }

        public void setCapbean(String capbean) {
            this.capbean = capbean;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
