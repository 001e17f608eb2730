/*
 * Pairs interfaces for the user's driver types: M sends the map; PV also receives DriverTypeData
 * on success or a failure call without the error.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.mine.bean.DriverTypeData;

import java.util.Map;

public class FetchUserDriverTypesContract {
    public interface M {
        void requestUserDriverTypes(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestUserDriverTypes(Map<String,Object> objectMap);
        void responseUserDriverTypesData(DriverTypeData driverTypeData);
        void responseUserDriverTypesFail();
    }
}
