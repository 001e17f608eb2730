/*
 * Pairs one invoice list entry with a time string, both fixed when the object is built.
 */
package com.allatia.yaqi.bean;

import com.allatia.yaqi.http.bean.InvoiceListBean;

public class InvoiceBean {
    public InvoiceListBean detail;
    public String time;
    public InvoiceBean(InvoiceListBean detail, String time) {

        this.detail = detail;
        this.time = time;
    }
}
