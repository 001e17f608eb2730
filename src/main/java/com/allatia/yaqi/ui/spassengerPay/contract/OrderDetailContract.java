/*
 * Declares the order detail request flow: OrderDetailPresenter implements PV and OrderDetailEngine
 * implements M; the failure callback carries no exception, unlike the virtual phone one.
 */
package com.allatia.yaqi.ui.spassengerPay.contract;

import com.allatia.yaqi.bean.CommonOrderDetailData;

import java.util.Map;

public class OrderDetailContract {
    public interface PV{
        void requestOrderDetail(Map<String,Object> map);

        void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData);

        void responseOrderDetailFail();

    }

    public interface M{
        void requestOrderDetail(Map<String,Object>  map);
    }
}
