/*
 * Pairs interfaces for vehicle order listening: M sends the map; PV also receives
 * DriverListenerOrderData on success or a failure call that carries no error.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.DriverListenerOrderData;

import java.util.Map;

public class DriverVehicleListenOrderContract {
    public interface M {
        void requestDriverVehicleListenOrder(Map<String, Object> objectMap);
    }

    public interface PV {
        void requestDriverVehicleListenOrder(Map<String, Object> objectMap);

        void responseDriverVehicleListenOrderData(DriverListenerOrderData driverListenerOrderData);

        void responseDriverVehicleListenOrderFail();
    }
}
