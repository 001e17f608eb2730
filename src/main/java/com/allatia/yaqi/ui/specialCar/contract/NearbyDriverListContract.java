/*
 * Declares both sides of the nearby-driver list call: M sends the parameter map, and PV forwards
 * it and then receives either NearlyDriverListData or a failure with no detail.
 */
package com.allatia.yaqi.ui.specialCar.contract;

import com.allatia.yaqi.ui.specialCar.bean.NearlyDriverListData;

import java.util.Map;

public class NearbyDriverListContract {
    public interface M{
        void requestNearbyDriverList(Map<String, Object> params);
    }
    public interface PV{
        void requestNearbyDriverList(Map<String, Object> params);
        void responseNearbyDriverListData(NearlyDriverListData nearlyDriverListData);
        void responseNearbyDriverListFail();
    }
}
