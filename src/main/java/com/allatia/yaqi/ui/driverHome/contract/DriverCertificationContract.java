/*
 * Pairs interfaces for driver certification: M sends the map; PV also receives AuthData on success
 * or a failure call carrying no error.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.mine.bean.AuthData;

import java.util.Map;

public class DriverCertificationContract {
    public interface M {
        void requestDriverCertification(Map<String, Object> objectMap);
    }

    public interface PV {
        void requestDriverCertification(Map<String, Object> objectMap);

        void responseDriverCertificationData(AuthData authData);

        void responseDriverCertificationFail();
    }
}
