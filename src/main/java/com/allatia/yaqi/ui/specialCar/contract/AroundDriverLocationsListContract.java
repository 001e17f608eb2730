/*
 * Declares both sides of the around-driver locations call: M sends the parameter map, and PV
 * forwards that request and receives the parsed AroundDriverData.
 */
package com.allatia.yaqi.ui.specialCar.contract;

import com.allatia.yaqi.ui.specialCar.bean.AroundDriverData;

import java.util.Map;

public class AroundDriverLocationsListContract {
    public interface M{
        void requestAroundDriverLocationsList(Map<String, Object> params);
    }
    public interface PV{
        void  requestAroundDriverLocationsList(Map<String, Object> params);
        void responseAroundDriverLocationsListData(AroundDriverData aroundDriverData);
    }
}
