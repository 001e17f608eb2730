/*
 * Holds an order's status, sn, amount, two long dates and its two place names, with no methods.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class InvoiceListBean implements Serializable {

    public String status;
    public String sn;
    public double memberAmount;
    public long createDate;
    public long appointmentDate;
    public String departure;
    public String destination;
}
