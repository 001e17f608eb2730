/*
 * Declares a one-way location report in which M and PV each have just the send method and no
 * response callbacks.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.contract;

import java.util.Map;

public class ReportPassengerLocationContract {

    public interface M{
        void reportPassengerLocation(Map<String,Object> params);
    }

    public interface PV{
        void reportPassengerLocation(Map<String,Object> params);
    }
}
