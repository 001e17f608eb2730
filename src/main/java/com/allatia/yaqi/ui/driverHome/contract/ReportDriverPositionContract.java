/*
 * Pairs interfaces for reporting driver position: M sends the map; PV also receives
 * CommonRouteData as the reply, with no failure callback.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;

import java.util.Map;

public class ReportDriverPositionContract {
    public interface M {
        void requestReportDriverPosition(Map<String, Object> objectMap);
    }

    public interface PV {
        void requestReportDriverPosition(Map<String, Object> objectMap);

        void responseReportDriverPositionData(CommonRouteData commonRouteData);
    }
}
