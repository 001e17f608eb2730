/*
 * Holds the same fare breakdown as SaveLatLngData, adds a memberConfirm time and keeps orderDate
 * as a long rather than text. Each field has a plain getter and setter with no checks, so fee is
 * stored as given and never summed from the other amounts. Unset numbers read as 0 and unset
 * references as null.
 */
package com.allatia.yaqi.bean;

import java.util.List;

public class SaveTrackData {
    private int driverPrice;//司机好评价格
    private int mileFee;//行驶里程费
    /**
     * Whole numbers only, so any fractional distance must be rounded or scaled before it is set.
     */
    private int	mile;//行驶里程
    private int	fee;//总金额
    /**
     * A long is needed because millisecond times outgrow an int: Integer.MAX_VALUE, 2147483647 ms,
     * covers only about 24.9 days.
     */
    private long memberConfirm ;//乘客支付时间毫秒
    /**
     * Only the two values in the comment are meant, but any int is accepted without a check.
     */
    private int	driverType;//是否好评 0一般 1好评
    private int	longDistanceFee;//远途费
    private int	infoManagementFee;//信息部分成交费
    private int	duration;//等候时间
    private int	timeFee;//时长计费
    private int	waitFee;//等待费用
    private int	startingFare ;//起步价
    private String tenantid;
    /**
     * A long like memberConfirm; this class fixes no unit or epoch for it, and it reads 0 until
     * set.
     */
    private long orderDate;
    private List<String> locationList;


    public int getDriverPrice() {
        return driverPrice;
    }

    public void setDriverPrice(int driverPrice) {
        this.driverPrice = driverPrice;
    }

    public int getMileFee() {
        return mileFee;
    }

    public void setMileFee(int mileFee) {
        this.mileFee = mileFee;
    }

    public int getMile() {
        return mile;
    }

    public void setMile(int mile) {
        this.mile = mile;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public long getMemberConfirm() {
        return memberConfirm;
    }

    public void setMemberConfirm(long memberConfirm) {
        this.memberConfirm = memberConfirm;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public int getLongDistanceFee() {
        return longDistanceFee;
    }

    public void setLongDistanceFee(int longDistanceFee) {
        this.longDistanceFee = longDistanceFee;
    }

    public int getInfoManagementFee() {
        return infoManagementFee;
    }

    public void setInfoManagementFee(int infoManagementFee) {
        this.infoManagementFee = infoManagementFee;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTimeFee() {
        return timeFee;
    }

    public void setTimeFee(int timeFee) {
        this.timeFee = timeFee;
    }

    public int getWaitFee() {
        return waitFee;
    }

    public void setWaitFee(int waitFee) {
        this.waitFee = waitFee;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    public int getStartingFare() {
        return startingFare;
    }

    public void setStartingFare(int startingFare) {
        this.startingFare = startingFare;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public List<String> getLocationList() {
        return locationList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so edits made to that list later are visible
     * here.
     */
    public void setLocationList(List<String> locationList) {
        this.locationList = locationList;
    }
}
