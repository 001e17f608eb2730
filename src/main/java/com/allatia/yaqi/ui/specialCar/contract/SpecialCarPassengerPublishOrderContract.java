package com.allatia.yaqi.ui.specialCar.contract;

import java.util.Map;

public class SpecialCarPassengerPublishOrderContract {
    public interface M{
        void requestSpecialCarPassengerPublishOrder(Map<String, Object> context);
    }
    public interface PV{
        void requestSpecialCarPassengerPublishOrder(Map<String, Object> context);
        /**
         * orderNo is the String result of the publish request, passed through as is.
         */
        void responseSpecialCarPassengerPublishOrderData(String orderNo);
        void responseSpecialCarPassengerPublishOrderFail();
    }
}
