/*
 * Declares the order status update: PV sends the request and has callbacks for the new status data
 * and for a failure without details, while M only performs the request.
 */
package com.allatia.yaqi.ui.driverOrder.contract;

import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;

import java.util.Map;

public class UpdateOrderStatusContract {

    public interface PV {
        void requestOrderStatus(Map<String,Object> params);

        void responseOrderStatusData(UpdateOrderStatusData data);

        void responseOrderStatusFail();
    }

    public interface M{
        void requestOrderStatus(Map<String,Object> params);
    }
}
