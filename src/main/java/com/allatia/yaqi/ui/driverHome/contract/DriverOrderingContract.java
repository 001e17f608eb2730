/*
 * Pairs interfaces for the driver's order list: M sends the map; PV also receives
 * DriverOrderingData, with no failure callback declared.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.DriverOrderingData;

import java.util.Map;

public class DriverOrderingContract {
    public interface M {
        void requestDriverOrdering(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestDriverOrdering(Map<String,Object> objectMap);
        void responseDriverOrderingData(DriverOrderingData driverOrderingData);
    }
}
