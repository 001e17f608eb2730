/*
 * PV requests the user's driver types with a map built by the caller and receives either the
 * parsed DriverTypeData or a failure; M carries out the same request.
 */
package com.allatia.yaqi.ui.mine.contract;

import com.allatia.yaqi.ui.mine.bean.DriverTypeData;

import java.util.Map;

public class FetchUserDriverTypesContract {
    public interface PV{
        void responseUserDriverTypesData(DriverTypeData driverTypeData);
        void responseUserDriverTypesFail();
        void requestUserDriverTypes(Map<String, Object> mapRequest);
    }

    public interface M{
        void requestUserDriverTypes(Map<String, Object> mapRequest);
    }

}
