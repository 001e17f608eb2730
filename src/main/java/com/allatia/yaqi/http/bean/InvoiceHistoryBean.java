/*
 * Summarises one invoice with an int id, a long createDate, a double account and two strings;
 * toString quotes only type and status.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class InvoiceHistoryBean implements Serializable {

    public int id;
    public long createDate;
    public String type;
    public double account;
    public String status;

    @Override
    public String toString() {
        return "InvoiceHistoryBean{" +
                "id=" + id +
                ", createDate=" + createDate +
                ", type='" + type + '\'' +
                ", account=" + account +
                ", status='" + status + '\'' +
                '}';
    }
}
