package com.allatia.yaqi.ui.specialCar.contract;

import java.util.Map;

public class SpecialCarPassengerPublishOrderContract {
    public interface M{
        void requestSpecialCarPassengerPublishOrder(Map<String, Object> params);
    }
    public interface PV{
        void requestSpecialCarPassengerPublishOrder(Map<String, Object> params);
        /**
         * json is the String result of the publish request, passed through as is.
         */
        void responseSpecialCarPassengerPublishOrderData(String json);
        void responseSpecialCarPassengerPublishOrderFail();
    }
}
