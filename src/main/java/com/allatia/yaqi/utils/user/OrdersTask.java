/*
 * Declares private preference key strings for an order's member id, order id, member phone and
 * member name.
 */
package com.allatia.yaqi.utils.user;

public class OrdersTask {

    private static final String SP_ORDER = "order";
    private static final String SP_ORDER_MEMBERID = "memberId";
    private static final String SP_ORDER_ID = "order_id";
    private static final String SP_ORDER_MEMBER_PHONE = "memberPhone";
    private static final String SP_ORDER_MEMBER_NAME = "memeberName";
}
