/*
 * Declares the driver-side order cancellation exchange: PV sends the request and has callbacks for
 * the response bean and for failure, while M only issues the request.
 */
package com.allatia.yaqi.ui.driverOrder.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

public class CancelOrderByDriverContract {

    public interface PV {
        void requestCancelOrderByDriver(Map<String,Object> params);

        void responseCancelOrderByDriverData(BaseBean bean);

        void responseCancelOrderByDriverFail();
    }

    public interface M{
        void requestCancelOrderByDriver(Map<String,Object> params);
    }
}
