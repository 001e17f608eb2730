/*
 * Carries a price estimate in which amount, mileage, distance, their fees and minFee are doubles,
 * and duration alone is a long. No method relates amount to minFee or to the parts. toString
 * prints the values unquoted after the class name.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class GetPriceBean implements Serializable {

    public double amount;
    public double mileage;
    public double mileageFee;
    public long duration;
    public double durationFee;
    public double distance;
    public double distanceFee;
    public double minFee;

    @Override
    public String toString() {
        return "GetPriceBean{" +
                ", amount=" + amount +
                ", mileage=" + mileage +
                ", mileageFee=" + mileageFee +
                ", duration=" + duration +
                ", durationFee=" + durationFee +
                ", distance=" + distance +
                ", distanceFee=" + distanceFee +
                ", minFee=" + minFee +
                '}';
    }
}
