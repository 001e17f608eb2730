/*
 * Pairs interfaces for route lookup: M sends the map; PV also receives CommonRouteData, with no
 * failure callback declared.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;

import java.util.Map;

public class FetchRouteContract {
    public interface M {
        void requestRouteInfo(Map<String, Object> objectMap);
    }

    public interface PV {
        void requestRouteInfo(Map<String, Object> objectMap);

        void responseRouteData(CommonRouteData commonRouteData);
    }
}
