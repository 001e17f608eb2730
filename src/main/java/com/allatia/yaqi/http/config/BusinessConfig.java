/*
 * Shared string constants for invoice status, invoice type, invoice title type and payment method.
 */
package com.allatia.yaqi.http.config;

public class BusinessConfig {

    public static final String STATUS_INVOICE_WAIT = "wait";
    public static final String STATUS_INVOICE_INVOICED = "invoiced";
    public static final String STATUS_INVOICE_SHIPPED="invoicedShipped";

    public static final String TYPE_INVOICE_ELECTRONIC = "electronic";
    public static final String TYPE_INVOICE_PAPER = "paper";

    public static final String TYPE_INVOICE_TITLE_PERSONAL = "personal";
    public static final String TYPE_INVOICE_TITLE_ENTERPRISE = "enterprise";

    /**
     * Holds exactly the same text as PAY_BY_ALIPAY, while PAY_BY_BALANCE is a short token, so a
     * value equal to this string also equals PAY_BY_ALIPAY.
     */
    public static final String PAY_BY_WECHAT = "U豆约车 支付行程费用";
    public static final String PAY_BY_BALANCE = "balance";
    public static final String PAY_BY_ALIPAY = "U豆约车 支付行程费用";

}
