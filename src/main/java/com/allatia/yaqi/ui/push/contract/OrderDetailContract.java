/*
 * Declares the push order-detail interfaces: M issues the request, and PV starts it and then
 * receives either the data or a failure.
 */
package com.allatia.yaqi.ui.push.contract;

import com.allatia.yaqi.bean.CommonOrderDetailData;

import java.util.Map;

public class OrderDetailContract {

    public interface M {

        void requestOrderDetail(Map<String, Object> params);
    }

    public interface PV {

        void requestOrderDetail(Map<String, Object> params);

        void responseOrderDetailData(CommonOrderDetailData data);

        void responseOrderDetailFail();
    }
}
