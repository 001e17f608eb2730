/*
 * Declares the order detail lookup: PV sends the request and receives the detail data, with no
 * failure callback, while M only performs the request.
 */
package com.allatia.yaqi.ui.driverOrder.contract;

import com.allatia.yaqi.bean.CommonOrderDetailData;

import java.util.Map;

public class OrderDetailContract {

    public interface PV{
        void requestOrderDetail(Map<String,Object> params);

        void responseOrderDetailData( CommonOrderDetailData data);
    }

    public interface M{
        void requestOrderDetail(Map<String, Object> params);
    }
}
