/*
 * Pairs interfaces for fetching driver details: M sends the map; PV also receives
 * DriverDetailInfoData, and declares no failure callback.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.DriverDetailInfoData;

import java.util.Map;

public class DriverDetailInfoContract {
    public interface M {
        void requestDriverDetailInfo(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestDriverDetailInfo(Map<String,Object> objectMap);
        void responseDriverDetailInfoData(DriverDetailInfoData infoData);
    }
}
