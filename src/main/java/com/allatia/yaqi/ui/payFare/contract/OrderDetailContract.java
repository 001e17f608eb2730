/*
 * Pairs two interfaces for the order-detail request, both declaring requestOrderDetail. PV also
 * receives the parsed CommonOrderDetailData on success or a failure call without detail.
 */
package com.allatia.yaqi.ui.payFare.contract;

import com.allatia.yaqi.bean.CommonOrderDetailData;

import java.util.Map;

public class OrderDetailContract {

    public interface PV {

        void requestOrderDetail(Map<String, Object> map);

        void responseOrderDetailData(CommonOrderDetailData orderDetailData);

        void responseOrderDetailFail();

    }

    public interface M {

        void requestOrderDetail(Map<String, Object> map);
    }
}
