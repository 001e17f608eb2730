/*
 * Holds available and total bean counts, prices before and after deduction, a minimum price and a
 * display text. Only useCarAvailableBean is an int and only userCarAfterPrice is a BigDecimal. The
 * rest are strings, and percentage is typed Object.
 */
package com.allatia.yaqi.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class KouDouBean implements Serializable {

    /**
     * availableBean : 1
     * useCarAvailableBean : 0
     * userCarAfterPrice : 0.00
     * afterPrice : 0.00
     * beforePrice : 26.5
     * text : 约车可用1个扣豆
     * percentage : null
     * totalBean : 0
     * minPrice : 0.2
     */

    public String availableBean;
    public int useCarAvailableBean;
    public BigDecimal userCarAfterPrice;
    public String afterPrice;
    public String beforePrice;
    public String text;
    public Object percentage;
    public String totalBean;
    public String minPrice;
}
