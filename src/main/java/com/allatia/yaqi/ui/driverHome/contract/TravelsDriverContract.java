/*
 * Pairs interfaces for the travels request: M sends the map; PV also receives TraverDetailData on
 * success or a failure call that carries no error.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.TraverDetailData;

import java.util.Map;

public class TravelsDriverContract {
    public interface M {
        void requestTravelsDriver(Map<String, Object> objectMap);

    }

    public interface PV {
        void requestTravelsDriver(Map<String, Object> objectMap);

        void responseTravelsDriverData(TraverDetailData traverDetailData);

        void responseTravelsDriverFail();
    }
}
