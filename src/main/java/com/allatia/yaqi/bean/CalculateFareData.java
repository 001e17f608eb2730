/*
 * Carries a fare estimate reply. The top object holds flag, serverTime and one DatasBean, and
 * DatasBean holds trip inputs such as mile, areas, time and duration next to the resulting
 * amounts. The amounts come in two kinds: String (fee, driverPrice, startingFare, afterPrice) and
 * double (waitFee, mileFee, timeFee, infoManagementFee, longDistanceFee). No code here adds the
 * parts or checks them against a total. Each method only reads or writes one field, so any
 * arithmetic is left to the caller after it parses the String amounts.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.base.BaseBean;

import java.io.Serializable;

public class CalculateFareData extends BaseBean{


    /**
     * Null until setDatas runs, so callers must check it before reading any amount.
     */
    private DatasBean datas;
    private String serverTime;
    private String flag;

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
     * Declared Serializable with only String, int and double fields, so default Java serialization
     * covers all of it. No serialVersionUID is declared, so adding or changing a field changes the
     * computed id, and copies serialized earlier then fail to read back.
     */
    public static class DatasBean implements Serializable{
        /**
         * 租户编码
         */
        private String tenantid;

        /**
         * 里程
         */
        private double mile;

        /**
         *车牌号
         */
        private String number;

        /**
         * 车辆类型
         */
        private String type;

        /**
         * An int, so only whole amounts fit: 2.5 cannot be stored, and an unset value reads as 0.
         */
        private int thankFee;

        /**
         * 起点站Id
         */
        private String areaId;

        /**
         * 预估费用
         */
        private String fee;
        /**
         * 司机实发
         */
        private String driverPrice;

        /**
         * 起步价
         */
        private String startingFare;

        /**
         * 计价规则
         */
        private String  ruleType;


        /**
         * 到站终点
         */
        private String endAreaId;

        /**
         * 骑乘时间
         */
        private int duration;

        /**
         * Starts at 0 like every int and double here, so an unset driverType cannot be told apart
         * from a stored 0.
         */
        private int driverType;
        /**
         * 预约时间
         */
        private String time;

        /**
         * 晚到时间
         */
        private String lateArrivalTime;

        /**
         * 等待时间预估费用
         */
        private double waitFee;

        /**
         * 里程费用
         */
        private double mileFee;

        /**
         * 时长费用
         */
        private double timeFee;

        /**
         * 信息费
         */
        private double infoManagementFee;

        /**
         * 远程费
         */
        private double longDistanceFee;

        /**
         * 司机乘客订单合并计数
         */
        private int uxdCount;

        /**
         * 实际支付金额
         */
        private String afterPrice;

        /**
         * 用户Id
         */
        private String userId;

        public String getTenantid() {
            return tenantid;
        }

        public void setTenantid(String tenantid) {
            this.tenantid = tenantid;
        }

        public double getMile() {
            return mile;
        }

        public void setMile(double mile) {
            this.mile = mile;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getThankFee() {
            return thankFee;
        }

        public void setThankFee(int thankFee) {
            this.thankFee = thankFee;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        /**
         * Returns text, so parse it before computing with it. For example,
         * Double.parseDouble("18.50") gives 18.5, while null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getDriverPrice() {
            return driverPrice;
        }

        public void setDriverPrice(String driverPrice) {
            this.driverPrice = driverPrice;
        }

        public String getStartingFare() {
            return startingFare;
        }

        public void setStartingFare(String startingFare) {
            this.startingFare = startingFare;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public String getEndAreaId() {
            return endAreaId;
        }

        public void setEndAreaId(String endAreaId) {
            this.endAreaId = endAreaId;
        }

        /**
         * Holds whole units only; no code here fixes what the unit is.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDriverType() {
            return driverType;
        }

        public void setDriverType(int driverType) {
            this.driverType = driverType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLateArrivalTime() {
            return lateArrivalTime;
        }

        public void setLateArrivalTime(String lateArrivalTime) {
            this.lateArrivalTime = lateArrivalTime;
        }

        /**
         * The double amounts start at 0.0, so a missing component sums as zero. Doubles can also
         * show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double getWaitFee() {
            return waitFee;
        }

        public void setWaitFee(double waitFee) {
            this.waitFee = waitFee;
        }

        public double getMileFee() {
            return mileFee;
        }

        public void setMileFee(double mileFee) {
            this.mileFee = mileFee;
        }

        public double getTimeFee() {
            return timeFee;
        }

        public void setTimeFee(double timeFee) {
            this.timeFee = timeFee;
        }

        public double getInfoManagementFee() {
            return infoManagementFee;
        }

        public void setInfoManagementFee(double infoManagementFee) {
            this.infoManagementFee = infoManagementFee;
        }

        public double getLongDistanceFee() {
            return longDistanceFee;
        }

        public void setLongDistanceFee(double longDistanceFee) {
            this.longDistanceFee = longDistanceFee;
        }

        /**
         * An int starting at 0; the setter only overwrites it, and nothing here increments it.
         */
        public int getUxdCount() {
            return uxdCount;
        }

        public void setUxdCount(int uxdCount) {
            this.uxdCount = uxdCount;
        }

        public String getAfterPrice() {
            return afterPrice;
        }

        public void setAfterPrice(String afterPrice) {
            this.afterPrice = afterPrice;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
