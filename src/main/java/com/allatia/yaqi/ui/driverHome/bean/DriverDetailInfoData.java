/*
 * Gson target for a driver detail response: the top level carries a count, a flag and a server
 * time, and datas holds the driver's order count, income and online time. Gson fills the fields by
 * reflection, so each field name must match its JSON key unless SerializedName renames it.
 */
package com.allatia.yaqi.ui.driverHome.bean;

import com.google.gson.annotations.SerializedName;
import com.allatia.yaqi.base.BaseBean;

public class DriverDetailInfoData extends BaseBean {

    private DatasBean datas;
    private int totalcount;
    /**
     * The JSON key "msg" lands in msgX. Because it is an Object, it may come back as null, a
     * String, a Double or a map, so check its type before casting.
     */
    @SerializedName("msg")
    private Object msgX;
    private String flag;
    private Object serverTime;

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

    public Object getMsgX() {
        return msgX;
    }

    public void setMsgX(Object msgX) {
        this.msgX = msgX;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Object getServerTime() {
        return serverTime;
    }

    public void setServerTime(Object serverTime) {
        this.serverTime = serverTime;
    }

    public static class DatasBean {

        /**
         * Stays 0 when the key is absent or null, so a missing count reads the same as zero
         * orders.
         */
        private int orderCount;
        private String income;
        private String onlineTime;
        private Object personid;

        public Object getPersonid() {
            return personid;
        }

        public void setPersonid(Object personid) {
            this.personid = personid;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }
    }
}
