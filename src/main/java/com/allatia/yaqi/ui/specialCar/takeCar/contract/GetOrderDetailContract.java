/*
 * Declares how order details are fetched. M sends the request, and PV issues it and later receives
 * either the detail data or a failure notice.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.contract;

import com.allatia.yaqi.bean.CommonOrderDetailData;

import java.util.Map;

public class GetOrderDetailContract {

    public interface PV {
        void requestPassengerOrderDetail(Map<String, Object> params);
        void responsePassengerOrderDetailData(CommonOrderDetailData commonOrderDetailData);
        void responsePassengerOrderDetailFail();
    }

    public interface M {
        void requestPassengerOrderDetail(Map<String, Object> params);
    }
}
