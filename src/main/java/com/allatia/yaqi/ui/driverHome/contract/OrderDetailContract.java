/*
 * Pairs interfaces for order details: M sends the map; PV also receives CommonOrderDetailData,
 * with no failure callback declared.
 */
package com.allatia.yaqi.ui.driverHome.contract;

import com.allatia.yaqi.bean.CommonOrderDetailData;

import java.util.Map;

public class OrderDetailContract {
    public interface M {
        void requestOrderDetail(Map<String, Object> objectMap);
    }

    public interface PV {
        void requestOrderDetail(Map<String, Object> objectMap);
        void responseOrderDetailData(CommonOrderDetailData orderDetailData);
    }
}
