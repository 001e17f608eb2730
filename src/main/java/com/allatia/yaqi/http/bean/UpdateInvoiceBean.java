/*
 * Carries an invoice update request as public fields that the caller sets, plus a list of order
 * strings.
 */
package com.allatia.yaqi.http.bean;

import java.util.List;

public class UpdateInvoiceBean {
    public String bankAccount;
    public String taxpayerIdentityNumber;
    public String addressPhone;
    public String email;
    public String titleType;
    public String title;
    public String content;
    public String token;
    public String memo;
    public String memberId;
    /**
     * Null unless assigned, because nothing here creates the list.
     */
    public List<String> orderSns;
}
