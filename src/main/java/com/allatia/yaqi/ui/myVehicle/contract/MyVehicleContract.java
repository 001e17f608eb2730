/*
 * Pairs the interfaces for one request flow: M sends the vehicle request, while PV forwards it and
 * receives the success or failure callback.
 */
package com.allatia.yaqi.ui.myVehicle.contract;

import com.allatia.yaqi.ui.myVehicle.bean.MyVehicleData;

import java.util.Map;

public class MyVehicleContract {

    public interface M{
        void requestMyVehicle(Map<String, Object> paramsMap);
    }

    public interface PV{
        void requestMyVehicle(Map<String, Object> paramsMap);

        void responseMyVehicleData(MyVehicleData myVehicleData);

        void responseMyVehicleFail();

    }
}
