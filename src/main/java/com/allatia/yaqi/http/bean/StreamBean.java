/*
 * Records one entry with a long createDate, a type, double amount and beforeAmount, and meno.
 */
package com.allatia.yaqi.http.bean;

public class StreamBean {

    public long createDate;
    public String type;
    public double amount;
    public double beforeAmount;
    public String meno;
}
