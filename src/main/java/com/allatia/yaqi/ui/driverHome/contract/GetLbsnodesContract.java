/*
 * Pairs interfaces for the Lbsnodes request: M sends the map; PV also receives LbsLocationData,
 * with no failure callback declared.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.LbsLocationData;

import java.util.Map;

public class GetLbsnodesContract {
    public interface M {
        void requestLbsnodesContract(Map<String, Object> objectMap);
    }

    public interface PV {
        void requestLbsnodesContract(Map<String, Object> objectMap);

        void responseGetLbsnodesData(LbsLocationData data);
    }
}
