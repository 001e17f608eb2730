/*
 * Breaks a fee into twelve double values: a total amount, mileage, duration and distance with
 * their fees, plus toll, pontage, parking, coupon discount and reduction. No method derives amount
 * from the parts. Because every value is a double, sums round in binary; for example, 0.1 + 0.2
 * gives 0.30000000000000004.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class FeeDetailBean implements Serializable {

    public double amount;
    public double mileage;
    public double mileageFee;
    public double duration;
    public double durationFee;
    public double distance;
    public double distanceFee;
    public double tollFee;
    public double pontage;
    public double parkingFee;
    public double couponDiscount;
    public double reduction;

    @Override
    public String toString() {
        return "FeeDetailBean{" +
                "amount=" + amount +
                ", mileage=" + mileage +
                ", mileageFee=" + mileageFee +
                ", duration=" + duration +
                ", durationFee=" + durationFee +
                ", distance=" + distance +
                ", distanceFee=" + distanceFee +
                ", tollFee=" + tollFee +
                ", pontage=" + pontage +
                ", parkingFee=" + parkingFee +
                ", couponDiscount=" + couponDiscount +
                '}';
    }
}
