/*
 * Pairs interfaces for the receive-order request: M sends the map; PV also receives
 * DriverReceiveOrderData on success or a failure call that carries no error.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.DriverReceiveOrderData;

import java.util.Map;

public class DriverReceiveOrderContract {
    public interface M {
        void requestDriverReceiveOrder(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestDriverReceiveOrder(Map<String,Object> objectMap);

        void responseDriverReceiveOrderData(DriverReceiveOrderData driverReceiveOrderData);

        void responseDriverReceiveOrderFail();
    }
}
