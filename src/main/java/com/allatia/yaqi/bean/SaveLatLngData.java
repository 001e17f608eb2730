/*
 * Holds one trip's fare breakdown, tenant id, order date and list of location strings, each
 * reached through a plain getter and setter. No setter checks, rounds or derives anything, so fee
 * is not computed from the other amounts here and must be set on its own. Unset int fields read as
 * 0 and unset references as null until their setters run.
 */
package com.allatia.yaqi.bean;

import java.util.List;

public class SaveLatLngData {
    private int driverPrice;//司机好评价格
    private int mileFee;//行驶里程费
    /**
     * As an int it holds whole numbers only, so a fractional distance must be rounded or scaled by
     * the caller before it is set.
     */
    private int	mile;//行驶里程
    private int	fee;//总金额
    /**
     * Any int is accepted; nothing here limits it to the two values the comment names.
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
     * Kept as a String here, while SaveTrackData keeps a field of the same name as a long.
     */
    private String orderDate;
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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public List<String> getLocationList() {
        return locationList;
    }

    /**
     * Stores the list reference as given, with no copy, so later changes to the caller's list show
     * through getLocationList.
     */
    public void setLocationList(List<String> locationList) {
        this.locationList = locationList;
    }
}
