/*
 * Declares the order-detail request interface M and the PV interface, which also takes back the
 * parsed result or a failure.
 */
package com.allatia.yaqi.ui.receipt.contract;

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
