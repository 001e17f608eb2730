/*
 * Pairs the passenger-location upload with its outcomes: M sends the parameter map, and PV
 * forwards it and then gets either the BaseBean reply or a failure with no detail.
 */
package com.allatia.yaqi.ui.specialCar.contract;

import com.allatia.yaqi.base.BaseBean;

import java.util.Map;

/**
 * 上传乘客定位模型
 */
public class UploadPassengerLocationContract {
    public interface M{
        void uploadPassengerLocation(Map<String, Object> params);
    }
    public interface PV{
        void uploadPassengerLocation(Map<String, Object> params);
        void responsePassengerLocationData(BaseBean baseBean);
        void responsePassengerLocationFail();
    }
}
