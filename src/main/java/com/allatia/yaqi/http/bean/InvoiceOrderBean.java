/*
 * Carries the same order fields as InvoiceListBean plus a type string, declared in a different
 * order. toString quotes the five strings and leaves the two long dates and the double amount
 * bare.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class InvoiceOrderBean implements Serializable {

    public long appointmentDate;
    public String sn;
    public double memberAmount;
    public String status;
    public String departure;
    public long createDate;
    public String type;
    public String destination;

    @Override
    public String toString() {
        return "InvoiceOrderBean{" +
                "appointmentDate=" + appointmentDate +
                ", sn='" + sn + '\'' +
                ", memberAmount=" + memberAmount +
                ", status='" + status + '\'' +
                ", departure='" + departure + '\'' +
                ", createDate=" + createDate +
                ", type='" + type + '\'' +
                ", destination='" + destination + '\'' +
                '}';
    }
}
