/*
 * Declares the order-status update interface M and the PV interface, which also takes back the
 * server's reply or a failure.
 */
package com.allatia.yaqi.ui.receipt.contract;

import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;

import java.util.Map;

public class UpdateOrderStatusContract {

    public interface M {
        void requestOrderStatus(Map<String, Object> map);
    }

    public interface PV {
        void requestOrderStatus(Map<String, Object> map);
        void responseOrderStatusData(UpdateOrderStatusData data);
        void responseOrderStatusFail();
    }

}
