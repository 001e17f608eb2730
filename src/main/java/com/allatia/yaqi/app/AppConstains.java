/*
 * String constants used by other classes: a preferences name, an app id and API token pair, action
 * names, stream event types and push message types. Each is a public static final String set from
 * a literal, so it is a compile-time constant. Code compiled against it holds its own copy of the
 * value, so a changed value takes effect only where that code is rebuilt.
 */
package com.allatia.yaqi.app;

/**
 * description: App 常量
 */
public class AppConstains {
    /////////////////////////////sp//////////////////////////////////////////////
    //SharePreference标识
    public static final String SP_NAME_NOTICE = "notice_status";
    //appId
    public static final String FIR_ID = "YOUR_FIR_APP_ID";
    //API token
    public static final String FIR_API_TOKEN = "YOUR_FIR_API_TOKEN";

    //////////////////////////工单状态添加//////////////////////////////////////////////
    public static final String ACTION_GET_LOCATION = "com.allatia.action.get_location";
    /**
     * Differs from ACTION_GET_LOCATION only by the trailing s, so the two are distinct values and
     * an exact string comparison on one never matches the other.
     */
    public static final String ACTION_GET_LOCATIONS = "com.allatia.action.get_locations";
    public static final String ACTION_OPEN_ORDER = "com.allatia.action.open_order";
    public static final String ACTION_RECEIVE_PUSH = "com.allatia.action.receive_push";
    public static final String ACTION_GET_MEMBER_LOCATION = "com.allatia.action.get_member_location";
    public static final String ACTION_LOG_OUT = "com.allatia.action.logout";
    public static final String ACTION_LOGIN = "com.allatia.action.login";
    /**
     * The two pay actions share every segment except the last, suc versus des.
     */
    public static final String ACTION_WE_CHAT_PAY_SUC = "com.allatia.action.we_chat_pay_suc";
    public static final String ACTION_WE_CHAT_PAY_DES = "com.allatia.action.we_chat_pay_des";


    // 司机消息
    public static final String ACTION_DRIVER_MESSAGE = "driver_message";
    // 乘客消息
    public static final String ACTION_MEMBER_MESSAGE = "member_message";
    // 定义接收广播的action字符串分别是乘客和司机
    public static final String ACTION_MEMBER_CANCEL = "member_cancel";
    /**
     * This and the three names above it have no com.allatia.action prefix, unlike the earlier
     * action names, so none of them can equal one of those.
     */
    public static final String ACTION_ORDER_MESSAGE = "order_message";

    /**
     * streamEvent 类型
     * 订单取消
     */
    public static final String STREAM_TYPE_CANCEL_ORDER = "cancelOrder";
    /**
     * 充值
     */
    public static final String STREAM_TYPE_RECHARGE = "recharge";

    /**
     * streamEvent 类型
     * 乘客付款
     */
    public static final String STREAM_TYPE_PAYFARE = "payFare";

    /////////////////////////push//////////////////////////////////////////////
    //接单
    public static final String PUSH_TYPE_RECEIVE_ORDER = "receiveOrder";
    //订单状态
    public static final String PUSH_TYPE_ORDER_STAUTS = "changeOrderStaus";
    //行车路线
    public static final String PUSH_TYPE_ORDER_PATH = "changeOrderPath";

    //通知
    //司机接4
    public static final String PUSH_DRIVER_CONNECT_ORDER = "push_driver_connect_order";
    //乘客接车6
    public static final String PUSH_PASSENGER_RECEIVE = "push_passenger_receive";
}
