/*
 * Pairs two interfaces for driver-location requests; M and PV each declare the same map-taking
 * request method.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import java.util.Map;

public class AddDriverLocationInformationContract {
    public interface M {
        void requestDriverLocationInfo(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestDriverLocationInfo(Map<String,Object> objectMap);
    }
}
