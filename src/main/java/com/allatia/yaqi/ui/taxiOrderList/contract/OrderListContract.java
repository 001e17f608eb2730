/*
 * Declares the two sides of the order-list request: M sends a request built from a parameter map,
 * and PV forwards that request and then receives either the resulting data or a failure signal.
 */
package com.allatia.yaqi.ui.taxiOrderList.contract;

import com.allatia.yaqi.bean.OrderListData;

import java.util.Map;

public class OrderListContract {
    public interface M{
        void requestOrderList(Map<String,Object> map);
    }

    public interface PV{
        void requestOrderList(Map<String,Object> map);

        void responseOrderListData(OrderListData data);

        void responseOrderListFail();
    }
}
