/*
 * Groups nine double values for a charge: a total amount, mileage, duration and distance each
 * paired with its own fee, and two surplus values. Nothing computes amount from the parts, so the
 * total is only as consistent as whatever sets it. toString prints all nine values unquoted.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class ChargeBean implements Serializable {

    public double amount;
    public double mileage;
    public double mileageFee;
    public double duration;
    public double durationFee;
    public double distance;
    public double distanceFee;
    public double surplusDistance;
    public double surplusDuration;

    @Override
    public String toString() {
        return "ChargeBean{" +
                "amount=" + amount +
                ", mileage=" + mileage +
                ", mileageFee=" + mileageFee +
                ", duration=" + duration +
                ", durationFee=" + durationFee +
                ", distance=" + distance +
                ", distanceFee=" + distanceFee +
                ", surplusDistance=" + surplusDistance +
                ", surplusDuration=" + surplusDuration +
                '}';
    }
}
