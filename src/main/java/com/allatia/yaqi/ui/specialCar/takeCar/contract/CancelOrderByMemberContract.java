/*
 * Declares the two roles in cancelling an order: PV starts the request and receives either the
 * parsed result or a failure signal, and M only sends the request.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.contract;

import com.allatia.yaqi.ui.specialCar.takeCar.bean.CancelOrderResultData;

import java.util.Map;

public class CancelOrderByMemberContract {

    public interface PV {
        void requestCancelOrderByMember(Map<String, Object> params);
        void responseCancelOrderByMemberData(CancelOrderResultData cancelOrderResultData);
        void responseCancelOrderByMemberFail();
    }

    /**
     * CancelOrderByMemberEngine implements M and reports back through the PV callbacks.
     */
    public interface M {
        void requestCancelOrderByMember(Map<String, Object> params);
    }
}
