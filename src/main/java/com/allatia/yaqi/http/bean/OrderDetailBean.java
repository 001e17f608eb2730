/*
 * Holds a full order view: route, driver, car, trip measures, extra fees, coupon, a nested member
 * charge breakdown, status and several timestamps. Ids and timestamps are longs, measures and
 * money are doubles, and personNum stays a string. toString lists every field in declaration
 * order, quoting the strings and calling the nested charge's own toString.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

/**
 * OrderMemberChargeBean is Serializable as well, so an OrderDetailBean whose orderMemberCharge
 * is set can be Java-serialized.
 */
public class OrderDetailBean implements Serializable {

    /**
     * Kept as text, so a count read from it needs parsing before any arithmetic.
     */
    public String personNum;
    public String sn;
    public long driverId;
    public long memberId;
    public String departure;
    public double departureLongitude;
    public double departureLatitude;
    public String destination;
    public double destinationLongitude;
    public double destinationLatitude;
    public String driverName;
    public String driverUsername;
    public String driverPhone;
    /**
     * A whole-number count, whereas driverScore below is a double.
     */
    public int driverOrderQuantity;
    public double driverScore;
    public String carNumber;
    public String carModel;
    public String carBrand;
    public String carColour;
    public double mileage;
    public double duration;
    public double distance;
    /**
     * The extra fees are doubles kept beside the charge breakdown, not inside it.
     */
    public double tollFee;
    public double pontage;
    public double parkingFee;
    public String couponName;
    public double couponDiscount;
    /**
     * Null until assigned; the outer toString then prints the word null in its place.
     */
    public OrderMemberChargeBean orderMemberCharge;
    public String type;
    public String status;
    /**
     * Six long timestamps follow; the class holds them as raw numbers and enforces no ordering
     * between them.
     */
    public long createDate;
    public long departureDate;
    public long arrivalDepartureDate;
    public long prepareDate;
    public long arrivalDestinationDate;
    public long appointmentDate;
    /**
     * Held separately from orderMemberCharge.amount, and nothing here ties the two together.
     */
    public double memberAmount;
    public String driverHeadImg;

    @Override
    public String toString() {
        // String concatenation calls orderMemberCharge.toString(), so the nested fees appear
        // inline, for example orderMemberCharge=OrderMemberChargeBean{mileageFee=1.5, ...}.
        return "OrderDetailBean{" +
                "personNum='" + personNum + '\'' +
                ", sn='" + sn + '\'' +
                ", driverId=" + driverId +
                ", memberId=" + memberId +
                ", departure='" + departure + '\'' +
                ", departureLongitude=" + departureLongitude +
                ", departureLatitude=" + departureLatitude +
                ", destination='" + destination + '\'' +
                ", destinationLongitude=" + destinationLongitude +
                ", destinationLatitude=" + destinationLatitude +
                ", driverName='" + driverName + '\'' +
                ", driverUsername='" + driverUsername + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", driverOrderQuantity=" + driverOrderQuantity +
                ", driverScore=" + driverScore +
                ", carNumber='" + carNumber + '\'' +
                ", carModel='" + carModel + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", carColour='" + carColour + '\'' +
                ", mileage=" + mileage +
                ", duration=" + duration +
                ", distance=" + distance +
                ", tollFee=" + tollFee +
                ", pontage=" + pontage +
                ", parkingFee=" + parkingFee +
                ", couponName='" + couponName + '\'' +
                ", couponDiscount=" + couponDiscount +
                ", orderMemberCharge=" + orderMemberCharge +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", createDate=" + createDate +
                ", departureDate=" + departureDate +
                ", arrivalDepartureDate=" + arrivalDepartureDate +
                ", prepareDate=" + prepareDate +
                ", arrivalDestinationDate=" + arrivalDestinationDate +
                ", appointmentDate=" + appointmentDate +
                ", memberAmount=" + memberAmount +
                ", driverHeadImg='" + driverHeadImg + '\'' +
                '}';
    }

    /**
     * Holds four double fees. amount is stored rather than summed from mileageFee, durationFee and
     * distanceFee, so a caller showing both must not assume they add up.
     */
    public static class OrderMemberChargeBean implements Serializable {

        public double mileageFee;
        public double durationFee;
        public double distanceFee;
        public double amount;

        @Override
        public String toString() {
            return "OrderMemberChargeBean{" +
                    "mileageFee=" + mileageFee +
                    ", durationFee=" + durationFee +
                    ", distanceFee=" + distanceFee +
                    ", amount=" + amount +
                    '}';
        }
    }
}
