/*
 * Groups the two interfaces of the passenger order-count request. M only sends a request built
 * from a parameter map, while PV both forwards that request and receives the resulting
 * PassengerOrderNumData.
 */
package com.allatia.yaqi.ui.windmill.passengerHome.contract;

import com.allatia.yaqi.ui.windmill.passengerHome.bean.PassengerOrderNumData;

import java.util.Map;

public class WindmillPassengerOrderNumContract {

    //M and P contract
    /**
     * M
     */
    public interface M{
        void requestWindmillPassengerOrderNum(Map<String,Object> map);
    }
    /**
     * P and V
     */
    public interface PV{
        void requestWindmillPassengerOrderNum(Map<String,Object> map);
        void responseWindmillPassengerOrderNumData(PassengerOrderNumData data);
    }
}
