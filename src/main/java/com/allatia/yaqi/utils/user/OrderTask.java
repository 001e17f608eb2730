/*
 * Defines order mode and order status strings and persists the latest order serial number in its
 * own "sn_info" SPUtils file. getInstance creates one shared OrderTask on its first call; later
 * calls return that instance and ignore the context they pass. saveSn and removeSn commit
 * synchronously, and getSn reads the current value back.
 */
package com.allatia.yaqi.utils.user;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

public class OrderTask {


    //订单模式
    public static final String MODE_ALL = "all";
    public static final String MODE_REAL_TIME = "realTime";
    public static final String MODE_APPOINTMENT = "appointment";

    //订单状态
    public static final String ORDER_STATUS_APPOINT = "appointed";
    public static final String ORDER_STATUS_PENDING = "pending";
    public static final String ORDER_STATUS_PREPARE = "prepare";
    public static final String ORDER_STATUS_ARRIVED = "arrived";
    public static final String ORDER_STATUS_PICKUP = "pickUp";
    public static final String ORDER_STATUS_ONGOING = "ongoing";
    public static final String ORDER_STATUS_PENDING_PAYMENT = "pendingPayment";
    public static final String ORDER_STATUS_IN_PAYMENT = "inPayment";
    public static final String ORDER_STATUS_FINISHED = "finished";
    public static final String ORDER_STATUS_CANCELED_BY_MEMBER = "canceledByMember";
    public static final String ORDER_STATUS_CANCELED_BY_DRIVER = "canceledByDriver";


    private Context mContext;
    private SPUtils mInstance;
    //sn最新订单编号id 存储
    public static String SP_SN_INFO = "sn_info";
    public static String SP_SN_INFO_SN = "sn";
    private static OrderTask mSnTask;

    public static OrderTask getInstance(Context context) {
        if (mSnTask == null) {
            mSnTask = new OrderTask(context);
        }
        return mSnTask;
    }

    /**
     * This public constructor can also create separate instances, and each of them reads and
     * writes the same "sn_info" file.
     */
    public OrderTask(Context context) {
        mContext = context;
        mInstance = SPUtils.getInstance(SP_SN_INFO);

    }

    public void saveSn(String sn){
        mInstance.put(SP_SN_INFO_SN, sn, true);
    }
    public void removeSn(){
        mInstance.remove(SP_SN_INFO_SN, true);
    }

    public  String  getSn(){
        // Returns an empty string when no serial number is saved or after removeSn.
        return mInstance.getString(SP_SN_INFO_SN);
    }

}
