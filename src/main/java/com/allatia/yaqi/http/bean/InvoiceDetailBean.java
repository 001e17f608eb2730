/*
 * Holds an invoice's details: sixteen text fields covering titles, contact, delivery, bank and tax
 * data, plus account and orderNumber as ints and createDate as a long. toString quotes the text
 * fields and leaves the three numbers bare. A null string therefore shows as 'null', while an
 * unset number shows as 0.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class InvoiceDetailBean implements Serializable {

    public String addressPhone;
    public String trackingNo;
    public String phone;
    public String memo;
    public String status;
    public String consignee;
    public String taxpayerIdentityNumber;
    public String type;
    public String areaId;
    public String content;
    public String title;
    public String address;
    public String email;
    public String titleType;
    /**
     * Holds whole numbers only, unlike the double account field in InvoiceHistoryBean.
     */
    public int account;
    public String delivery;
    /**
     * A plain long number; this class applies no time unit or zone to it.
     */
    public long createDate;
    public String bankAccount;
    public int orderNumber;

    @Override
    public String toString() {
        return "InvoiceDetailBean{" +
                "addressPhone='" + addressPhone + '\'' +
                ", trackingNo='" + trackingNo + '\'' +
                ", phone='" + phone + '\'' +
                ", memo='" + memo + '\'' +
                ", status='" + status + '\'' +
                ", consignee='" + consignee + '\'' +
                ", taxpayerIdentityNumber='" + taxpayerIdentityNumber + '\'' +
                ", type='" + type + '\'' +
                ", areaId='" + areaId + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", titleType='" + titleType + '\'' +
                ", account=" + account +
                ", delivery='" + delivery + '\'' +
                ", createDate=" + createDate +
                ", bankAccount='" + bankAccount + '\'' +
                ", orderNumber=" + orderNumber +
                '}';
    }
}
