/*
 * Declares the order-publishing pair: M sends the parameters, while PV forwards them and receives
 * the raw string result or a failure signal.
 */
package com.allatia.yaqi.ui.expressTrain.contract;

import java.util.Map;

/***
 * 发布订单
 */
public class PublishOrderContract {

    public interface M{
        void requestPublishOrder(Map<String, Object> params);
    }

    public interface PV{
        void responsePublishOrderData(String result);
        void responsePublishOrderFail();
        void requestPublishOrder(Map<String, Object> params);
    }
}
