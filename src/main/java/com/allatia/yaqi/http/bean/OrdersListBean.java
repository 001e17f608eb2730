package com.allatia.yaqi.http.bean;

/**
 * One order of getOrderByStateList.htm; no field is read by the app.
 */
public class OrdersListBean {
}
