/*
 * Carries one order record: ids, serial number, initiator, appointment, seat and vacancy counts,
 * route coordinates and names, mileage, fees, status, cancellation details and audit stamps.
 * Counts, status and order type are ints. Coordinates, mileage and money amounts stay as strings
 * that callers must parse before doing arithmetic.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;

public class GetOrderBean implements Serializable {
    /**
     * orderId : ba86d200238941e79a70e490114e3294
     * sn : T20191212180403050788
     * tenantid : 3
     * initiatorId : 3
     * giveTime :
     * appointmentDate : 2019-12-13
     * appointmentTime : 18:00:00
     * seatCount : 1
     * vacancyCount : 2
     * mile : 5.94
     * commonCoute : 1
     * thankFee : 0.00
     * vehicleno :
     * memo : 导出过用户发出的交付
     * status : 3
     * cancelTime :
     * cancelReason :
     * exclusivePrice : 34.00
     * orderType : 0
     * deleted : N
     * createduserid : 3
     * createdstamp : 2019-12-12 18:04:03
     * lastupdateduserid : 3
     * lastupdatedstamp : 2019-12-12 18:04:15
     */
    public String orderId;
    public String sn;
    public String tenantid;
    public String initiatorId;
    public String initiatorName;
    public String initiatorPhone;
    public String giveTime;
    public String appointmentDate;
    public String appointmentTime;
    /**
     * The ints default to 0, so an order read without seatCount reports 0 seats. The sample shows
     * seatCount 1 with vacancyCount 2.
     */
    public int seatCount;
    public int vacancyCount;
    public String destinationLatitude;
    public String destinationLongitude;
    public String departureLatitude;
    public String departureLongitude;
    public String departure;
    public String destination;
    public String mile;
    public String commonCoute;
    public String thankFee;
    public String vehicleno;
    public String memo;
    public int status;
    public String cancelTime;
    public String cancelReason;
    public String exclusivePrice;
    public int orderType;
    public String deleted;
    public String createduserid;
    public String createdstamp;
    public String lastupdateduserid;
    public String lastupdatedstamp;
    public String thankFeeRecordList;
}
