/*
 * Declares the two interfaces that connect the order-status presenter and engine: PV accepts the
 * request and both outcomes, while M accepts only the request.
 */
package com.allatia.yaqi.ui.driveNavigate.contract;

import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;

import java.util.Map;

public class UpdateOrderStatusContract {

    public interface PV {

        void requestOrderStatus(Map<String,Object> params);

        void responseOrderStatusData(UpdateOrderStatusData orderData);

        void responseOrderStatusFail();
    }

    public interface M {

        void requestOrderStatus(Map<String,Object> params);
    }
}
