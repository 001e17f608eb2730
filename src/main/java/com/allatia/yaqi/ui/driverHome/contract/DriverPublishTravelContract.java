/*
 * Pairs interfaces for publishing a driver trip: M sends the map; PV also receives
 * DriverPublishTravelData on success, and its failure callback gets the Exception itself.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.DriverPublishTravelData;

import java.util.Map;

public class DriverPublishTravelContract {
    public interface M {
        void requestDriverPublishTravel(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestDriverPublishTravel(Map<String,Object> objectMap);

        void responseDriverPublishTravel(DriverPublishTravelData driverPublishTravelData);

        void responseDriverPublishTravelFail(Exception error);
    }
}
