/*
 * Holds one order record as thirty String fields and prints them in toString. Every value is kept
 * as text, including coordinates, seat count, fees and stamps, so any arithmetic or comparison
 * needs the caller to parse it first. The class is Serializable but declares no serialVersionUID,
 * so the JVM computes one from the class shape. Adding, removing or retyping a field therefore
 * makes older serialized copies unreadable.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class AddOrderBean implements Serializable {

    public String orderId;
    public String sn;
    public String initiatorId;
    public String initiatorName;
    public String initiatorPhone;
    public String departure;
    /**
     * Longitude and latitude are strings here, whereas MakeOrderBean and OrderDetailBean hold
     * coordinates as doubles.
     */
    public String departureLongitude;
    public String departureLatitude;
    public String destination;
    public String destinationLongitude;
    public String destinationLatitude;
    public String status;
    public String orderType;
    public String cancelReason;
    public String appointmentTime;
    public String appointmentDate;
    public String seatCount;
    public String thankFee;
    public String exclusivePrice;
    public String memo;
    public String vehicleno;
    public String commonCoute;
    public String tenantid;
    public String lastupdateduserid;
    public String lastupdatedstamp;
    public String createduserid;
    public String createdstamp;
    public String deleted;
    public String cancelTime;
    public String giveTime;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and looks the
        // same as a field holding the text null; fields appear in declaration order.
        return "AddOrderBean{" +
                "orderId='" + orderId + '\'' +
                ", sn='" + sn + '\'' +
                ", initiatorId='" + initiatorId + '\'' +
                ", initiatorName='" + initiatorName + '\'' +
                ", initiatorPhone='" + initiatorPhone + '\'' +
                ", departure='" + departure + '\'' +
                ", departureLongitude='" + departureLongitude + '\'' +
                ", departureLatitude='" + departureLatitude + '\'' +
                ", destination='" + destination + '\'' +
                ", destinationLongitude='" + destinationLongitude + '\'' +
                ", destinationLatitude='" + destinationLatitude + '\'' +
                ", status='" + status + '\'' +
                ", orderType='" + orderType + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", appointmentDate='" + appointmentDate + '\'' +
                ", seatCount='" + seatCount + '\'' +
                ", thankFee='" + thankFee + '\'' +
                ", exclusivePrice='" + exclusivePrice + '\'' +
                ", memo='" + memo + '\'' +
                ", vehicleno='" + vehicleno + '\'' +
                ", commonCoute='" + commonCoute + '\'' +
                ", tenantid='" + tenantid + '\'' +
                ", lastupdateduserid='" + lastupdateduserid + '\'' +
                ", lastupdatedstamp='" + lastupdatedstamp + '\'' +
                ", createduserid='" + createduserid + '\'' +
                ", createdstamp='" + createdstamp + '\'' +
                ", deleted='" + deleted + '\'' +
                ", cancelTime='" + cancelTime + '\'' +
                ", giveTime='" + giveTime + '\'' +
                '}';
    }
}
