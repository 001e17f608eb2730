/*
 * Carries public fare and thank-fee fields for a trip and is Serializable; toString prints all
 * eleven fields, quoting the String ones, which show as 'null' when unset.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class ThankBean implements Serializable {


    @Override
    public String toString() {
        return "ThankBean{" +
                "tenantid='" + tenantid + '\'' +
                ", mile=" + mile +
                ", number=" + number +
                ", type='" + type + '\'' +
                ", thankFee=" + thankFee +
                ", areaId='" + areaId + '\'' +
                ", fee=" + fee +
                ", startingFare=" + startingFare +
                ", driverPrice='" + driverPrice + '\'' +
                ", ruleType='" + ruleType + '\'' +
                ", endAreaId='" + endAreaId + '\'' +
                '}';
    }

    public String tenantid;
    public double mile;
    public int number;
    public String type;
    public int thankFee;
    public String areaId;
    public double fee;
    public double startingFare;
    /**
     * A String here, unlike the int fields of the same name in SaveLatLngData and SaveTrackData.
     */
    public String driverPrice;
    public String ruleType;//计费规则 1白天 2夜间
    public String endAreaId;
}
