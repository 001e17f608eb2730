/*
 * Pairs the two sides of the order-detail request: M sends a parameter map out, and PV both starts
 * requests and receives their success or failure.
 */
package com.allatia.yaqi.ui.fareDetails.contract;

import com.allatia.yaqi.bean.CommonOrderDetailData;

import java.util.Map;

public class OrderDetailContract {
    public interface M {
        void requestOrderDetail(Map<String, Object> map);

    }


    public interface PV {
        void requestOrderDetail(Map<String, Object> map);


        void responseOrderDetailData(CommonOrderDetailData data);

        void responseOrderDetailFail();

    }

}
