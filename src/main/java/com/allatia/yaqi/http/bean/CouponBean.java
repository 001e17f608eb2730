/*
 * Describes a coupon with amount, discount and discountsCondition as doubles, expireDate as a
 * long, and isUsed and isExpire as booleans. The two flags are stored values rather than derived
 * from expireDate, so nothing here keeps them in step with the date.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    public double amount;
    public String name;
    public long expireDate;
    public String id;
    public double discountsCondition;
    public String type;
    public double discount;
    public boolean isUsed;
    public boolean isExpire;

    @Override
    public String toString() {
        return "CouponBean{" +
                "amount=" + amount +
                ", name='" + name + '\'' +
                ", expireDate=" + expireDate +
                ", id='" + id + '\'' +
                ", discountsCondition=" + discountsCondition +
                ", type='" + type + '\'' +
                ", discount=" + discount +
                ", isUsed=" + isUsed +
                ", isExpire=" + isExpire +
                '}';
    }
}
