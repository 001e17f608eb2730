/*
 * Pairs a request for the driver's location with a callback carrying the result. PV has a success
 * callback only and no failure method, and M only issues the request.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.contract;

import com.allatia.yaqi.ui.specialCar.takeCar.bean.DriverLocationData;

import java.util.Map;

public class DriverLocationInfoContract {

    public interface PV {
        void requestDriverLocationInfo(Map<String, Object> params);
        void responseDriverLocationInfoData(DriverLocationData driverLocationData);
    }

    public interface M {
        void requestDriverLocationInfo(Map<String, Object> params);
    }
}
