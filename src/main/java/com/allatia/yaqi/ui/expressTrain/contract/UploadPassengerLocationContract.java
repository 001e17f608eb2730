/*
 * Declares the passenger-location upload pair: M sends the parameters, while PV forwards them and
 * receives a BaseBean result or a failure signal.
 */
package com.allatia.yaqi.ui.expressTrain.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

/***
 * 上传乘客定位
 */
public class UploadPassengerLocationContract {

    public interface M{
        void uploadPassengerLocation(Map<String, Object> params);
    }

    public interface PV{
        /**
         * The result is the plain BaseBean, so no location-specific fields come back.
         */
        void responsePassengerLocationData(BaseBean result);
        void responsePassengerLocationFail();
        void uploadPassengerLocation(Map<String, Object> params);
    }
}
