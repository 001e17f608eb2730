/*
 * Pairs interfaces for the sponsor-order request: M sends the map; PV also receives
 * DriverSponsorOrderData on success, and its failure callback gets the Exception itself.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.ui.driverHome.bean.DriverSponsorOrderData;

import java.util.Map;

public class DriverSponsorOrderContract {
    public interface M {
        void requestDriverSponsorOrder(Map<String,Object> objectMap);
    }

    public interface PV {
        void requestDriverSponsorOrder(Map<String,Object> objectMap);

        void responseDriverSponsorOrderData(DriverSponsorOrderData driverSponsorOrderData);

        void responseDriverSponsorOrderFail(Exception error);
    }
}
